/*
 * Declares the bindable surface of the category list item: the current Category and click listener
 * in protected fields, abstract setters that a concrete binding implements, and static factories.
 * Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * list_item_book_info_category layout, using DataBindingUtil's default component unless one is
 * passed in.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.data.model.Category;

public abstract class ListItemBookInfoCategoryBinding extends ViewDataBinding {
    protected Category mCategory;

    protected View.OnClickListener mClickListener;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks and is passed
     * straight to ViewDataBinding.
     */
    protected ListItemBookInfoCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setCategory(Category Category);

    public Category getCategory() {
        return mCategory;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * returned view itself.
     */
    public static ListItemBookInfoCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemBookInfoCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ListItemBookInfoCategoryBinding) ViewDataBinding.inflateInternal(inflater, net.privevo.reader.R.layout.list_item_book_info_category, root, attachToRoot, component);
    }
    public static ListItemBookInfoCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemBookInfoCategoryBinding inflate(LayoutInflater inflater, Object component) {
        return (ListItemBookInfoCategoryBinding) ViewDataBinding.inflateInternal(inflater, net.privevo.reader.R.layout.list_item_book_info_category, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ListItemBookInfoCategoryBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemBookInfoCategoryBinding bind(View view, Object component) {
        return (ListItemBookInfoCategoryBinding)bind(component, view, net.privevo.reader.R.layout.list_item_book_info_category);
    }
}
