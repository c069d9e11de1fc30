/*
 * Gives callers a typed handle on the rating dialog layout, either by inflating rate_dialog or by
 * binding a view already inflated from it. Every path ends in ViewDataBinding, and the overloads
 * without a component use DataBindingUtil's default component. The class exposes five views and
 * four variables: the edited rate, the user's own review, whether the rate was edited, and the
 * request state. Each variable has a getter here and an abstract setter, and the protected fields
 * behind the getters are left for the subclass to fill.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.data.model.Review;

public abstract class RateDialogBinding extends ViewDataBinding {

  /**
   * Returns null while no rate has been edited. The subclass then shows the own review's rating
   * instead.
   */
  public java.lang.Integer getEditedRate() {
    return mEditedRate;
  }
  public net.privevo.reader.data.model.Review getOwnReview() {
    return mOwnReview;
  }
  /**
   * A plain boolean, so it reads false until it is set.
   */
  public boolean getRateIsEdited() {
    return mRateIsEdited;
  }
  public net.privevo.reader.data.model.RequestState getRequestState() {
    return mRequestState;
  }

  protected Integer mEditedRate;
  protected Review mOwnReview;
  protected boolean mRateIsEdited;
  protected RequestState mRequestState;

  /**
   * Views arrive already located by the subclass. The local field count is the number of
   * observable slots the base class reserves.
   */
  protected RateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button doneButton, RatingBar ownRatingBar, TextView tapToRateTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.ownRatingBar = ownRatingBar;
    this.tapToRateTextView = tapToRateTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setEditedRate(@Nullable java.lang.Integer EditedRate);
  public abstract void setOwnReview(@Nullable net.privevo.reader.data.model.Review OwnReview);
  public abstract void setRateIsEdited(boolean RateIsEdited);
  public abstract void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState);

  // view fields
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final Button doneButton;
  @NonNull
  public final RatingBar ownRatingBar;
  @NonNull
  public final TextView tapToRateTextView;
  @NonNull
  public final TextView titleTextView;

  /**
   * Inflates with no parent and without attaching the new tree.
   */
  public static RateDialogBinding inflate(
    @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object bindingComponent) {
    return (RateDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rate_dialog, null, false, bindingComponent);
  }

  @Deprecated
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (RateDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rate_dialog, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from rate_dialog instead of creating a new one.
   */
  public static RateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RateDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (RateDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.rate_dialog);
  }

}
