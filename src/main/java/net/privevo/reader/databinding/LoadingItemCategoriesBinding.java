/*
 * Declares the binding type for the loading_item_categories layout, which exposes one view,
 * loadingContainer, and no variables. The overloads that are not deprecated fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. Those call
 * inflateInternal or bind with the layout resource and cast the result to this type.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingItemCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout loadingContainer;

  /**
   * Receives the container from the concrete binding's constructor, which takes it from slot 0 of
   * the mapped views, the root.
   */
  protected LoadingItemCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout loadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContainer = loadingContainer;
  }

  @NonNull
  public static LoadingItemCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingItemCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingItemCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LoadingItemCategoriesBinding)inflateInternal(inflater, net.privevo.reader.R.layout.loading_item_categories, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoadingItemCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back detached and
    // the caller must add it to a view group.
    return (LoadingItemCategoriesBinding)inflateInternal(inflater, net.privevo.reader.R.layout.loading_item_categories, null, false, component);
  }

  public static LoadingItemCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingItemCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from loading_item_categories; the cast assumes the binding
    // found for that view is of this type.
    return (LoadingItemCategoriesBinding)bind(component, view, net.privevo.reader.R.layout.loading_item_categories);
  }
}
