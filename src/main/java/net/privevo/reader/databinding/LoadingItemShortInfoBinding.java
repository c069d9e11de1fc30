/*
 * Declares the binding type for the loading_item_short_info layout, which has no named views and
 * no variables. Its inflate and bind overloads differ only in whether the caller supplies a
 * component. The ones without a component pass DataBindingUtil's default component on to the
 * deprecated versions, which call inflateInternal or bind with the layout resource and cast the
 * result.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingItemShortInfoBinding extends ViewDataBinding {
  protected LoadingItemShortInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoadingItemShortInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingItemShortInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingItemShortInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to the given parent; when it is
    // false, the parent only supplies layout parameters.
    return (LoadingItemShortInfoBinding)inflateInternal(inflater, net.privevo.reader.R.layout.loading_item_short_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoadingItemShortInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LoadingItemShortInfoBinding)inflateInternal(inflater, net.privevo.reader.R.layout.loading_item_short_info, null, false, component);
  }

  public static LoadingItemShortInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingItemShortInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from loading_item_short_info rather than inflating
    // a new one.
    return (LoadingItemShortInfoBinding)bind(component, view, net.privevo.reader.R.layout.loading_item_short_info);
  }
}
