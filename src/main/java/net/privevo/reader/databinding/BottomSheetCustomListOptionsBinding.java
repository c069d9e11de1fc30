/*
 * Declares the view handles and the requestState and title variables for the custom list options
 * sheet, plus static factories for the bottom_sheet_custom_list_options layout. A subclass
 * supplies the resolved views through the constructor and implements both setters. The getters
 * return the stored fields unchanged. Overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class BottomSheetCustomListOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteListButton;

  @NonNull
  public final Button renameListButton;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written only through the abstract setter; null is allowed.
   */
  @Bindable
  protected RequestState mRequestState;

  /**
   * Text destined for titleTextView; written only through setTitle, and null is allowed.
   */
  @Bindable
  protected String mTitle;

  /**
   * The handles are final and assigned once here; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected BottomSheetCustomListOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button deleteListButton, Button renameListButton, View separator,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteListButton = deleteListButton;
    this.renameListButton = renameListButton;
    this.separator = separator;
    this.titleTextView = titleTextView;
  }

  public abstract void setRequestState(@Nullable RequestState requestState);

  @Nullable
  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static BottomSheetCustomListOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetCustomListOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCustomListOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a root view with no parent.
    return ViewDataBinding.<BottomSheetCustomListOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_custom_list_options, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetCustomListOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCustomListOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_custom_list_options, root, attachToRoot, component);
  }

  public static BottomSheetCustomListOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCustomListOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the framework result is cast to this type.
    return (BottomSheetCustomListOptionsBinding)bind(component, view, R.layout.bottom_sheet_custom_list_options);
  }
}
