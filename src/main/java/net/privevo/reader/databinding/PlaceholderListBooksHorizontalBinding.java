/*
 * Declares the binding type for the placeholder_list_books_horizontal layout. It exposes the retry
 * button and the loading-state text, stores four variables (whether content exists, a loading item
 * resource, the request state and a horizontal flag) and leaves each setter abstract for the
 * implementation. The static inflate and bind overloads resolve
 * R.layout.placeholder_list_books_horizontal, and the short ones use DataBindingUtil's default
 * component.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public abstract class PlaceholderListBooksHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final Button errorRetryButton;

  @NonNull
  public final TextView loadingStateTextView;

  /**
   * mHasContent and mIsHorizontal default to false, and mLoadingItemRes and mRequestState default
   * to null, until a setter runs; the getters return the stored values unchanged.
   */
  protected boolean mHasContent;

  protected Integer mLoadingItemRes;

  protected RequestState mRequestState;

  protected boolean mIsHorizontal;

  protected PlaceholderListBooksHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button errorRetryButton, TextView loadingStateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorRetryButton = errorRetryButton;
    this.loadingStateTextView = loadingStateTextView;
  }

  /**
   * The setters are abstract so the implementation decides which values mark dirty bits and
   * trigger a rebind.
   */
  public abstract void setHasContent(boolean hasContent);

  public boolean getHasContent() {
    return mHasContent;
  }

  public abstract void setLoadingItemRes(Integer loadingItemRes);

  public Integer getLoadingItemRes() {
    return mLoadingItemRes;
  }

  public abstract void setRequestState(RequestState requestState);

  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setIsHorizontal(boolean isHorizontal);

  public boolean getIsHorizontal() {
    return mIsHorizontal;
  }

  @NonNull
  public static PlaceholderListBooksHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaceholderListBooksHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaceholderListBooksHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent; with attachToRoot true the view is added to it, and with
    // false the parent only supplies layout parameters.
    return ViewDataBinding.<PlaceholderListBooksHorizontalBinding>inflateInternal(inflater, R.layout.placeholder_list_books_horizontal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlaceholderListBooksHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlaceholderListBooksHorizontalBinding>inflateInternal(inflater, R.layout.placeholder_list_books_horizontal, null, false, component);
  }

  public static PlaceholderListBooksHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaceholderListBooksHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from placeholder_list_books_horizontal.
    return (PlaceholderListBooksHorizontalBinding)bind(component, view, R.layout.placeholder_list_books_horizontal);
  }
}
