/*
 * Base type of the new-features sheet's binding. It holds the sheet's list and confirm button and
 * offers inflate and bind factories. All of them end in the data binding library's inflateInternal
 * or bind, with the bottom_sheet_new_features layout. Overloads without a component use
 * DataBindingUtil's default component; the ones that take a component are deprecated.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.privevo.reader.R;

/**
 * The sheet that lists the new features of a release, with a button that closes it.
 */
public abstract class BottomSheetNewFeaturesBinding extends ViewDataBinding {
  /**
   * Filled from binding slot 1 by BottomSheetNewFeaturesBindingImpl.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from binding slot 2; callers attach the close action themselves.
   */
  @NonNull
  public final Button confirmButton;

  protected BottomSheetNewFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      Button confirmButton) {
    // _localFieldCount is the number of observable slots; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static BottomSheetNewFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetNewFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<BottomSheetNewFeaturesBinding>inflateInternal(inflater, R.layout.bottom_sheet_new_features, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetNewFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetNewFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the view itself.
    return ViewDataBinding.<BottomSheetNewFeaturesBinding>inflateInternal(inflater, R.layout.bottom_sheet_new_features, null, false, component);
  }

  public static BottomSheetNewFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetNewFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (BottomSheetNewFeaturesBinding)bind(component, view, R.layout.bottom_sheet_new_features);
  }
}
