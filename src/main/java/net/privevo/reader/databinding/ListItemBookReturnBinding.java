/*
 * Declares the views of the list_item_book_return layout (an image button, a rating bar and a
 * check image) and holds three variables: the selected book, a click listener and a
 * ReturnBookDialogViewModel. Each variable has an abstract setter for the subclass and a getter
 * that returns the protected field as last stored. The static inflate and bind overloads resolve
 * through ViewDataBinding with R.layout.list_item_book_return, and the ones without a component
 * use DataBindingUtil's default component.
 */
package net.privevo.reader.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Book;
import net.privevo.reader.viewmodel.ReturnBookDialogViewModel;

public abstract class ListItemBookReturnBinding extends ViewDataBinding {
  public final ImageButton bookImageView;

  public final RatingBar bookRatingBar;

  public final ImageView checkedBookImage;

  /**
   * Null until setBookSelected stores a book; getBookSelected returns the last stored reference.
   */
  protected Book mBookSelected;

  /**
   * Null until setClickListener stores a listener.
   */
  protected View.OnClickListener mClickListener;

  /**
   * Null until setViewModel is called; getViewModel returns the stored reference.
   */
  protected ReturnBookDialogViewModel mViewModel;

  /**
   * Stores the three views exactly as passed. The local field count is handed on to
   * ViewDataBinding.
   */
  protected ListItemBookReturnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton bookImageView, RatingBar bookRatingBar, ImageView checkedBookImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImageView = bookImageView;
    this.bookRatingBar = bookRatingBar;
    this.checkedBookImage = checkedBookImage;
  }

  public static ListItemBookReturnBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBookReturnBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters, leaving the adapter to attach
    // the item.
    return ViewDataBinding.<ListItemBookReturnBinding>inflateInternal(inflater, R.layout.list_item_book_return, root, attachToRoot, component);
  }

  public static ListItemBookReturnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBookReturnBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the returned item view is detached.
    return ViewDataBinding.<ListItemBookReturnBinding>inflateInternal(inflater, R.layout.list_item_book_return, null, false, component);
  }

  public static ListItemBookReturnBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBookReturnBinding bind(View view, Object component) {
    // The layout id selects the binding class for view, and the cast narrows the result to this
    // type.
    return (ListItemBookReturnBinding)bind(component, view, R.layout.list_item_book_return);
  }

  /**
   * Implementations store the book in mBookSelected, which getBookSelected returns.
   */
  public abstract void setBookSelected(Book bookSelected);

  public Book getBookSelected() {
    return mBookSelected;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implementations store the view model in mViewModel, which getViewModel returns.
   */
  public abstract void setViewModel(ReturnBookDialogViewModel viewModel);

  public ReturnBookDialogViewModel getViewModel() {
    return mViewModel;
  }
}
