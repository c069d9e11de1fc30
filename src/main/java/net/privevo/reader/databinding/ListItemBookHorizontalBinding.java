/*
 * Base type for the horizontal book list item binding: it holds public references to the layout's
 * views, the three bindable variables, and factory methods that inflate or bind
 * list_item_book_horizontal. Its setters are abstract, so a concrete subclass stores each value
 * and schedules a rebind, while the getters here only return the stored fields. The short inflate
 * and bind overloads delegate to the deprecated variants with the default binding component.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBookHorizontalBinding extends ViewDataBinding {    
        @NonNull
    public final android.widget.ProgressBar bookBorrowProgressBar;
@NonNull
    public final com.google.android.material.card.MaterialCardView bookCardView;
@NonNull
    public final android.widget.ImageView bookImageView;
@NonNull
    public final android.widget.RatingBar bookRatingBar;
@NonNull
    public final android.widget.TextView bookRatingTextView;
@NonNull
    public final android.widget.ImageView bookTypeImageView;
@NonNull
    public final android.widget.ImageView checkedBookImage;
@NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footer;
@NonNull
    public final android.widget.ProgressBar readingProgressBar;
@NonNull
    public final android.widget.FrameLayout readingProgressContainer;
    @Bindable
    protected android.view.View.OnLongClickListener mLongClickListener;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected net.privevo.reader.viewmodel.BookListItemViewModel mViewModel;
    
    protected ListItemBookHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar bookBorrowProgressBar
        , com.google.android.material.card.MaterialCardView bookCardView
        , android.widget.ImageView bookImageView
        , android.widget.RatingBar bookRatingBar
        , android.widget.TextView bookRatingTextView
        , android.widget.ImageView bookTypeImageView
        , android.widget.ImageView checkedBookImage
        , androidx.constraintlayout.widget.ConstraintLayout footer
        , android.widget.ProgressBar readingProgressBar
        , android.widget.FrameLayout readingProgressContainer
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookBorrowProgressBar = bookBorrowProgressBar;
        this.bookCardView = bookCardView;
        this.bookImageView = bookImageView;
        this.bookRatingBar = bookRatingBar;
        this.bookRatingTextView = bookRatingTextView;
        this.bookTypeImageView = bookTypeImageView;
        this.checkedBookImage = checkedBookImage;
        this.footer = footer;
        this.readingProgressBar = readingProgressBar;
        this.readingProgressContainer = readingProgressContainer;
    }
    public abstract void setLongClickListener(@Nullable android.view.View.OnLongClickListener LongClickListener);
    @Nullable
    public android.view.View.OnLongClickListener getLongClickListener() {
        return mLongClickListener;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setViewModel(@Nullable net.privevo.reader.viewmodel.BookListItemViewModel ViewModel);
    @Nullable
    public net.privevo.reader.viewmodel.BookListItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot follows LayoutInflater semantics: when true, the inflated view is added to
     * root.
     */
    @NonNull
    public static ListItemBookHorizontalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemBookHorizontalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemBookHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemBookHorizontalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through the data binding machinery and returns its
        // binding, typed by the explicit type argument.
        return androidx.databinding.ViewDataBinding.<ListItemBookHorizontalBinding>inflateInternal(inflater, net.privevo.reader.R.layout.list_item_book_horizontal, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ListItemBookHorizontalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view receives no layout params from a container until it is
        // added to one.
        return androidx.databinding.ViewDataBinding.<ListItemBookHorizontalBinding>inflateInternal(inflater, net.privevo.reader.R.layout.list_item_book_horizontal, null, false, component);
    }
    @Nullable
    @Deprecated
    public static ListItemBookHorizontalBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from list_item_book_horizontal, the
        // layout id passed here.
        return (ListItemBookHorizontalBinding)bind(component, view, net.privevo.reader.R.layout.list_item_book_horizontal);
    }
}
