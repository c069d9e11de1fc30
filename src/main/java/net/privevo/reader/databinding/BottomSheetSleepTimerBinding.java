/*
 * Holds typed view references and two bindable variables for the bottom_sheet_sleep_timer layout.
 * The layout has a header container with a title, a scroll view, a radio group of eleven radio
 * buttons, a time picker, a done button and eleven separators. The click listener and view model
 * live in protected fields that a subclass writes through its implementations of the abstract
 * setters, while the getters only return them. The static inflate and bind factories all resolve
 * to ViewDataBinding.inflateInternal or bind with this layout's id, falling back to the default
 * binding component.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.BottomSheetSleepTimerViewModel;

/**
 * Abstract; a subclass locates the views and passes them in through the constructor.
 */
public abstract class BottomSheetSleepTimerBinding extends ViewDataBinding {
  /**
   * Typed RadioButton, like every other field here whose name ends in CheckBox.
   */
  @NonNull
  public final RadioButton afterCurrentTrackCheckBox;

  @NonNull
  public final RadioButton customTimeCheckBox;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RadioButton fifteenMinutesCheckBox;

  @NonNull
  public final RadioButton fiveMinutesCheckBox;

  @NonNull
  public final RadioButton fortyFiveMinutesCheckBox;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final RadioButton inactiveCheckBox;

  @NonNull
  public final RadioButton ninetyMinutesCheckBox;

  @NonNull
  public final RadioButton oneHundredAndTwentyCheckBox;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator10;

  @NonNull
  public final View separator11;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final View separator6;

  @NonNull
  public final View separator7;

  @NonNull
  public final View separator8;

  @NonNull
  public final View separator9;

  @NonNull
  public final RadioButton sixtyMinutesCheckBox;

  @NonNull
  public final RadioButton tenMinutesCheckBox;

  @NonNull
  public final RadioButton thirtyMinutesCheckBox;

  /**
   * Non-null and present whichever radio button is checked; this class does not control whether it
   * is shown.
   */
  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stored for the subclass to apply to views; reading it through getClickListener never triggers
   * a rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The bindable view model for this sheet; getViewModel returns whatever was last set, including
   * null.
   */
  @Bindable
  protected BottomSheetSleepTimerViewModel mViewModel;

  /**
   * Parameters follow lexicographic name order, so separator10 and separator11 come before
   * separator2. A subclass must pass the views in exactly this order or fields will hold the wrong
   * views.
   */
  protected BottomSheetSleepTimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton afterCurrentTrackCheckBox, RadioButton customTimeCheckBox,
      Button doneButton, RadioButton fifteenMinutesCheckBox, RadioButton fiveMinutesCheckBox,
      RadioButton fortyFiveMinutesCheckBox, ConstraintLayout headerContainer,
      RadioButton inactiveCheckBox, RadioButton ninetyMinutesCheckBox,
      RadioButton oneHundredAndTwentyCheckBox, RadioGroup radioGroup, NestedScrollView scrollView,
      View separator, View separator10, View separator11, View separator2, View separator3,
      View separator4, View separator5, View separator6, View separator7, View separator8,
      View separator9, RadioButton sixtyMinutesCheckBox, RadioButton tenMinutesCheckBox,
      RadioButton thirtyMinutesCheckBox, TimePicker timePicker, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterCurrentTrackCheckBox = afterCurrentTrackCheckBox;
    this.customTimeCheckBox = customTimeCheckBox;
    this.doneButton = doneButton;
    this.fifteenMinutesCheckBox = fifteenMinutesCheckBox;
    this.fiveMinutesCheckBox = fiveMinutesCheckBox;
    this.fortyFiveMinutesCheckBox = fortyFiveMinutesCheckBox;
    this.headerContainer = headerContainer;
    this.inactiveCheckBox = inactiveCheckBox;
    this.ninetyMinutesCheckBox = ninetyMinutesCheckBox;
    this.oneHundredAndTwentyCheckBox = oneHundredAndTwentyCheckBox;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.separator = separator;
    this.separator10 = separator10;
    this.separator11 = separator11;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.separator7 = separator7;
    this.separator8 = separator8;
    this.separator9 = separator9;
    this.sixtyMinutesCheckBox = sixtyMinutesCheckBox;
    this.tenMinutesCheckBox = tenMinutesCheckBox;
    this.thirtyMinutesCheckBox = thirtyMinutesCheckBox;
    this.timePicker = timePicker;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract; how and when the listener reaches the views is up to the subclass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract, like setClickListener; the stored value is what getViewModel returns.
   */
  public abstract void setViewModel(@Nullable BottomSheetSleepTimerViewModel viewModel);

  @Nullable
  public BottomSheetSleepTimerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static BottomSheetSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetSleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's component and the fixed layout id to inflateInternal.
    return ViewDataBinding.<BottomSheetSleepTimerBinding>inflateInternal(inflater, R.layout.bottom_sheet_sleep_timer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false for attachToRoot, so the result is not attached to any parent.
    return ViewDataBinding.<BottomSheetSleepTimerBinding>inflateInternal(inflater, R.layout.bottom_sheet_sleep_timer, null, false, component);
  }

  /**
   * The view must be the root of bottom_sheet_sleep_timer; the default component is used.
   */
  public static BottomSheetSleepTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSleepTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result is cast to this type, which only succeeds for a view inflated from this
    // layout.
    return (BottomSheetSleepTimerBinding)bind(component, view, R.layout.bottom_sheet_sleep_timer);
  }
}
