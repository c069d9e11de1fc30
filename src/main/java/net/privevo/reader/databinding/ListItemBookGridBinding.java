/*
 * Declares the binding for a book grid cell. It holds ten view references set once in the
 * constructor and five bound inputs: a BookListItemViewModel, a new-book flag, a grid span count,
 * and click and long-click listeners. Each input has a getter here, while its setter is abstract,
 * so the concrete subclass decides how a new value reaches the views. The static inflate and bind
 * helpers resolve instances through ViewDataBinding for the list_item_book_grid layout.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.BookListItemViewModel;

public abstract class ListItemBookGridBinding extends ViewDataBinding {
    @NonNull
    public final TextView badgeTextView;
    @NonNull
    public final ProgressBar bookBorrowProgressBar;
    @NonNull
    public final MaterialCardView bookCardView;
    @NonNull
    public final ImageView bookImageView;
    @NonNull
    public final RatingBar bookRatingBar;
    @NonNull
    public final TextView bookRatingTextView;
    @NonNull
    public final ImageView bookTypeImageView;
    @NonNull
    public final ConstraintLayout footer;
    @NonNull
    public final ProgressBar readingProgressBar;
    @NonNull
    public final FrameLayout readingProgressContainer;
    /**
     * These protected fields back the getters below and stay null until a subclass setter writes
     * them.
     */
    protected BookListItemViewModel mViewModel;
    protected Boolean mIsNewBook;
    protected Integer mGridSpanCount;
    protected View.OnLongClickListener mLongClickListener;
    protected View.OnClickListener mClickListener;
    /**
     * The view arguments come pre-cast from the subclass. Their order must match that subclass's
     * super call, because pairs share a type (two ImageViews, two ProgressBars, two TextViews) and
     * a swap would not be caught by the compiler.
     */
    protected ListItemBookGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView badgeTextView, ProgressBar bookBorrowProgressBar, MaterialCardView bookCardView,
        ImageView bookImageView, RatingBar bookRatingBar, TextView bookRatingTextView,
        ImageView bookTypeImageView, ConstraintLayout footer, ProgressBar readingProgressBar,
        FrameLayout readingProgressContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeTextView = badgeTextView;
        this.bookBorrowProgressBar = bookBorrowProgressBar;
        this.bookCardView = bookCardView;
        this.bookImageView = bookImageView;
        this.bookRatingBar = bookRatingBar;
        this.bookRatingTextView = bookRatingTextView;
        this.bookTypeImageView = bookTypeImageView;
        this.footer = footer;
        this.readingProgressBar = readingProgressBar;
        this.readingProgressContainer = readingProgressContainer;
    }
    /**
     * The subclass implements storage; getViewModel only reads the stored field.
     */
    public abstract void setViewModel(@Nullable BookListItemViewModel viewModel);
    @Nullable
    public BookListItemViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setIsNewBook(@Nullable Boolean isNewBook);
    @Nullable
    public Boolean getIsNewBook() {
        return mIsNewBook;
    }
    /**
     * The count is boxed, so getGridSpanCount may return null before it is set.
     */
    public abstract void setGridSpanCount(@Nullable Integer gridSpanCount);
    @Nullable
    public Integer getGridSpanCount() {
        return mGridSpanCount;
    }
    public abstract void setLongClickListener(@Nullable View.OnLongClickListener longClickListener);
    @Nullable
    public View.OnLongClickListener getLongClickListener() {
        return mLongClickListener;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static ListItemBookGridBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // A convenience overload that passes DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemBookGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemBookGridBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned binding's root is unattached and
        // the caller must add it.
        return ViewDataBinding.<ListItemBookGridBinding>inflateInternal(inflater, R.layout.list_item_book_grid,
                null, false, component);
    }
    @NonNull
    @Deprecated
    public static ListItemBookGridBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root at once; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ListItemBookGridBinding>inflateInternal(inflater, R.layout.list_item_book_grid,
                root, attachToRoot, component);
    }
    @NonNull
    public static ListItemBookGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemBookGridBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base class pick the concrete binding for an already inflated
        // view.
        return (ListItemBookGridBinding)bind(component, view, R.layout.list_item_book_grid);
    }
}
