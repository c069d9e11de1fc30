/*
 * Declares the binding for the horizontal review-list placeholder layout: three views exposed as
 * public fields, two bindable values (a request state and a content flag), and static factories
 * that inflate or attach the layout. The abstract setters are implemented by
 * PlaceholderListReviewsHorizontalBindingImpl, which turns the two values into view visibility.
 * The getters here read the protected fields those setters fill. Callers either inflate a fresh
 * view or bind to one already inflated from the same layout, then set both values.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public abstract class PlaceholderListReviewsHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final Button errorRetryButton;

  @NonNull
  public final Button firstToCommentButton;

  /**
   * Read by the subclass when bindings run. Null is allowed and is treated there as neither
   * pending nor successful.
   */
  @Bindable
  protected RequestState mRequestState;

  /**
   * Defaults to false, so until it is set the placeholder behaves as if the list has no content.
   */
  @Bindable
  protected boolean mHasContent;

  protected PlaceholderListReviewsHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorMessageTextView, Button errorRetryButton,
      Button firstToCommentButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessageTextView = errorMessageTextView;
    this.errorRetryButton = errorRetryButton;
    this.firstToCommentButton = firstToCommentButton;
  }

  public abstract void setRequestState(@Nullable RequestState requestState);

  @Nullable
  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setHasContent(boolean hasContent);

  public boolean getHasContent() {
    return mHasContent;
  }

  /**
   * Uses the default component registered with DataBindingUtil. With attachToRoot false, the
   * parent only supplies layout parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static PlaceholderListReviewsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaceholderListReviewsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.placeholder_list_reviews_horizontal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no parent layout parameters
   * until the caller adds it.
   */
  @NonNull
  public static PlaceholderListReviewsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaceholderListReviewsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlaceholderListReviewsHorizontalBinding>inflateInternal(inflater, R.layout.placeholder_list_reviews_horizontal, null, false, component);
  }

  /**
   * Attaches to a view already inflated from placeholder_list_reviews_horizontal instead of
   * inflating a new one.
   */
  public static PlaceholderListReviewsHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaceholderListReviewsHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PlaceholderListReviewsHorizontalBinding)bind(component, view, R.layout.placeholder_list_reviews_horizontal);
  }
}
