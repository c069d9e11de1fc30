/*
 * Gives callers a typed handle on the sticky player layout in two ways: inflate a new view tree,
 * or bind a view that was already inflated from it. Every path ends in ViewDataBinding with the
 * player_sticky layout resource, so the object returned is whatever subclass the data binding
 * mapper creates for that layout. The overloads without a component argument pass
 * DataBindingUtil's default component. The constructor only receives views the subclass has
 * already located.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.view.AutoScrollingTextView;
import net.privevo.reader.viewmodel.PrivevoActivityViewModel;

/**
 * Base type for the player_sticky layout. It exposes the layout's views and one
 * PrivevoActivityViewModel variable; the subclass decides how the variable reaches the views.
 */
public abstract class PlayerStickyBinding extends ViewDataBinding {

  /**
   * Returns the last value passed to setViewModel, or null before any call and after a null one.
   */
  public PrivevoActivityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PrivevoActivityViewModel viewModel);

  /**
   * Protected so the subclass can read it while binding; null means no view model is attached and
   * the bound views fall back to empty values.
   */
  protected PrivevoActivityViewModel mViewModel;

  // view fields
  @NonNull
  public final ImageView bookImageView;
  @NonNull
  public final AutoScrollingTextView bookTitleTextView;
  @NonNull
  public final ImageButton closePlayerButton;
  @NonNull
  public final CardView coverContainer;
  @NonNull
  public final ProgressBar loadingState;
  @NonNull
  public final ImageButton playButton;
  @NonNull
  public final FrameLayout progressContainer;
  @NonNull
  public final ProgressBar trackProgressBar;

  /**
   * Views arrive already found and cast by the subclass. The local field count tells
   * ViewDataBinding how many observable slots to reserve for this layout.
   */
  protected PlayerStickyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookImageView, AutoScrollingTextView bookTitleTextView, ImageButton closePlayerButton,
      CardView coverContainer, ProgressBar loadingState, ImageButton playButton,
      FrameLayout progressContainer, ProgressBar trackProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImageView = bookImageView;
    this.bookTitleTextView = bookTitleTextView;
    this.closePlayerButton = closePlayerButton;
    this.coverContainer = coverContainer;
    this.loadingState = loadingState;
    this.playButton = playButton;
    this.progressContainer = progressContainer;
    this.trackProgressBar = trackProgressBar;
  }

  /**
   * Inflates with no parent and without attaching, so the layout_ attributes on the root view are
   * not resolved against any parent.
   */
  public static PlayerStickyBinding inflate(
    @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PlayerStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerStickyBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object bindingComponent) {
    return (PlayerStickyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.player_sticky, null, false, bindingComponent);
  }

  @Deprecated
  public static PlayerStickyBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PlayerStickyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.player_sticky, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from player_sticky instead of creating a new tree.
   */
  public static PlayerStickyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerStickyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PlayerStickyBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.player_sticky);
  }

}
