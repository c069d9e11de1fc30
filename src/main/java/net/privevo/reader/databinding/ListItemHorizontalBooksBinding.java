/*
 * Declares the views, nested bindings and bindable inputs of a horizontal book row for one
 * category, plus static inflate and bind entry points for list_item_horizontal_books. It holds a
 * category, a click listener, content and promo flags, and a request state. Concrete setters live
 * in the subclass, and the getters only return the protected fields that subclass writes.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Category;
import net.privevo.reader.data.model.RequestState;

public abstract class ListItemHorizontalBooksBinding extends ViewDataBinding {
    /**
     * books and promoTextItem are bindings of included layouts, not plain views. Their own
     * variables are set through them.
     */
    @NonNull
    public final BookListHorizontalBinding books;
    @NonNull
    public final ImageView categoryImageView;
    @NonNull
    public final TextView categoryNameTextView;
    @NonNull
    public final HeaderUpsellBinding promoTextItem;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView showAllTextView;
    @NonNull
    public final Button titleButton;
    @Bindable
    protected Category mCategory;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * The primitive flags stay false until their setters run.
     */
    @Bindable
    protected boolean mHasContent;
    /**
     * Nullable, so the subclass must cope with a missing state when it derives visibility from it.
     */
    @Bindable
    protected RequestState mRequestState;
    @Bindable
    protected boolean mShowPromo;

    /**
     * Stores the views and nested bindings that the subclass picked from its bindings array.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ListItemHorizontalBooksBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BookListHorizontalBinding books, ImageView categoryImageView,
        TextView categoryNameTextView, HeaderUpsellBinding promoTextItem, View separator,
        TextView showAllTextView, Button titleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.books = books;
        this.categoryImageView = categoryImageView;
        this.categoryNameTextView = categoryNameTextView;
        this.promoTextItem = promoTextItem;
        this.separator = separator;
        this.showAllTextView = showAllTextView;
        this.titleButton = titleButton;
    }

    public abstract void setCategory(@Nullable Category category);

    @Nullable
    public Category getCategory() {
        return mCategory;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Takes a primitive, so a boxed value arriving through the generic variable path must be
     * unboxed before this call.
     */
    public abstract void setHasContent(boolean hasContent);

    public boolean getHasContent() {
        return mHasContent;
    }

    public abstract void setRequestState(@Nullable RequestState requestState);

    @Nullable
    public RequestState getRequestState() {
        return mRequestState;
    }

    public abstract void setShowPromo(boolean showPromo);

    public boolean getShowPromo() {
        return mShowPromo;
    }

    @NonNull
    public static ListItemHorizontalBooksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemHorizontalBooksBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemHorizontalBooksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false leave adding the root to a container up to the
        // caller.
        return ViewDataBinding.<ListItemHorizontalBooksBinding>inflateInternal(inflater, R.layout.list_item_horizontal_books, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ListItemHorizontalBooksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemHorizontalBooksBinding>inflateInternal(inflater, R.layout.list_item_horizontal_books, root, attachToRoot, component);
    }

    /**
     * Delegates to the component-taking bind with the default component.
     */
    public static ListItemHorizontalBooksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemHorizontalBooksBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding of an already inflated view by layout id and casts it to this type.
        return (ListItemHorizontalBooksBinding)bind(component, view, R.layout.list_item_horizontal_books);
    }
}
