/*
 * Declares the binding for the player's track bar layout: previous and next image buttons, a
 * button used as the title, and two bindable values, a RequestState and a PlayerViewModel. The
 * abstract setters are implemented in PlayerItemTracksBarBindingImpl, which derives button
 * clickability, tint and title text from those values. The getters return whatever the setters
 * last stored. Static inflate and bind methods create or attach the binding for
 * player_item_tracks_bar.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.viewmodel.PlayerViewModel;

public abstract class PlayerItemTracksBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton nextTrackButton;

  @NonNull
  public final AppCompatImageButton previousTrackButton;

  /**
   * A Button rather than a TextView; it displays the title text supplied by the view model.
   */
  @NonNull
  public final Button tracksTitle;

  @Bindable
  protected RequestState mRequestState;

  /**
   * May be null. When it is, both track buttons become unclickable and the title is cleared when
   * bindings run.
   */
  @Bindable
  protected PlayerViewModel mViewModel;

  protected PlayerItemTracksBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton nextTrackButton, AppCompatImageButton previousTrackButton,
      Button tracksTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextTrackButton = nextTrackButton;
    this.previousTrackButton = previousTrackButton;
    this.tracksTitle = tracksTitle;
  }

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
  public static PlayerItemTracksBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerItemTracksBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.player_item_tracks_bar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view.
   */
  @NonNull
  public static PlayerItemTracksBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerItemTracksBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerItemTracksBarBinding>inflateInternal(inflater, R.layout.player_item_tracks_bar, null, false, component);
  }

  public static PlayerItemTracksBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload: the component argument is passed to ViewDataBinding.bind in place of the
   * default one.
   */
  @Deprecated
  public static PlayerItemTracksBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayerItemTracksBarBinding)bind(component, view, R.layout.player_item_tracks_bar);
  }
}
