/*
 * Ties the list_item_horizontal_books_inspiration layout to five variables: category identifier,
 * content flag, request state, click listener and title. The class keeps those values in protected
 * fields and exposes the binding of the included horizontal book list. It leaves every setter
 * abstract, and ListItemHorizontalBooksInspirationBindingImpl fills them in by storing the value
 * and scheduling a rebind. The static inflate and bind methods create or attach the concrete
 * binding for this layout through ViewDataBinding and DataBindingUtil.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public abstract class ListItemHorizontalBooksInspirationBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Binding of the included book_list_horizontal layout, public so holders can reach its views
     * and variables directly.
     */
    @NonNull
    public final net.privevo.reader.databinding.BookListHorizontalBinding books;
    /**
     * Written only by subclass setters, so each getter returns the last value set, even before any
     * binding pass has run.
     */
    protected String mCategoryIdentifier;
    protected boolean mHasContent;
    protected net.privevo.reader.data.model.RequestState mRequestState;
    protected android.view.View.OnClickListener mClickListener;
    protected String mTitle;

    /**
     * _localFieldCount tells ViewDataBinding how many observable local fields to track; the
     * subclass passes 1, for books.
     */
    protected ListItemHorizontalBooksInspirationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.privevo.reader.databinding.BookListHorizontalBinding books) {
        super(_bindingComponent, _root, _localFieldCount);
        this.books = books;
    }
    /**
     * Abstract so the concrete binding can mark the value dirty and request a rebind, in addition
     * to storing it.
     */
    public abstract void setCategoryIdentifier(@Nullable String CategoryIdentifier);
    @Nullable
    public String getCategoryIdentifier() {
        return mCategoryIdentifier;
    }
    public abstract void setHasContent(boolean HasContent);
    public boolean getHasContent() {
        return mHasContent;
    }
    public abstract void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState);
    @Nullable
    public net.privevo.reader.data.model.RequestState getRequestState() {
        return mRequestState;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    /**
     * Uses the default DataBindingComponent; attachToRoot has the usual LayoutInflater meaning,
     * and root supplies layout params even when not attached.
     */
    @NonNull
    public static ListItemHorizontalBooksInspirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemHorizontalBooksInspirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns the binding built for the
        // inflated root.
        return androidx.databinding.ViewDataBinding.<ListItemHorizontalBooksInspirationBinding>inflateInternal(inflater, net.privevo.reader.R.layout.list_item_horizontal_books_inspiration, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemHorizontalBooksInspirationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemHorizontalBooksInspirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the row is inflated without parent layout params.
        return androidx.databinding.ViewDataBinding.<ListItemHorizontalBooksInspirationBinding>inflateInternal(inflater, net.privevo.reader.R.layout.list_item_horizontal_books_inspiration, null, false, component);
    }
    /**
     * Attaches to a view already inflated from this layout instead of inflating a new one.
     */
    public static ListItemHorizontalBooksInspirationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemHorizontalBooksInspirationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from list_item_horizontal_books_inspiration.
        return (ListItemHorizontalBooksInspirationBinding)bind(component, view, net.privevo.reader.R.layout.list_item_horizontal_books_inspiration);
    }
}
