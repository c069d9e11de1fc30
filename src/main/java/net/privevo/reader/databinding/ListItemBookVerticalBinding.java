/*
 * Declares the bindable surface of the vertical book list item: public final references to its
 * views, four protected binding variables with getters, abstract setters for those variables, and
 * static factories for the list_item_book_vertical layout. The constructor only stores the view
 * references a concrete subclass hands in. Reading data and writing views is left to that
 * subclass's setters and binding pass. inflate and bind use DataBindingUtil's default component
 * unless a deprecated overload is given one.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.viewmodel.BookListItemViewModel;

public abstract class ListItemBookVerticalBinding extends ViewDataBinding {
    public final Button authorsButton;
    public final FrameLayout authorsButtonHolder;
    public final ProgressBar bookBorrowProgressBar;
    public final ImageView bookImageView;
    public final RatingBar bookRatingBar;
    public final TextView bookSubtitleTextView;
    public final TextView bookTitleTextView;
    public final ImageView bookTypeImageView;
    public final TextView languageCodeTextView;
    /**
     * This field holds a nested binding for an included layout rather than a plain view, so that
     * layout's own variables and views are reached through it.
     */
    public final SeparatorNewBooksBinding newBooksSectionSeparator;
    public final ImageButton overflowButton;
    public final TextView ratingCountTextView;
    public final ProgressBar readingProgressBar;
    /**
     * Held as a bare View, with no widget-specific type.
     */
    public final View separator;
    public final Button seriesButton;
    public final ImageView seriesImageView;
    public final TextView withdrawnTextView;
    /**
     * The variable fields are protected so subclasses can read them while binding; other code
     * reads them through the getters and changes them only through the abstract setters.
     */
    protected View.OnClickListener mClickListener;

    protected View.OnLongClickListener mLongClickListener;

    protected String mNewBooksHeaderTitle;

    protected BookListItemViewModel mViewModel;

    /**
     * Each view argument is stored exactly as given, in field order; the superclass receives only
     * the component, the root and the number of observable slots.
     */
    protected ListItemBookVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button authorsButton
        , FrameLayout authorsButtonHolder
        , ProgressBar bookBorrowProgressBar
        , ImageView bookImageView
        , RatingBar bookRatingBar
        , TextView bookSubtitleTextView
        , TextView bookTitleTextView
        , ImageView bookTypeImageView
        , TextView languageCodeTextView
        , SeparatorNewBooksBinding newBooksSectionSeparator
        , ImageButton overflowButton
        , TextView ratingCountTextView
        , ProgressBar readingProgressBar
        , View separator
        , Button seriesButton
        , ImageView seriesImageView
        , TextView withdrawnTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorsButton = authorsButton;
        this.authorsButtonHolder = authorsButtonHolder;
        this.bookBorrowProgressBar = bookBorrowProgressBar;
        this.bookImageView = bookImageView;
        this.bookRatingBar = bookRatingBar;
        this.bookSubtitleTextView = bookSubtitleTextView;
        this.bookTitleTextView = bookTitleTextView;
        this.bookTypeImageView = bookTypeImageView;
        this.languageCodeTextView = languageCodeTextView;
        this.newBooksSectionSeparator = newBooksSectionSeparator;
        this.overflowButton = overflowButton;
        this.ratingCountTextView = ratingCountTextView;
        this.readingProgressBar = readingProgressBar;
        this.separator = separator;
        this.seriesButton = seriesButton;
        this.seriesImageView = seriesImageView;
        this.withdrawnTextView = withdrawnTextView;
    }
    /**
     * Setters are abstract so that the concrete binding decides which dirty bits a new value sets
     * and when views are rewritten; each getter just returns the last stored value.
     */
    public abstract void setClickListener(View.OnClickListener ClickListener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setLongClickListener(View.OnLongClickListener LongClickListener);

    public View.OnLongClickListener getLongClickListener() {
        return mLongClickListener;
    }

    /**
     * The only plain String variable of this layout; like the others it is kept in a protected
     * field and changed only through its abstract setter.
     */
    public abstract void setNewBooksHeaderTitle(String NewBooksHeaderTitle);

    public String getNewBooksHeaderTitle() {
        return mNewBooksHeaderTitle;
    }

    public abstract void setViewModel(BookListItemViewModel ViewModel);

    public BookListItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates a new list_item_book_vertical view tree and returns its binding; the cast expects
     * inflateInternal to produce a binding of this type for that layout.
     */
    public static ListItemBookVerticalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated overloads take an explicit binding component, while the others pass
     * DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    public static ListItemBookVerticalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ListItemBookVerticalBinding) ViewDataBinding.inflateInternal(inflater, net.privevo.reader.R.layout.list_item_book_vertical, root, attachToRoot, component);
    }
    public static ListItemBookVerticalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemBookVerticalBinding inflate(LayoutInflater inflater, Object component) {
        return (ListItemBookVerticalBinding) ViewDataBinding.inflateInternal(inflater, net.privevo.reader.R.layout.list_item_book_vertical, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of creating a new tree.
     */
    public static ListItemBookVerticalBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemBookVerticalBinding bind(View view, Object component) {
        return (ListItemBookVerticalBinding)bind(component, view, net.privevo.reader.R.layout.list_item_book_vertical);
    }
}
