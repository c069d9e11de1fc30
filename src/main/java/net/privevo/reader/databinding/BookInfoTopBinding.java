/*
 * Holds the view references and bindable variables for the book_info_top layout and offers static
 * factories that inflate that layout or attach to an existing view. The views are handed to the
 * constructor and stored in final fields. The three @Bindable variables (a BookDetailsViewModel,
 * an image-loaded flag and a rating) have getters here, and their setters are abstract, so a
 * subclass decides how a change turns into a rebind. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.book_info_top. Overloads that take no component
 * use DataBindingUtil.getDefaultComponent().
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.BookDetailsViewModel;

public abstract class BookInfoTopBinding extends ViewDataBinding {
  @NonNull
  public final Button authorsButton;

  @NonNull
  public final FrameLayout authorsButtonHolder;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ProgressBar bookBorrowProgressBar;

  @NonNull
  public final MaterialCardView bookImageView;

  @NonNull
  public final RatingBar bookRatingBar;

  @NonNull
  public final TextView bookRatingCountTextView;

  @NonNull
  public final ImageView bookTypeImageView;

  @NonNull
  public final Button borrowButton;

  @NonNull
  public final Button buttonRatingsTop;

  @NonNull
  public final ConstraintLayout headerBookInfoRoot;

  @NonNull
  public final Button listenButton;

  @NonNull
  public final TextView ratingCountTextView;

  @NonNull
  public final Button readButton;

  @NonNull
  public final FrameLayout readListenButtons;

  @NonNull
  public final ProgressBar readingProgressBar;

  /**
   * Typed as a plain View rather than Button, so code that sets its text has to cast it first.
   */
  @NonNull
  public final View seriesButton;

  @NonNull
  public final ImageView seriesImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView withdrawnTextView;

  /**
   * Read by getBookInfoViewModel and written only by the subclass setter; it is the source for
   * nearly every view value in the layout.
   */
  @Bindable
  protected BookDetailsViewModel mBookInfoViewModel;

  /**
   * Backing field for getImageIsLoaded, assigned by the subclass implementation of
   * setImageIsLoaded.
   */
  @Bindable
  protected boolean mImageIsLoaded;

  /**
   * Backing field for getRating; a value of 0 and any nonzero value are shown differently by the
   * views that display the rating.
   */
  @Bindable
  protected float mRating;

  /**
   * _localFieldCount tells the ViewDataBinding superclass how many observable slots to reserve for
   * this binding, and the views are stored once here and never reassigned.
   */
  protected BookInfoTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button authorsButton, FrameLayout authorsButtonHolder, Barrier barrier, Barrier barrier2,
      ProgressBar bookBorrowProgressBar, MaterialCardView bookImageView, RatingBar bookRatingBar,
      TextView bookRatingCountTextView, ImageView bookTypeImageView, Button borrowButton,
      Button buttonRatingsTop, ConstraintLayout headerBookInfoRoot, Button listenButton,
      TextView ratingCountTextView, Button readButton, FrameLayout readListenButtons,
      ProgressBar readingProgressBar, View seriesButton, ImageView seriesImageView,
      TextView subtitleTextView, TextView titleTextView, TextView withdrawnTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorsButton = authorsButton;
    this.authorsButtonHolder = authorsButtonHolder;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.bookBorrowProgressBar = bookBorrowProgressBar;
    this.bookImageView = bookImageView;
    this.bookRatingBar = bookRatingBar;
    this.bookRatingCountTextView = bookRatingCountTextView;
    this.bookTypeImageView = bookTypeImageView;
    this.borrowButton = borrowButton;
    this.buttonRatingsTop = buttonRatingsTop;
    this.headerBookInfoRoot = headerBookInfoRoot;
    this.listenButton = listenButton;
    this.ratingCountTextView = ratingCountTextView;
    this.readButton = readButton;
    this.readListenButtons = readListenButtons;
    this.readingProgressBar = readingProgressBar;
    this.seriesButton = seriesButton;
    this.seriesImageView = seriesImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.withdrawnTextView = withdrawnTextView;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind along with storing the
   * value.
   */
  public abstract void setBookInfoViewModel(@Nullable BookDetailsViewModel bookInfoViewModel);

  public BookDetailsViewModel getBookInfoViewModel() {
    return mBookInfoViewModel;
  }

  public abstract void setImageIsLoaded(boolean imageIsLoaded);

  public boolean getImageIsLoaded() {
    return mImageIsLoaded;
  }

  public abstract void setRating(float rating);

  public float getRating() {
    return mRating;
  }

  /**
   * Inflates with no parent and uses the default binding component, so the caller must add the
   * returned root view to a hierarchy itself.
   */
  @NonNull
  public static BookInfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated views are added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static BookInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component instead of the default; the other inflate overloads that
   * need a parent delegate here.
   */
  @NonNull
  @Deprecated
  public static BookInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookInfoTopBinding>inflateInternal(inflater, R.layout.book_info_top, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the views come back detached.
   */
  @NonNull
  @Deprecated
  public static BookInfoTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BookInfoTopBinding>inflateInternal(inflater, R.layout.book_info_top, null, false, component);
  }

  /**
   * Binds to a view that already holds the book_info_top layout instead of inflating a new one.
   */
  public static BookInfoTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookInfoTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding, because the superclass returns a
    // general ViewDataBinding.
    return (BookInfoTopBinding)bind(component, view, R.layout.book_info_top);
  }
}
