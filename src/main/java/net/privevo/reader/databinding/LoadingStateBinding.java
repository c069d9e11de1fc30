/*
 * Typed access to the loading_state layout. The progress bar, error text and retry button are
 * final fields, and there are two bindable values, a RequestState and a hasContent flag. The
 * getters return whatever the last setter stored. The setters are abstract; the implementation
 * shown stores the value, marks a dirty bit and schedules a rebind. inflate and bind create the
 * implementing class from R.layout.loading_state and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

/**
 * The loading placeholder that screens include over their lists: requestState drives the progress
 * bar, the error text and the retry button, and hasContent hides them while content is shown.
 */
public abstract class LoadingStateBinding extends ViewDataBinding {
  /**
   * The binding only changes this button's visibility; any click handling has to be set by whoever
   * holds the binding.
   */
  @NonNull
  public final Button errorRetryButton;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Null until first set; while it is null, the implementation hides all three views.
   */
  @Bindable
  protected RequestState mRequestState;

  /**
   * False by default; true hides the progress bar and the error views whatever the request state
   * is.
   */
  @Bindable
  protected boolean mHasContent;

  /**
   * The parameter order is button, text, progress bar, and the implementation matches it by
   * passing bindings[3], [2] and [1].
   */
  protected LoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button errorRetryButton, TextView errorTextView, ProgressBar loadingProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorRetryButton = errorRetryButton;
    this.errorTextView = errorTextView;
    this.loadingProgressBar = loadingProgressBar;
  }

  /**
   * An implementation must write mRequestState, since getRequestState reads that field directly.
   */
  public abstract void setRequestState(@Nullable RequestState requestState);

  @Nullable
  public RequestState getRequestState() {
    return mRequestState;
  }

  /**
   * As with setRequestState, the value must land in mHasContent for getHasContent to report it.
   */
  public abstract void setHasContent(boolean hasContent);

  public boolean getHasContent() {
    return mHasContent;
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LoadingStateBinding>inflateInternal(inflater, R.layout.loading_state, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached, for the caller to place.
    return ViewDataBinding.<LoadingStateBinding>inflateInternal(inflater, R.layout.loading_state, null, false, component);
  }

  public static LoadingStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, so the cast matches the class made for
    // loading_state.
    return (LoadingStateBinding)bind(component, view, R.layout.loading_state);
  }
}
