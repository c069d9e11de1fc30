/*
 * Declares the binding type for a category search row: one public bound Button, plus the click
 * listener and Category that the implementation's setters store. Every static inflate and bind
 * overload ends in inflateInternal or bind with R.layout.list_item_category_search. The overloads
 * without a component pass DataBindingUtil's default component. The getters return the stored
 * fields, which stay null until a setter has run.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Category;

public abstract class ListItemCategorySearchBinding extends ViewDataBinding {
  /**
   * Declared as a Button, not a TextView; the subclass sets both its text and its click listener.
   */
  @NonNull
  public final Button categoryNameTextView;

  protected View.OnClickListener mClickListener;

  protected Category mCategory;

  protected ListItemCategorySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button categoryNameTextView) {
    // _localFieldCount is the number of observable fields to track; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryNameTextView = categoryNameTextView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setCategory(@Nullable Category category);

  @Nullable
  public Category getCategory() {
    return mCategory;
  }

  @NonNull
  public static ListItemCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCategorySearchBinding>inflateInternal(inflater, R.layout.list_item_category_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<ListItemCategorySearchBinding>inflateInternal(inflater, R.layout.list_item_category_search, null, false, component);
  }

  @NonNull
  public static ListItemCategorySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCategorySearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a list_item_category_search layout.
    return (ListItemCategorySearchBinding)bind(component, view, R.layout.list_item_category_search);
  }
}
