/*
 * Declares the binding for the horizontal review-loading placeholder layout, which exposes no
 * views and no bindable values. Its static methods either inflate
 * placeholder_review_loading_horizontal, optionally into a parent, or bind to a view already
 * inflated from it, returning the binding through the shared ViewDataBinding helpers. The
 * overloads without a component use DataBindingUtil's default component.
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

public abstract class PlaceholderReviewLoadingHorizontalBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight through. The subclass passes 0 because it observes
   * nothing.
   */
  protected PlaceholderReviewLoadingHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlaceholderReviewLoadingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaceholderReviewLoadingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.placeholder_review_loading_horizontal, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root has no parent layout parameters until the caller adds
   * it.
   */
  @NonNull
  public static PlaceholderReviewLoadingHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaceholderReviewLoadingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlaceholderReviewLoadingHorizontalBinding>inflateInternal(inflater, R.layout.placeholder_review_loading_horizontal, null, false, component);
  }

  public static PlaceholderReviewLoadingHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload: the given component replaces the default one when the existing view is
   * bound.
   */
  @Deprecated
  public static PlaceholderReviewLoadingHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PlaceholderReviewLoadingHorizontalBinding)bind(component, view, R.layout.placeholder_review_loading_horizontal);
  }
}
