/*
 * Declares the binding for a review comment card. It holds five view references fixed at
 * construction, plus a Review and a click listener kept in protected fields that the concrete
 * subclass's setters write. The static inflate and bind helpers go through ViewDataBinding with
 * the list_item_book_details_comment layout and use DataBindingUtil's default component when none
 * is given.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Review;

public abstract class ListItemBookDetailsCommentBinding extends ViewDataBinding {
    @NonNull
    public final RatingBar bookRatingBar;
    @NonNull
    public final ImageButton commentOptionsMenu;
    @NonNull
    public final TextView commentTextView;
    @NonNull
    public final ConstraintLayout ratingTitle;
    @NonNull
    public final TextView titleTextView;
    /**
     * Written by the subclass's setReview and returned by getReview; it stays null until it is
     * set.
     */
    protected Review mReview;
    protected View.OnClickListener mClickListener;
    /**
     * The views arrive already cast from the subclass's mapBindings array; _localFieldCount tells
     * the base class how many observable fields it watches.
     */
    protected ListItemBookDetailsCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RatingBar bookRatingBar, ImageButton commentOptionsMenu, TextView commentTextView,
        ConstraintLayout ratingTitle, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookRatingBar = bookRatingBar;
        this.commentOptionsMenu = commentOptionsMenu;
        this.commentTextView = commentTextView;
        this.ratingTitle = ratingTitle;
        this.titleTextView = titleTextView;
    }
    /**
     * The implementation stores the review and marks it dirty, so the next rebind refreshes
     * rating, title, text and menu visibility.
     */
    public abstract void setReview(@Nullable Review review);
    @Nullable
    public Review getReview() {
        return mReview;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static ListItemBookDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemBookDetailsCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemBookDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated view is returned unattached and the
        // caller must add it to a parent.
        return ViewDataBinding.<ListItemBookDetailsCommentBinding>inflateInternal(inflater, R.layout.list_item_book_details_comment,
                null, false, component);
    }
    @NonNull
    @Deprecated
    public static ListItemBookDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemBookDetailsCommentBinding>inflateInternal(inflater, R.layout.list_item_book_details_comment,
                root, attachToRoot, component);
    }
    @NonNull
    public static ListItemBookDetailsCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemBookDetailsCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base lookup create the matching concrete binding for an already
        // inflated view.
        return (ListItemBookDetailsCommentBinding)bind(component, view, R.layout.list_item_book_details_comment);
    }
}
