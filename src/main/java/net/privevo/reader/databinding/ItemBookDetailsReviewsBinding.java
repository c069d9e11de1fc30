/*
 * Declares the view fields and three bindable variables for the book reviews row: a content flag,
 * a RequestState and a ReviewsViewModel. It also gives static factories that inflate or bind
 * R.layout.item_book_details_reviews. The short factories pass DataBindingUtil's default component
 * to the deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * and cast the result. Each setter is abstract, so a subclass stores the value and refreshes the
 * views.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.viewmodel.ReviewsViewModel;

public abstract class ItemBookDetailsReviewsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  /**
   * The placeholder is the binding of an included layout, not a plain view, so its own views are
   * reached through that binding's fields.
   */
  @NonNull
  public final PlaceholderListReviewsHorizontalBinding listPlaceholder;

  @NonNull
  public final RatingBar ownRatingBar;

  @NonNull
  public final TextView ratingsTitleTextView;

  @NonNull
  public final View separator;

  @NonNull
  public final Button showAllCommentsButton;

  @NonNull
  public final Button writeCommentButton;

  /**
   * Starts as false until setHasContent runs; getHasContent only returns the stored value.
   */
  @Bindable
  protected boolean mHasContent;

  /**
   * Stays null until setRequestState is called, so getRequestState can return null.
   */
  @Bindable
  protected RequestState mRequestState;

  @Bindable
  protected ReviewsViewModel mVm;

  /**
   * The subclass passes in every view it mapped from the layout, including the placeholder's
   * binding, and each is stored in its final field.
   */
  protected ItemBookDetailsReviewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, RecyclerView commentsRecyclerView,
      PlaceholderListReviewsHorizontalBinding listPlaceholder, RatingBar ownRatingBar,
      TextView ratingsTitleTextView, View separator, Button showAllCommentsButton,
      Button writeCommentButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.commentsRecyclerView = commentsRecyclerView;
    this.listPlaceholder = listPlaceholder;
    this.ownRatingBar = ownRatingBar;
    this.ratingsTitleTextView = ratingsTitleTextView;
    this.separator = separator;
    this.showAllCommentsButton = showAllCommentsButton;
    this.writeCommentButton = writeCommentButton;
  }

  public abstract void setHasContent(boolean hasContent);

  public boolean getHasContent() {
    return mHasContent;
  }

  public abstract void setRequestState(@Nullable RequestState requestState);

  @Nullable
  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setVm(@Nullable ReviewsViewModel vm);

  @Nullable
  public ReviewsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemBookDetailsReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookDetailsReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's root element are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookDetailsReviewsBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated item_book_details_reviews layout, since
    // the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailsReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBookDetailsReviewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_book_details_reviews, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailsReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemBookDetailsReviewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_book_details_reviews, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailsReviewsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBookDetailsReviewsBinding)ViewDataBinding.bind(component, view, R.layout.item_book_details_reviews);
  }
}
