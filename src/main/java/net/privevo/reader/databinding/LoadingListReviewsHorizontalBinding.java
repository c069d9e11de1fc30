/*
 * Entry points for the loading_list_reviews_horizontal layout, which exposes no views or
 * variables. The four inflate overloads all reach ViewDataBinding.inflateInternal with that layout
 * id; the overloads without a component supply DataBindingUtil.getDefaultComponent(). bind wraps a
 * view that is already inflated and casts the result to this type.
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

/**
 * The placeholder row shown while reviews load.
 */
public abstract class LoadingListReviewsHorizontalBinding extends ViewDataBinding {
  /**
   * Subclasses pass 0 local fields, because nothing in the layout is observed.
   */
  protected LoadingListReviewsHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoadingListReviewsHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingListReviewsHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Whether the view is attached to root depends only on attachToRoot; root may be null, in
    // which case no layout params are taken from a parent.
    return ViewDataBinding.<LoadingListReviewsHorizontalBinding>inflateInternal(inflater, R.layout.loading_list_reviews_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingListReviewsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingListReviewsHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached view that the caller must add to a container.
    return ViewDataBinding.<LoadingListReviewsHorizontalBinding>inflateInternal(inflater, R.layout.loading_list_reviews_horizontal, null, false, component);
  }

  public static LoadingListReviewsHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingListReviewsHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is created for the view, and that class extends
    // this type, so the cast holds.
    return (LoadingListReviewsHorizontalBinding)bind(component, view, R.layout.loading_list_reviews_horizontal);
  }
}
