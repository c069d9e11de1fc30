/*
 * Base binding for a discover row that shows a horizontal book list. It holds five bindable values
 * (category id, click listener, has-content flag, request state, title) and three views, one of
 * which is the included BookListHorizontalBinding. The setters are abstract, so the concrete
 * subclass must record changes and schedule rebinding; the getters just return the stored values.
 * Every static inflate and bind overload ends in inflateInternal or bind with
 * R.layout.list_item_horizontal_books_discover. The non-deprecated overloads pass the default
 * binding component.
 */
package net.privevo.reader.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public abstract class ListItemHorizontalBooksDiscoverBinding extends ViewDataBinding {

    /**
     * Written by the subclass setters. The getters read these fields without touching any view.
     */
    protected String mCategoryId;
    protected View.OnClickListener mClickListener;
    protected boolean mHasContent;
    protected RequestState mRequestState;
    protected String mTitle;
    public final BookListHorizontalBinding books;
    public final TextView showAllTextView;
    public final Button titleButton;

    protected ListItemHorizontalBooksDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BookListHorizontalBinding books
        , TextView showAllTextView
        , Button titleButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.books = books;
        // Makes the included book-list binding a child of this one, so the two are linked when
        // rebinding.
        setContainedBinding(this.books);
        this.showAllTextView = showAllTextView;
        this.titleButton = titleButton;
    }

    /**
     * Implementations store the category id, which selects the text of the empty-state message.
     */
    public abstract void setCategoryId(String categoryId);

    public String getCategoryId() {
        return mCategoryId;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setHasContent(boolean hasContent);

    public boolean getHasContent() {
        return mHasContent;
    }

    public abstract void setRequestState(RequestState requestState);

    public RequestState getRequestState() {
        return mRequestState;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    /**
     * Inflates with no parent and does not attach the result.
     */
    public static ListItemHorizontalBooksDiscoverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies the layout parameters. When attachToRoot is true, the row is also added to
     * root.
     */
    public static ListItemHorizontalBooksDiscoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take the binding component explicitly. The others pass the value
     * from DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    public static ListItemHorizontalBooksDiscoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ListItemHorizontalBooksDiscoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_horizontal_books_discover, root, attachToRoot, component);
    }

    @Deprecated
    public static ListItemHorizontalBooksDiscoverBinding inflate(LayoutInflater inflater, Object component) {
        return (ListItemHorizontalBooksDiscoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_horizontal_books_discover, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ListItemHorizontalBooksDiscoverBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemHorizontalBooksDiscoverBinding bind(View view, Object component) {
        return (ListItemHorizontalBooksDiscoverBinding)bind(component, view, R.layout.list_item_horizontal_books_discover);
    }
}
