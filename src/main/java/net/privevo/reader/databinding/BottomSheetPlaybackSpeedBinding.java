/*
 * Base type of the playback-speed sheet's binding. It exposes the radio group and title and stores
 * the two bindable variables. Their setters are left abstract so the implementation can mark its
 * dirty flags and rebind. Getters return whatever was last set, null until then. The static
 * inflate and bind factories all resolve to bottom_sheet_playback_speed; the overloads without a
 * component use DataBindingUtil's default component.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.BottomSheetPlaybackSpeedViewModel;

/**
 * The playback speed sheet: the button of the view model's rate is checked and each button reports to clickListener.
 */
public abstract class BottomSheetPlaybackSpeedBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected BottomSheetPlaybackSpeedViewModel mViewModel;

  /**
   * One listener serves every speed button in the implementation.
   */
  @Bindable
  protected OnClickListener mClickListener;

  protected BottomSheetPlaybackSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup,
      TextView titleTextView) {
    // The implementation passes 0 observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract so the implementation can record the change in its dirty flags before asking for a
   * rebind.
   */
  public abstract void setViewModel(@Nullable BottomSheetPlaybackSpeedViewModel viewModel);

  @Nullable
  public BottomSheetPlaybackSpeedViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static BottomSheetPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<BottomSheetPlaybackSpeedBinding>inflateInternal(inflater, R.layout.bottom_sheet_playback_speed, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach; the caller adds the view.
    return ViewDataBinding.<BottomSheetPlaybackSpeedBinding>inflateInternal(inflater, R.layout.bottom_sheet_playback_speed, null, false, component);
  }

  public static BottomSheetPlaybackSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPlaybackSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout.
    return (BottomSheetPlaybackSpeedBinding)bind(component, view, R.layout.bottom_sheet_playback_speed);
  }
}
