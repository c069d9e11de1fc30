/*
 * Declares the views of the list_item_book_info_comment layout and holds two variables, a Review
 * and a click listener, in protected fields that the subclass setters fill. The static inflate and
 * bind overloads resolve through ViewDataBinding with R.layout.list_item_book_info_comment. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package net.privevo.reader.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Review;

public abstract class ListItemBookInfoCommentBinding extends ViewDataBinding {
  public final RatingBar bookRatingBar;

  public final TextView commentTextView;

  public final LinearLayout ratingTitle;

  public final TextView titleTextView;

  /**
   * Null until setClickListener stores a listener; getClickListener returns whatever was last
   * stored.
   */
  protected View.OnClickListener mClickListener;

  /**
   * Null until setReview is called. The subclass reads it during executeBindings to fill the
   * rating, comment and title.
   */
  protected Review mReview;

  /**
   * Stores the four views as passed. ratingTitle is the container of the rating row.
   */
  protected ListItemBookInfoCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RatingBar bookRatingBar, TextView commentTextView,
      LinearLayout ratingTitle, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookRatingBar = bookRatingBar;
    this.commentTextView = commentTextView;
    this.ratingTitle = ratingTitle;
    this.titleTextView = titleTextView;
  }

  public static ListItemBookInfoCommentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBookInfoCommentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters, so a list adapter can attach
    // the item view itself.
    return ViewDataBinding.<ListItemBookInfoCommentBinding>inflateInternal(inflater, R.layout.list_item_book_info_comment, root, attachToRoot, component);
  }

  public static ListItemBookInfoCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBookInfoCommentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the item gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ListItemBookInfoCommentBinding>inflateInternal(inflater, R.layout.list_item_book_info_comment, null, false, component);
  }

  public static ListItemBookInfoCommentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBookInfoCommentBinding bind(View view, Object component) {
    // The layout id selects the binding class for view, and the cast narrows the result to this
    // type.
    return (ListItemBookInfoCommentBinding)bind(component, view, R.layout.list_item_book_info_comment);
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implementations must flag the change and request a rebind so the card is redrawn.
   */
  public abstract void setReview(Review review);

  public Review getReview() {
    return mReview;
  }
}
