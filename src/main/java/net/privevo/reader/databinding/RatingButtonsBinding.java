/*
 * Exposes the three views of the rating_buttons layout and the Review they show, along with static
 * ways to create the binding. Each inflate overload ends in inflateInternal with
 * R.layout.rating_buttons, and bind attaches to a view already inflated from that layout. The
 * implementing subclass supplies setOwnReview and decides how the review becomes button labels and
 * a star rating.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Review;

@SuppressWarnings("unchecked")
public abstract class RatingButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button commentButton;

  @NonNull
  public final RatingBar ownRatingBar;

  @NonNull
  public final Button rateButton;

  /**
   * Holds the review last given to setOwnReview. Null means the user has none yet, which the
   * subclass renders as the unrated state.
   */
  @Bindable
  protected Review mOwnReview;

  /**
   * The views arrive already located in the inflated tree. _localFieldCount is the number of
   * observable fields the binding watches.
   */
  protected RatingButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button commentButton, RatingBar ownRatingBar, Button rateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentButton = commentButton;
    this.ownRatingBar = ownRatingBar;
    this.rateButton = rateButton;
  }

  /**
   * Implementations store the review and schedule a rebind rather than writing to the views
   * directly.
   */
  public abstract void setOwnReview(@Nullable Review ownReview);

  @Nullable
  public Review getOwnReview() {
    return mOwnReview;
  }

  @NonNull
  public static RatingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers who never set one get the same result as
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RatingButtonsBinding>inflateInternal(inflater, R.layout.rating_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static RatingButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RatingButtonsBinding>inflateInternal(inflater, R.layout.rating_buttons, null, false, component);
  }

  public static RatingButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the rating_buttons layout, and the generic binding the base class
    // returns is cast to this type.
    return (RatingButtonsBinding)bind(component, view, R.layout.rating_buttons);
  }
}
