/*
 * Declares the binding for the loading-state row. It holds three views: a progress bar, an error
 * text and a retry button, all exposed as final fields, plus one bindable request state. The
 * abstract setter is implemented by the subclass, which turns the state into the visibility of
 * each view. The static inflate and bind methods create or attach this binding for
 * list_item_loading_state.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public abstract class ListItemLoadingStateBinding extends ViewDataBinding {
  @NonNull
  public final Button errorRetryButton;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected RequestState mRequestState;

  protected ListItemLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button errorRetryButton, TextView errorTextView, ProgressBar progressBar) {
    // _localFieldCount is how many observed slots the subclass declares.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorRetryButton = errorRetryButton;
    this.errorTextView = errorTextView;
    this.progressBar = progressBar;
  }

  public abstract void setRequestState(@Nullable RequestState requestState);

  @Nullable
  public RequestState getRequestState() {
    return mRequestState;
  }

  @NonNull
  public static ListItemLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_loading_state and returns its binding. The root is attached only when
    // attachToRoot is true.
    return ViewDataBinding.<ListItemLoadingStateBinding>inflateInternal(inflater, R.layout.list_item_loading_state, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<ListItemLoadingStateBinding>inflateInternal(inflater, R.layout.list_item_loading_state, null, false, component);
  }

  public static ListItemLoadingStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLoadingStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view that already exists. The cast assumes the view was inflated from this
    // layout.
    return (ListItemLoadingStateBinding)bind(component, view, R.layout.list_item_loading_state);
  }
}
