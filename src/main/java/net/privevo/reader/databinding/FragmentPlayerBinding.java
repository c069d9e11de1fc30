/*
 * Declares the typed view references and bindable variables for the player fragment layout, along
 * with static factories that inflate R.layout.fragment_player or bind an already-inflated view.
 * The constructor only stores each reference it is handed. Whatever subclass implements
 * setRequestState and setViewModel is responsible for locating those views and rebinding them. The
 * two @Bindable fields hold the request state and the player view model, which the getters return
 * unchanged. tracksControlBar holds the binding of an included layout rather than a plain view, so
 * that layout's views are reached through it.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.viewmodel.PlayerViewModel;

public abstract class FragmentPlayerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final Button authorsButton;

  @NonNull
  public final ImageButton backwardButton;

  /**
   * Barriers hold no content; each one positions itself from the edges of the views it references.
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
   * Typed as a plain View rather than a TextView, so callers must cast before making any text
   * calls.
   */
  @NonNull
  public final View bookTitleTextView;

  /**
   * A ConstraintLayout Group toggles the visibility of all its referenced views together.
   */
  @NonNull
  public final Group coverAndTracksGroup;

  @NonNull
  public final CardView coverContainer;

  @NonNull
  public final TextView currentTrackTime;

  @NonNull
  public final LinearProgressIndicator downloadProgressBar;

  /**
   * A Flow helper lays out its referenced views in sequence inside the parent ConstraintLayout.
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

  @NonNull
  public final AppCompatSeekBar trackSlider;

  @NonNull
  public final ConstraintLayout tracksAndSliderContainer;

  @NonNull
  public final ImageButton tracksButton;

  /**
   * Binding of an included layout; its views and variables are accessed through this object.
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
   * Written by the subclass setter and returned by getRequestState; it stays null until a state is
   * set.
   */
  @Bindable
  protected RequestState mRequestState;

  /**
   * Written by the subclass setter and returned by getViewModel; it stays null until a view model
   * is set.
   */
  @Bindable
  protected PlayerViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Each
   * remaining argument is stored as is in the field of the same name.
   */
  protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowDown, Button authorsButton, ImageButton backwardButton, Barrier barrier,
      Barrier barrierTimeLabel, Barrier barrierToolbar, ConstraintLayout bookAndAuthorContainer,
      ImageView bookImageView, View bookTitleTextView, Group coverAndTracksGroup,
      CardView coverContainer, TextView currentTrackTime,
      LinearProgressIndicator downloadProgressBar, Flow flowView, ConstraintLayout footerContainer,
      ImageButton forwardButton, ConstraintLayout item1, ConstraintLayout item2,
      ProgressBar loadingStream, ImageButton playButton, FrameLayout playPauseContainer,
      Button playbackSpeedButton, ConstraintLayout playerContainer, CoordinatorLayout playerLayout,
      TextView remainingTrackTime, TextView sleepTimeLabel, AppCompatImageButton sleepTimerButton,
      TextView title, ConstraintLayout toolbarPlayer, AppCompatSeekBar trackSlider,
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
    this.downloadProgressBar = downloadProgressBar;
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
   * Implemented by the subclass, which is expected to store the value in mRequestState and
   * schedule a rebind.
   */
  public abstract void setRequestState(@Nullable RequestState requestState);

  @Nullable
  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot set to false means the new view is not added to any parent.
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot set to true the inflated layout is added to root; with false, root
    // supplies only the layout parameters.
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View view) {
    // Forwards to the two-argument overload with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Expects the view to be the root of a fragment_player layout and casts the base binding
    // result to this type.
    return (FragmentPlayerBinding)bind(bindingComponent, view, R.layout.fragment_player);
  }
}
