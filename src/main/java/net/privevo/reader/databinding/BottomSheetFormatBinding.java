/*
 * Declares the view handles and the viewModel variable for the format sheet, which has three radio
 * buttons, a RadioGroup and a title. It also provides static factories for the bottom_sheet_format
 * layout. A subclass supplies the views through the constructor and implements setViewModel, while
 * getViewModel returns the stored field. Overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent().
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.BottomSheetFormatViewModel;

public abstract class BottomSheetFormatBinding extends ViewDataBinding {
  /**
   * All three option handles are RadioButton instances even though their names end in CheckBox.
   */
  @NonNull
  public final RadioButton audiobooksCheckBox;

  @NonNull
  public final RadioButton booksAndAudiobooksCheckBox;

  @NonNull
  public final RadioButton booksCheckBox;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written only by the subclass setter; null is allowed.
   */
  @Bindable
  protected BottomSheetFormatViewModel mViewModel;

  /**
   * The handles are final and set once here; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected BottomSheetFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton audiobooksCheckBox, RadioButton booksAndAudiobooksCheckBox,
      RadioButton booksCheckBox, RadioGroup radioGroup, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audiobooksCheckBox = audiobooksCheckBox;
    this.booksAndAudiobooksCheckBox = booksAndAudiobooksCheckBox;
    this.booksCheckBox = booksCheckBox;
    this.radioGroup = radioGroup;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewModel(@Nullable BottomSheetFormatViewModel viewModel);

  @Nullable
  public BottomSheetFormatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a root view with no parent.
    return ViewDataBinding.<BottomSheetFormatBinding>inflateInternal(inflater, R.layout.bottom_sheet_format, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetFormatBinding>inflateInternal(inflater, R.layout.bottom_sheet_format, root, attachToRoot, component);
  }

  public static BottomSheetFormatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetFormatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bottom_sheet_format layout; the framework result is cast to
    // this type.
    return (BottomSheetFormatBinding)bind(component, view, R.layout.bottom_sheet_format);
  }
}
