/*
 * Ties the list_item_horizontal_personal_list layout to six variables: a PersonalList, a
 * PersonalBookListViewModel, a books-count string, a content flag, a request state and a click
 * listener. The class exposes the included horizontal book list binding and four views: category
 * image, category name, item count and title button. The constructor assigns each of these once.
 * Every setter is abstract, so a subclass decides how a change reaches the views. The static
 * inflate and bind methods create or attach the concrete binding for this layout through
 * ViewDataBinding with the default component.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public abstract class ListItemHorizontalPersonalListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Binding of the included book_list_horizontal layout, public so holders can set its variables
     * directly.
     */
    @NonNull
    public final net.privevo.reader.databinding.BookListHorizontalBinding books;
    /**
     * These view references are final and assigned only in the constructor, so each stays tied to
     * its view for the binding's lifetime.
     */
    @NonNull
    public final android.widget.ImageView categoryImageView;
    @NonNull
    public final android.widget.TextView categoryNameTextView;
    @NonNull
    public final android.widget.TextView itemsCount;
    @NonNull
    public final android.widget.Button titleButton;
    /**
     * Protected so subclass setters can store into them; each getter returns the stored value as
     * it is.
     */
    protected net.privevo.reader.data.model.PersonalList mPersonalList;
    protected net.privevo.reader.viewmodel.PersonalBookListViewModel mViewModel;
    /**
     * The count is held as a String, so any number formatting happens before setBooksCount is
     * called.
     */
    protected java.lang.String mBooksCount;
    protected boolean mHasContent;
    protected net.privevo.reader.data.model.RequestState mRequestState;
    protected android.view.View.OnClickListener mClickListener;

    /**
     * The subclass supplies the book list binding and the four views in this parameter order, each
     * assigned to the matching field.
     */
    protected ListItemHorizontalPersonalListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.privevo.reader.databinding.BookListHorizontalBinding books
        , android.widget.ImageView categoryImageView
        , android.widget.TextView categoryNameTextView
        , android.widget.TextView itemsCount
        , android.widget.Button titleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.books = books;
        this.categoryImageView = categoryImageView;
        this.categoryNameTextView = categoryNameTextView;
        this.itemsCount = itemsCount;
        this.titleButton = titleButton;
    }
    /**
     * Abstract so the implementing binding can mark the value dirty and schedule a rebind along
     * with storing it.
     */
    public abstract void setPersonalList(@Nullable net.privevo.reader.data.model.PersonalList PersonalList);
    @Nullable
    public net.privevo.reader.data.model.PersonalList getPersonalList() {
        return mPersonalList;
    }
    /**
     * The view model is held as a variable of the layout, available to whatever the layout binds
     * from it.
     */
    public abstract void setViewModel(@Nullable net.privevo.reader.viewmodel.PersonalBookListViewModel ViewModel);
    @Nullable
    public net.privevo.reader.viewmodel.PersonalBookListViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setBooksCount(@Nullable String BooksCount);
    @Nullable
    public String getBooksCount() {
        return mBooksCount;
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
    @NonNull
    public static ListItemHorizontalPersonalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemHorizontalPersonalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by the layout's resource id and returns the binding for the new
        // root.
        return androidx.databinding.ViewDataBinding.<ListItemHorizontalPersonalListBinding>inflateInternal(inflater, net.privevo.reader.R.layout.list_item_horizontal_personal_list, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemHorizontalPersonalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemHorizontalPersonalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the row is inflated without parent layout params.
        return androidx.databinding.ViewDataBinding.<ListItemHorizontalPersonalListBinding>inflateInternal(inflater, net.privevo.reader.R.layout.list_item_horizontal_personal_list, null, false, component);
    }
    /**
     * For a view already inflated from this layout, using the default component.
     */
    public static ListItemHorizontalPersonalListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemHorizontalPersonalListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from list_item_horizontal_personal_list.
        return (ListItemHorizontalPersonalListBinding)bind(component, view, net.privevo.reader.R.layout.list_item_horizontal_personal_list);
    }
}
