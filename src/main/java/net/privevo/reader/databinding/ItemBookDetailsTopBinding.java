/*
 * Declares the typed binding for the top section of book details, exposing the included
 * book-info-top binding and a bindable BookDetailsViewModel. setViewModel is abstract, which
 * leaves rebinding to a subclass, and getViewModel returns the stored field. The static inflate
 * and bind overloads resolve R.layout.item_book_details_top through ViewDataBinding and fall back
 * to the default binding component when none is passed.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.BookDetailsViewModel;

public abstract class ItemBookDetailsTopBinding extends ViewDataBinding {
  /**
   * The included layout's own binding; its views are reached through it rather than as fields
   * here.
   */
  @NonNull
  public final BookInfoTopBinding bookInfoTop;

  /**
   * Null until setViewModel is called; the subclass forwards it to bookInfoTop.
   */
  @Bindable
  protected BookDetailsViewModel mViewModel;

  protected ItemBookDetailsTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookInfoTopBinding bookInfoTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookInfoTop = bookInfoTop;
  }

  public abstract void setViewModel(BookDetailsViewModel viewModel);

  public BookDetailsViewModel getViewModel() {
    return this.mViewModel;
  }

  @NonNull
  public static ItemBookDetailsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookDetailsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is not attached and gets no layout
    // params from a container.
    return ViewDataBinding.<ItemBookDetailsTopBinding>inflateInternal(inflater, R.layout.item_book_details_top, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookDetailsTopBinding>inflateInternal(inflater, R.layout.item_book_details_top, root, attachToRoot, component);
  }

  public static ItemBookDetailsTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailsTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBookDetailsTopBinding)bind(component, view, R.layout.item_book_details_top);
  }
}
