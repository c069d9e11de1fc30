/*
 * Abstract binding for the re-engagement screen. It exposes buttons, texts, an image, a
 * recommendations RecyclerView with a FrameLayout and an empty-state text, and two nested
 * bindings, loadingState and ratingButtons. It also holds three variables, a Review (ownReview), a
 * RequestState and a ReengagementViewModel, which callers set through abstract setters that a
 * concrete subclass implements, while the getters return the last stored value. Instances are
 * created through the inflate and bind factories keyed to R.layout.fragment_reengagement, using
 * the default DataBindingComponent unless a component is passed.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.data.model.Review;
import net.privevo.reader.viewmodel.ReengagementViewModel;

public abstract class FragmentReengagementBinding extends ViewDataBinding {
  public final Button discoverMoreBooksButton;

  /**
   * This is a binding rather than a View, so the child views of the loading-state layout are
   * reached through this object's own fields.
   */
  public final LoadingStateBinding loadingState;

  public final TextView moreBooksTextView;

  /**
   * Also a nested binding; the rating controls are the fields of this object.
   */
  public final RatingButtonsBinding ratingButtons;

  public final Button recommendBookButton;

  public final TextView recommendBooksEmpty;

  public final TextView recommendSubTitleTextView;

  public final TextView recommendTitleTextView;

  public final FrameLayout recommendedBooksContainer;

  public final RecyclerView recommendedBooksRecyclerView;

  public final ImageView shareImageView;

  public final TextView titleTextView;

  protected Review mOwnReview;

  protected RequestState mRequestState;

  protected ReengagementViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks for
   * change callbacks.
   */
  protected FragmentReengagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button discoverMoreBooksButton, LoadingStateBinding loadingState, TextView moreBooksTextView,
      RatingButtonsBinding ratingButtons, Button recommendBookButton,
      TextView recommendBooksEmpty, TextView recommendSubTitleTextView,
      TextView recommendTitleTextView, FrameLayout recommendedBooksContainer,
      RecyclerView recommendedBooksRecyclerView, ImageView shareImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverMoreBooksButton = discoverMoreBooksButton;
    this.loadingState = loadingState;
    this.moreBooksTextView = moreBooksTextView;
    this.ratingButtons = ratingButtons;
    this.recommendBookButton = recommendBookButton;
    this.recommendBooksEmpty = recommendBooksEmpty;
    this.recommendSubTitleTextView = recommendSubTitleTextView;
    this.recommendTitleTextView = recommendTitleTextView;
    this.recommendedBooksContainer = recommendedBooksContainer;
    this.recommendedBooksRecyclerView = recommendedBooksRecyclerView;
    this.shareImageView = shareImageView;
    this.titleTextView = titleTextView;
  }

  public abstract void setOwnReview(Review ownReview);

  public Review getOwnReview() {
    return mOwnReview;
  }

  public abstract void setRequestState(RequestState requestState);

  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setViewModel(ReengagementViewModel viewModel);

  public ReengagementViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is true, the inflated root is added to root.
   */
  public static FragmentReengagementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReengagementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentReengagementBinding>inflateInternal(inflater, R.layout.fragment_reengagement, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is not attached.
   */
  public static FragmentReengagementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReengagementBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentReengagementBinding>inflateInternal(inflater, R.layout.fragment_reengagement, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout instead of inflating a new one.
   */
  public static FragmentReengagementBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReengagementBinding bind(View view, Object component) {
    // Looks up the binding registered for R.layout.fragment_reengagement and narrows it to this
    // type.
    return (FragmentReengagementBinding)bind(component, view, R.layout.fragment_reengagement);
  }
}
