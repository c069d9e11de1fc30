/*
 * Declares the view handles and bindable variables for the category list item layout, plus static
 * factories that inflate or bind that layout. The public final view fields are set once in the
 * constructor from views a subclass supplies. The three variables are protected fields that only
 * subclass setters can write, and the getters read them back. Factories without a component
 * argument delegate to the overloads that take one, passing DataBindingUtil's default component.
 */
package net.privevo.reader.databinding;

import android.view.View;

public abstract class ListItemCategoryBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView categoryImageView;
    public final android.widget.LinearLayout categoryNameContainer;
    public final android.widget.TextView categoryNameTextView;
    public final android.widget.TextView categorySubTextView;
    public final android.widget.TextView languageCodeTextView;
    public final android.widget.FrameLayout tagContainer;
    /**
     * Until the matching setter runs, these hold null, null and false; this class never assigns
     * them.
     */
    protected net.privevo.reader.data.model.Category mCategory;
    protected android.view.View.OnClickListener mClickListener;
    protected boolean mShowLanguageTag;

    protected ListItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView categoryImageView, android.widget.LinearLayout categoryNameContainer,
        android.widget.TextView categoryNameTextView, android.widget.TextView categorySubTextView,
        android.widget.TextView languageCodeTextView, android.widget.FrameLayout tagContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryImageView = categoryImageView;
        this.categoryNameContainer = categoryNameContainer;
        this.categoryNameTextView = categoryNameTextView;
        this.categorySubTextView = categorySubTextView;
        this.languageCodeTextView = languageCodeTextView;
        this.tagContainer = tagContainer;
    }
    public abstract void setCategory(net.privevo.reader.data.model.Category category);
    /**
     * Returns whatever the subclass setter last stored, or null if it has not run.
     */
    public net.privevo.reader.data.model.Category getCategory() {
        return mCategory;
    }
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setShowLanguageTag(boolean showLanguageTag);
    public boolean getShowLanguageTag() {
        return mShowLanguageTag;
    }

    public static ListItemCategoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemCategoryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemCategoryBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates list_item_category with no parent and without attaching it.
        return androidx.databinding.ViewDataBinding.<ListItemCategoryBinding>inflateInternal(inflater, net.privevo.reader.R.layout.list_item_category, null, false, bindingComponent);
    }
    @Deprecated
    public static ListItemCategoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // root and attachToRoot are passed to inflation as given, so the caller decides whether
        // the item joins the parent immediately.
        return androidx.databinding.ViewDataBinding.<ListItemCategoryBinding>inflateInternal(inflater, net.privevo.reader.R.layout.list_item_category, root, attachToRoot, bindingComponent);
    }
    public static ListItemCategoryBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemCategoryBinding bind(android.view.View view, Object bindingComponent) {
        // Binds an already inflated view against the list_item_category layout id and casts the
        // result to this type.
        return (ListItemCategoryBinding)bind(bindingComponent, view, net.privevo.reader.R.layout.list_item_category);
    }
}
