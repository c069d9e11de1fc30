/*
 * Declares the views and bound variables of the book count layout, plus the static entry points
 * that create a binding for it. The inflate and bind variants without a component pass
 * DataBindingUtil's default component on. Each inflate variant ends in
 * ViewDataBinding.inflateInternal with R.layout.book_count, and bind(view, component) ends in
 * ViewDataBinding's bind with that layout. Setters are abstract so each implementation can mark
 * its own dirty bit. Getters just return the protected field, which is null until a setter runs.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public abstract class BookCountBinding extends ViewDataBinding {
  public final TextView bookCountTextView;

  public final Button countButton;

  public final Button viewFormatButton;

  public final ImageView viewFormatImageView;

  /**
   * The variable fields are protected so the implementation can write them in its setters and read
   * them during a binding pass.
   */
  protected Integer mBookCount;

  protected Boolean mHasSorting;

  protected RequestState mRequestState;

  protected String mViewFormatId;

  /**
   * _localFieldCount tells the base class how many observed fields this layout tracks.
   */
  protected BookCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookCountTextView, Button countButton, Button viewFormatButton,
      ImageView viewFormatImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCountTextView = bookCountTextView;
    this.countButton = countButton;
    this.viewFormatButton = viewFormatButton;
    this.viewFormatImageView = viewFormatImageView;
  }

  public abstract void setBookCount(Integer bookCount);

  public Integer getBookCount() {
    return mBookCount;
  }

  public abstract void setHasSorting(Boolean hasSorting);

  public Boolean getHasSorting() {
    return mHasSorting;
  }

  public abstract void setRequestState(RequestState requestState);

  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setViewFormatId(String viewFormatId);

  public String getViewFormatId() {
    return mViewFormatId;
  }

  public static BookCountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BookCountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookCountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<BookCountBinding>inflateInternal(inflater, R.layout.book_count, root, attachToRoot, component);
  }

  @Deprecated
  public static BookCountBinding inflate(LayoutInflater inflater,
      Object component) {
    // This variant inflates with no parent and without attaching, so no parent layout params are
    // applied.
    return ViewDataBinding.<BookCountBinding>inflateInternal(inflater, R.layout.book_count, null, false, component);
  }

  public static BookCountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookCountBinding bind(View view, Object component) {
    return (BookCountBinding)bind(component, view, R.layout.book_count);
  }
}
