/*
 * Declares the binding for the player_view layout. It exposes that layout's views, constraint
 * helpers and two nested bindings as public final fields, plus two bindable inputs: a
 * PlayerViewModel and a RequestState. The protected constructor receives every view in one fixed
 * order and stores each in the field of the same name. The setters for the two inputs are abstract
 * and left to the concrete binding, while the getters return whatever was last stored. Every
 * static inflate and bind overload ends in ViewDataBinding with the player_view layout id, and the
 * short forms supply the default binding component.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.viewmodel.PlayerViewModel;

public abstract class PlayerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final Button authorsButton;

  @NonNull
  public final ImageButton backwardButton;

  /**
   * A ConstraintLayout Barrier takes its position from the farthest edge of the views it
   * references, so constraints tied to it move as those views grow or shrink.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierTimeLabel;

  @NonNull
  public final Barrier barrierToolbar;

  @NonNull
  public final ConstraintLayout bookAndAuthorContainer;

  @NonNull
  public final ImageView bookImageView;

  /**
   * Typed only as View, so code that needs text methods on it must cast.
   */
  @NonNull
  public final View bookTitleTextView;

  /**
   * A ConstraintLayout Group: visibility set on the group is applied to every view it references,
   * which overrides visibility set on those views one by one.
   */
  @NonNull
  public final Group coverAndTracksGroup;

  @NonNull
  public final CardView coverContainer;

  @NonNull
  public final TextView currentTrackTime;

  /**
   * A ConstraintLayout Flow helper, which positions its referenced views itself, so their own
   * constraints do not decide where they sit.
   */
  @NonNull
  public final Flow flowView;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final ConstraintLayout item1;

  @NonNull
  public final ConstraintLayout item2;

  @NonNull
  public final ProgressBar loadingStream;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final FrameLayout playPauseContainer;

  @NonNull
  public final Button playbackSpeedButton;

  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final CoordinatorLayout playerLayout;

  /**
   * A nested binding for an included layout, not a plain view. Its views and variables are reached
   * through its own fields and setters.
   */
  @NonNull
  public final PlayerStickyBinding playerSticky;

  @NonNull
  public final TextView remainingTrackTime;

  @NonNull
  public final TextView sleepTimeLabel;

  @NonNull
  public final AppCompatImageButton sleepTimerButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarPlayer;

  /**
   * AppCompatSeekBar rather than a plain SeekBar, so callers get the AppCompat widget type here.
   */
  @NonNull
  public final AppCompatSeekBar trackSlider;

  @NonNull
  public final ConstraintLayout tracksAndSliderContainer;

  @NonNull
  public final ImageButton tracksButton;

  /**
   * Another nested binding. Like playerSticky, it has its own binding pass and dirty state apart
   * from this one.
   */
  @NonNull
  public final PlayerItemTracksBarBinding tracksControlBar;

  @NonNull
  public final ImageView volumeDecreaseImageView;

  @NonNull
  public final ImageView volumeIncreaseImageView;

  @NonNull
  public final AppCompatSeekBar volumeSlider;

  /**
   * Last value passed to setViewModel, null until one is set. Subclasses read it when binding.
   */
  @Bindable
  protected PlayerViewModel mViewModel;

  /**
   * Last value passed to setRequestState, stored apart from the view model so either can change
   * without the other.
   */
  @Bindable
  protected RequestState mRequestState;

  /**
   * Parameters run in the alphabetical order of the field names, and a subclass must match it
   * exactly. Swapping two views of the same type, such as item1 and item2, still compiles but
   * binds the wrong views.
   */
  protected PlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowDown, Button authorsButton, ImageButton backwardButton, Barrier barrier,
      Barrier barrierTimeLabel, Barrier barrierToolbar, ConstraintLayout bookAndAuthorContainer,
      ImageView bookImageView, View bookTitleTextView, Group coverAndTracksGroup,
      CardView coverContainer, TextView currentTrackTime, Flow flowView,
      ConstraintLayout footerContainer, ImageButton forwardButton, ConstraintLayout item1,
      ConstraintLayout item2, ProgressBar loadingStream, ImageButton playButton,
      FrameLayout playPauseContainer, Button playbackSpeedButton, ConstraintLayout playerContainer,
      CoordinatorLayout playerLayout, PlayerStickyBinding playerSticky, TextView remainingTrackTime,
      TextView sleepTimeLabel, AppCompatImageButton sleepTimerButton, TextView title,
      ConstraintLayout toolbarPlayer, AppCompatSeekBar trackSlider,
      ConstraintLayout tracksAndSliderContainer, ImageButton tracksButton,
      PlayerItemTracksBarBinding tracksControlBar, ImageView volumeDecreaseImageView,
      ImageView volumeIncreaseImageView, AppCompatSeekBar volumeSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDown = arrowDown;
    this.authorsButton = authorsButton;
    this.backwardButton = backwardButton;
    this.barrier = barrier;
    this.barrierTimeLabel = barrierTimeLabel;
    this.barrierToolbar = barrierToolbar;
    this.bookAndAuthorContainer = bookAndAuthorContainer;
    this.bookImageView = bookImageView;
    this.bookTitleTextView = bookTitleTextView;
    this.coverAndTracksGroup = coverAndTracksGroup;
    this.coverContainer = coverContainer;
    this.currentTrackTime = currentTrackTime;
    this.flowView = flowView;
    this.footerContainer = footerContainer;
    this.forwardButton = forwardButton;
    this.item1 = item1;
    this.item2 = item2;
    this.loadingStream = loadingStream;
    this.playButton = playButton;
    this.playPauseContainer = playPauseContainer;
    this.playbackSpeedButton = playbackSpeedButton;
    this.playerContainer = playerContainer;
    this.playerLayout = playerLayout;
    this.playerSticky = playerSticky;
    this.remainingTrackTime = remainingTrackTime;
    this.sleepTimeLabel = sleepTimeLabel;
    this.sleepTimerButton = sleepTimerButton;
    this.title = title;
    this.toolbarPlayer = toolbarPlayer;
    this.trackSlider = trackSlider;
    this.tracksAndSliderContainer = tracksAndSliderContainer;
    this.tracksButton = tracksButton;
    this.tracksControlBar = tracksControlBar;
    this.volumeDecreaseImageView = volumeDecreaseImageView;
    this.volumeIncreaseImageView = volumeIncreaseImageView;
    this.volumeSlider = volumeSlider;
  }

  /**
   * Implemented by the concrete binding, which stores the value and schedules a rebind. Views
   * update on the next binding pass, not during this call.
   */
  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel, with its own stored field.
   */
  public abstract void setRequestState(@Nullable RequestState requestState);

  @Nullable
  public RequestState getRequestState() {
    return mRequestState;
  }

  /**
   * attachToRoot true adds the player layout to root. A null root gives a detached tree whose
   * layout params are not resolved against a parent.
   */
  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already built from player_view, including its two nested bindings, instead of
   * inflating a new tree.
   */
  @NonNull
  public static PlayerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerViewBinding>inflateInternal(inflater, R.layout.player_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerViewBinding>inflateInternal(inflater, R.layout.player_view, null, false, component);
  }

  @Deprecated
  @Nullable
  public static PlayerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding result for the player_view layout id to this type.
    return (PlayerViewBinding)bind(component, view, R.layout.player_view);
  }
}
