/*
 * Declares a binding for the placeholder_book_loading_horizontal layout that carries no views or
 * variables of its own; it only offers ways to inflate that layout or to attach to an existing
 * view of it.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

public abstract class PlaceholderBookLoadingHorizontalBinding extends ViewDataBinding {
  protected PlaceholderBookLoadingHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlaceholderBookLoadingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaceholderBookLoadingHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaceholderBookLoadingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaceholderBookLoadingHorizontalBinding>inflateInternal(inflater, R.layout.placeholder_book_loading_horizontal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlaceholderBookLoadingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the root's layout parameters are not
    // resolved against any container and the caller adds the view itself.
    return ViewDataBinding.<PlaceholderBookLoadingHorizontalBinding>inflateInternal(inflater, R.layout.placeholder_book_loading_horizontal, null, false, component);
  }

  public static PlaceholderBookLoadingHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaceholderBookLoadingHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from placeholder_book_loading_horizontal.
    return (PlaceholderBookLoadingHorizontalBinding)bind(component, view, R.layout.placeholder_book_loading_horizontal);
  }
}
