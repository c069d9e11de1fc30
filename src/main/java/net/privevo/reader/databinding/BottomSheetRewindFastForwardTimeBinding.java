/*
 * Holds typed view references and bindable variables for the bottom_sheet_rewind_fast_forward_time
 * layout: a header container with a title, a scroll view, a radio group of four skip-time radio
 * buttons, and four separators. The click listener, title and view model are stored in protected
 * fields. Their setters are abstract so a subclass decides how a change is applied, while the
 * getters only return the stored field. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with this layout's id, using the default binding
 * component when the caller gives none.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.PlayerSettingsViewModel;

/**
 * Abstract, so it cannot be created directly; a subclass finds the views and passes them to the
 * constructor.
 */
public abstract class BottomSheetRewindFastForwardTimeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final RadioButton skipTimeFifteenSeconds;

  @NonNull
  public final RadioButton skipTimeFortyFiveSeconds;

  @NonNull
  public final RadioButton skipTimeSixtySeconds;

  @NonNull
  public final RadioButton skipTimeThirtySeconds;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written by the subclass setter before it schedules a rebind, so getClickListener returns the
   * latest value even while a rebind is still pending.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected String mTitle;

  @Bindable
  protected PlayerSettingsViewModel mViewModel;

  /**
   * The view arguments must arrive in exactly this order, because the subclass casts them out of
   * its bindings array by position. _localFieldCount tells ViewDataBinding how many observable
   * fields it must track.
   */
  protected BottomSheetRewindFastForwardTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout headerContainer, RadioGroup radioGroup,
      NestedScrollView scrollView, View separator, View separator2, View separator3,
      View separator4, RadioButton skipTimeFifteenSeconds, RadioButton skipTimeFortyFiveSeconds,
      RadioButton skipTimeSixtySeconds, RadioButton skipTimeThirtySeconds,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.separator = separator;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.skipTimeFifteenSeconds = skipTimeFifteenSeconds;
    this.skipTimeFortyFiveSeconds = skipTimeFortyFiveSeconds;
    this.skipTimeSixtySeconds = skipTimeSixtySeconds;
    this.skipTimeThirtySeconds = skipTimeThirtySeconds;
    this.titleTextView = titleTextView;
  }

  /**
   * A call only records the listener; the radio buttons receive it on the next binding pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Replacing the view model is what causes the checked radio button to be read again.
   */
  public abstract void setViewModel(@Nullable PlayerSettingsViewModel viewModel);

  @Nullable
  public PlayerSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static BottomSheetRewindFastForwardTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetRewindFastForwardTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed straight through to inflateInternal along with the fixed
   * layout id.
   */
  @NonNull
  @Deprecated
  public static BottomSheetRewindFastForwardTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetRewindFastForwardTimeBinding>inflateInternal(inflater, R.layout.bottom_sheet_rewind_fast_forward_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetRewindFastForwardTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the inflated view has no parent and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<BottomSheetRewindFastForwardTimeBinding>inflateInternal(inflater, R.layout.bottom_sheet_rewind_fast_forward_time, null, false, component);
  }

  /**
   * The view must be the root of this layout; bind with the default component looks up or creates
   * the matching binding.
   */
  public static BottomSheetRewindFastForwardTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetRewindFastForwardTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind result is cast to this type. The cast only works if the view was inflated
    // from this layout.
    return (BottomSheetRewindFastForwardTimeBinding)bind(component, view, R.layout.bottom_sheet_rewind_fast_forward_time);
  }
}
