/*
 * Holds typed references to the views of the book list row layout, four bindable variables, and
 * the static ways to get an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.list_item_book, and every bind overload wraps a
 * view that already exists. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Each variable is kept in a protected field with a public
 * getter, while its setter is abstract, so a subclass decides how a change leads to a rebind.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.BookListItemViewModel;

/**
 * The constructor only stores the views a subclass passes in; no variable is given a value here.
 */
public abstract class ListItemBookBinding extends ViewDataBinding {
  @NonNull
  public final Button authorsButton;

  @NonNull
  public final FrameLayout authorsButtonHolder;

  @NonNull
  public final ProgressBar bookBorrowProgressBar;

  @NonNull
  public final ImageView bookImageView;

  @NonNull
  public final RatingBar bookRatingBar;

  @NonNull
  public final TextView bookSubtitleTextView;

  @NonNull
  public final TextView bookTitleTextView;

  @NonNull
  public final ImageView bookTypeImageView;

  @NonNull
  public final TextView languageCodeTextView;

  /**
   * This is a nested binding for an included separator layout, not a View, so its own views are
   * reached through it.
   */
  @NonNull
  public final SeparatorNewBooksBinding newBooksSectionSeparator;

  @NonNull
  public final ImageButton overflowButton;

  @NonNull
  public final TextView ratingCountTextView;

  @NonNull
  public final ProgressBar readingProgressBar;

  @NonNull
  public final View separator;

  @NonNull
  public final Button seriesButton;

  @NonNull
  public final ImageView seriesImageView;

  @NonNull
  public final TextView withdrawnTextView;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected android.view.View.OnLongClickListener mLongClickListener;

  @Bindable
  protected java.lang.String mNewBooksHeaderTitle;

  @Bindable
  protected BookListItemViewModel mViewModel;

  protected ListItemBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button authorsButton, FrameLayout authorsButtonHolder, ProgressBar bookBorrowProgressBar,
      ImageView bookImageView, RatingBar bookRatingBar, TextView bookSubtitleTextView,
      TextView bookTitleTextView, ImageView bookTypeImageView, TextView languageCodeTextView,
      SeparatorNewBooksBinding newBooksSectionSeparator, ImageButton overflowButton,
      TextView ratingCountTextView, ProgressBar readingProgressBar, View separator,
      Button seriesButton, ImageView seriesImageView, TextView withdrawnTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorsButton = authorsButton;
    this.authorsButtonHolder = authorsButtonHolder;
    this.bookBorrowProgressBar = bookBorrowProgressBar;
    this.bookImageView = bookImageView;
    this.bookRatingBar = bookRatingBar;
    this.bookSubtitleTextView = bookSubtitleTextView;
    this.bookTitleTextView = bookTitleTextView;
    this.bookTypeImageView = bookTypeImageView;
    this.languageCodeTextView = languageCodeTextView;
    this.newBooksSectionSeparator = newBooksSectionSeparator;
    this.overflowButton = overflowButton;
    this.ratingCountTextView = ratingCountTextView;
    this.readingProgressBar = readingProgressBar;
    this.separator = separator;
    this.seriesButton = seriesButton;
    this.seriesImageView = seriesImageView;
    this.withdrawnTextView = withdrawnTextView;
  }

  /**
   * The matching getter returns the last value a subclass stored, or null if none has been set.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setLongClickListener(@Nullable android.view.View.OnLongClickListener longClickListener);

  @Nullable
  public android.view.View.OnLongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  public abstract void setNewBooksHeaderTitle(@Nullable java.lang.String newBooksHeaderTitle);

  @Nullable
  public java.lang.String getNewBooksHeaderTitle() {
    return mNewBooksHeaderTitle;
  }

  public abstract void setViewModel(@Nullable BookListItemViewModel viewModel);

  @Nullable
  public BookListItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ListItemBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, the same as passing a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a ViewDataBinding, and this cast depends on list_item_book mapping
    // to a subclass of this type.
    return (ListItemBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_book, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_book without creating new views.
   */
  public static ListItemBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBookBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls the protected ViewDataBinding.bind with the layout id, so the view is matched
    // against list_item_book.
    return (ListItemBookBinding)bind(component, view, R.layout.list_item_book);
  }
}
