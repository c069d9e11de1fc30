/*
 * Declares the binding type for a review row. It holds public final references to the rating bar,
 * options button, comment text, rating-title container and title text, plus the click listener and
 * Review that the implementation's setters store. Every inflate and bind overload targets
 * R.layout.list_item_comment, using DataBindingUtil's default component when none is given. The
 * getters return the stored fields, which are null until set.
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

public abstract class ListItemCommentBinding extends ViewDataBinding {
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
   * The subclass attaches this listener only to commentOptionsMenu.
   */
  protected View.OnClickListener mClickListener;

  /**
   * Source of the rating, comment text, author-and-date title and options-button state.
   */
  protected Review mReview;

  /**
   * The parameter order is fixed; the subclass maps bindings slots 1, 3, 4, 5 and 2 onto these
   * parameters in that order.
   */
  protected ListItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar bookRatingBar, ImageButton commentOptionsMenu, TextView commentTextView,
      ConstraintLayout ratingTitle, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookRatingBar = bookRatingBar;
    this.commentOptionsMenu = commentOptionsMenu;
    this.commentTextView = commentTextView;
    this.ratingTitle = ratingTitle;
    this.titleTextView = titleTextView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setReview(@Nullable Review review);

  @Nullable
  public Review getReview() {
    return mReview;
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCommentBinding>inflateInternal(inflater, R.layout.list_item_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view.
    return ViewDataBinding.<ListItemCommentBinding>inflateInternal(inflater, R.layout.list_item_comment, null, false, component);
  }

  @NonNull
  public static ListItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of a list_item_comment layout.
    return (ListItemCommentBinding)bind(component, view, R.layout.list_item_comment);
  }
}
