/*
 * Declares the typed binding for the book_no_zero_count layout. It holds final references to the
 * count text, two buttons and the format icon, and keeps the four bindable inputs in protected
 * fields. Their setters are abstract, so the concrete subclass decides how each change marks views
 * for rebinding. Every static inflate and bind helper ends in the library's inflateInternal or
 * bind with the same layout id, which builds the concrete class. A caller either inflates a fresh
 * view tree or wraps one already inflated from this layout.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public abstract class BookNoZeroCountBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookCountTextView;

  @NonNull
  public final Button countButton;

  @NonNull
  public final Button viewFormatButton;

  @NonNull
  public final ImageView viewFormatImageView;

  /**
   * Backing fields for the getters below; each stays null until its setter runs, and the subclass
   * reads them when it rebinds.
   */
  protected Integer mBookCount;

  protected Boolean mHasSorting;

  protected RequestState mRequestState;

  protected String mViewFormatId;

  protected BookNoZeroCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookCountTextView, Button countButton, Button viewFormatButton,
      ImageView viewFormatImageView) {
    // The view references are final and assigned only here, so they always point at the views of
    // the tree this binding was built for.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCountTextView = bookCountTextView;
    this.countButton = countButton;
    this.viewFormatButton = viewFormatButton;
    this.viewFormatImageView = viewFormatImageView;
  }

  @NonNull
  public static BookNoZeroCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the globally set default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookNoZeroCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public Integer getBookCount() {
    return mBookCount;
  }

  public abstract void setBookCount(@Nullable Integer bookCount);

  @Nullable
  public Boolean getHasSorting() {
    return mHasSorting;
  }

  public abstract void setHasSorting(@Nullable Boolean hasSorting);

  @Nullable
  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setRequestState(@Nullable RequestState requestState);

  @Nullable
  public String getViewFormatId() {
    return mViewFormatId;
  }

  public abstract void setViewFormatId(@Nullable String viewFormatId);

  @Deprecated
  @NonNull
  public static BookNoZeroCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component; the non-deprecated overloads pass the
    // default component into it.
    return (BookNoZeroCountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.book_no_zero_count, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookNoZeroCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BookNoZeroCountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.book_no_zero_count, null, false, component);
  }

  /**
   * Wraps a view already inflated from book_no_zero_count instead of inflating a new one.
   */
  public static BookNoZeroCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookNoZeroCountBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookNoZeroCountBinding)bind(component, view, R.layout.book_no_zero_count);
  }
}
