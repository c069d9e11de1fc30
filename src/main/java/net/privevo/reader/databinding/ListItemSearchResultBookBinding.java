/*
 * Abstract binding for a search-result row that shows a book, keeping typed references to the
 * row's image, text, button and barrier views. It also holds four click listeners and a book view
 * model, each readable through a getter. The concrete class implements the setters and decides
 * which views each change rewrites. The static inflate and bind methods create or attach an
 * instance for the list_item_search_result_book layout.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.BookListItemViewModel;

public abstract class ListItemSearchResultBookBinding extends ViewDataBinding {
    /**
     * The views listed here are reachable by callers; the concrete class keeps further views, the
     * root and a book button, private.
     */
    @NonNull
    public final Button authorsButton;

    @NonNull
    public final FrameLayout authorsButtonHolder;

    @NonNull
    public final ImageView bookImageView;

    @NonNull
    public final TextView bookSubtitleTextView;

    @NonNull
    public final TextView bookTitleTextView;

    /**
     * Both barriers only take part in layout; executeBindings never writes to them.
     */
    @NonNull
    public final Barrier bottomRightBarrier;

    @NonNull
    public final TextView languageCodeTextView;

    @NonNull
    public final Button seriesButton;

    @NonNull
    public final ImageView seriesImageView;

    @NonNull
    public final Barrier topRightBarrier;

    @NonNull
    public final TextView withdrawnTextView;

    /**
     * Each listener and the view model should be set through the abstract setters, which in the
     * concrete class also mark the matching dirty bit. Assigning a field directly skips the
     * rebind.
     */
    protected View.OnClickListener mAuthorsClickListener;

    protected View.OnClickListener mClickListener;

    protected View.OnLongClickListener mLongClickListener;

    protected View.OnClickListener mSeriesClickListener;

    protected BookListItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the concrete class tracks; it passes 1,
     * reserved for the book LiveData.
     */
    protected ListItemSearchResultBookBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button authorsButton, FrameLayout authorsButtonHolder,
        ImageView bookImageView, TextView bookSubtitleTextView, TextView bookTitleTextView,
        Barrier bottomRightBarrier, TextView languageCodeTextView, Button seriesButton,
        ImageView seriesImageView, Barrier topRightBarrier, TextView withdrawnTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorsButton = authorsButton;
        this.authorsButtonHolder = authorsButtonHolder;
        this.bookImageView = bookImageView;
        this.bookSubtitleTextView = bookSubtitleTextView;
        this.bookTitleTextView = bookTitleTextView;
        this.bottomRightBarrier = bottomRightBarrier;
        this.languageCodeTextView = languageCodeTextView;
        this.seriesButton = seriesButton;
        this.seriesImageView = seriesImageView;
        this.topRightBarrier = topRightBarrier;
        this.withdrawnTextView = withdrawnTextView;
    }

    public abstract void setAuthorsClickListener(@Nullable View.OnClickListener authorsClickListener);

    @Nullable
    public View.OnClickListener getAuthorsClickListener() {
        return mAuthorsClickListener;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setLongClickListener(@Nullable View.OnLongClickListener longClickListener);

    @Nullable
    public View.OnLongClickListener getLongClickListener() {
        return mLongClickListener;
    }

    public abstract void setSeriesClickListener(@Nullable View.OnClickListener seriesClickListener);

    @Nullable
    public View.OnClickListener getSeriesClickListener() {
        return mSeriesClickListener;
    }

    public abstract void setViewModel(@Nullable BookListItemViewModel viewModel);

    @Nullable
    public BookListItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToParent false, the parent only lends layout parameters, and the caller adds the
     * root to a container itself.
     */
    @NonNull
    public static ListItemSearchResultBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSearchResultBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
        return (ListItemSearchResultBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_search_result_book, parent, attachToParent, bindingComponent);
    }

    /**
     * No parent is given, so the root is built without container layout parameters and is not
     * attached.
     */
    @NonNull
    public static ListItemSearchResultBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSearchResultBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ListItemSearchResultBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_search_result_book, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated elsewhere; the cast assumes that view came from
     * list_item_search_result_book.
     */
    public static ListItemSearchResultBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemSearchResultBookBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ListItemSearchResultBookBinding)bind(bindingComponent, view, R.layout.list_item_search_result_book);
    }
}
