/*
 * Declares the typed view holder for the item_reviews_top layout. It exposes the layout's views
 * and two nested bindings as final fields. It also keeps the ratings and own-review values that a
 * concrete subclass stores in its setters and the plain getters return. Every static inflate and
 * bind overload ends in the library's inflateInternal or bind call with R.layout.item_reviews_top
 * and casts the result to this type. Overloads without a component first fill in the library's
 * default component.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Ratings;
import net.privevo.reader.data.model.Review;

public abstract class ItemReviewsTopBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar averageRatingBar;

  @NonNull
  public final TextView averageRatingTextView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView commentCountTextView;

  /**
   * Nested binding for an included comment layout, typed as ListItemCommentBinding rather than as
   * a View.
   */
  @NonNull
  public final ListItemCommentBinding ownCommentView;

  @NonNull
  public final GridLayout ratingBreakdown;

  @NonNull
  public final RatingButtonsBinding ratingButtons;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written by the subclass in setRatings; getRatings returns it unchanged, so it reads null
   * before the first set.
   */
  @Bindable
  protected Ratings mRatings;

  @Bindable
  protected Review mOwnReview;

  /**
   * The local field count goes straight to ViewDataBinding, and each view argument from the
   * subclass is stored unchanged.
   */
  protected ItemReviewsTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar averageRatingBar, TextView averageRatingTextView, Barrier barrier,
      TextView commentCountTextView, ListItemCommentBinding ownCommentView,
      GridLayout ratingBreakdown, RatingButtonsBinding ratingButtons, View separator,
      View separator2, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageRatingBar = averageRatingBar;
    this.averageRatingTextView = averageRatingTextView;
    this.barrier = barrier;
    this.commentCountTextView = commentCountTextView;
    this.ownCommentView = ownCommentView;
    this.ratingBreakdown = ratingBreakdown;
    this.ratingButtons = ratingButtons;
    this.separator = separator;
    this.separator2 = separator2;
    this.titleTextView = titleTextView;
  }

  public abstract void setRatings(@Nullable Ratings ratings);

  @Nullable
  public Ratings getRatings() {
    return mRatings;
  }

  public abstract void setOwnReview(@Nullable Review ownReview);

  @Nullable
  public Review getOwnReview() {
    return mOwnReview;
  }

  @NonNull
  public static ItemReviewsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReviewsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReviewsTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReviewsTopBinding>inflateInternal(inflater, R.layout.item_reviews_top, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemReviewsTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ItemReviewsTopBinding>inflateInternal(inflater, R.layout.item_reviews_top, null, false, component);
  }

  @NonNull
  public static ItemReviewsTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReviewsTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_reviews_top; the library call returns a general
    // binding that is cast here.
    return (ItemReviewsTopBinding)bind(component, view, R.layout.item_reviews_top);
  }
}
