/*
 * Declares the typed view handles and the two bindable variables for the book menu bottom sheet,
 * plus the static entry points that inflate or bind the bottom_sheet_book_menu layout. A subclass
 * receives the views already resolved through the constructor and implements setRequestState and
 * setVm, which store into mRequestState and mVm. The getters just return those fields. Every
 * inflate and bind overload without a component argument forwards with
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
import net.privevo.reader.viewmodel.BottomSheetBookMenuViewModel;

public abstract class BottomSheetBookMenuBinding extends ViewDataBinding {
  /**
   * Each view handle is final and set once in the constructor, so it always refers to the view
   * passed in at construction.
   */
  @NonNull
  public final Button borrowButton;

  @NonNull
  public final Button markAsReadButton;

  @NonNull
  public final Button markButton;

  @NonNull
  public final Button rateButton;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final View separator;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button toMyListsButton;

  @NonNull
  public final Button uninterestingButton;

  /**
   * Held here so that getRequestState can read it; only a subclass setter writes it, and null is
   * allowed.
   */
  @Bindable
  protected RequestState mRequestState;

  @Bindable
  protected BottomSheetBookMenuViewModel mVm;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding and tells it how many observable slots the
   * subclass will register.
   */
  protected BottomSheetBookMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button borrowButton, Button markAsReadButton, Button markButton, Button rateButton,
      Button removeButton, View separator, Button shareButton, TextView titleTextView,
      Button toMyListsButton, Button uninterestingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borrowButton = borrowButton;
    this.markAsReadButton = markAsReadButton;
    this.markButton = markButton;
    this.rateButton = rateButton;
    this.removeButton = removeButton;
    this.separator = separator;
    this.shareButton = shareButton;
    this.titleTextView = titleTextView;
    this.toMyListsButton = toMyListsButton;
    this.uninterestingButton = uninterestingButton;
  }

  /**
   * The implementation shown below stores the value, sets its dirty bit and schedules a rebind.
   */
  public abstract void setRequestState(@Nullable RequestState requestState);

  @Nullable
  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setVm(@Nullable BottomSheetBookMenuViewModel vm);

  @Nullable
  public BottomSheetBookMenuViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static BottomSheetBookMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetBookMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBookMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a binding whose root view has no parent.
    return ViewDataBinding.<BottomSheetBookMenuBinding>inflateInternal(inflater, R.layout.bottom_sheet_book_menu, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetBookMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBookMenuBinding>inflateInternal(inflater, R.layout.bottom_sheet_book_menu, root, attachToRoot, component);
  }

  public static BottomSheetBookMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBookMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bottom_sheet_book_menu layout; the framework result is cast
    // to this type.
    return (BottomSheetBookMenuBinding)bind(component, view, R.layout.bottom_sheet_book_menu);
  }
}
