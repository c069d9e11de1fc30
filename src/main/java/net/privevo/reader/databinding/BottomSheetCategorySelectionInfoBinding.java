/*
 * Gives typed access to the five views of the bottom_sheet_category_selection_info layout, either
 * by inflating that layout or by binding to a view already built from it. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, and only
 * those name the layout resource. Each view field is final and is set once through the protected
 * constructor, so a subclass must locate every view before calling it.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

public abstract class BottomSheetCategorySelectionInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView headerEmoji;

  @NonNull
  public final Button selectCategoryButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * The views arrive in a fixed parameter order and are stored unchanged. _localFieldCount tells
   * ViewDataBinding how many observable fields this binding tracks.
   */
  protected BottomSheetCategorySelectionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, TextView descriptionTextView,
      TextView headerEmoji, Button selectCategoryButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.descriptionTextView = descriptionTextView;
    this.headerEmoji = headerEmoji;
    this.selectCategoryButton = selectCategoryButton;
    this.titleTextView = titleTextView;
  }

  /**
   * With attachToRoot true the inflated sheet is added to root. With root null, a detached view
   * tree is built instead.
   */
  @NonNull
  public static BottomSheetCategorySelectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller must add the
   * returned root view wherever it belongs.
   */
  @NonNull
  public static BottomSheetCategorySelectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated instead of building a new one, so that view should come
   * from the same layout.
   */
  @NonNull
  public static BottomSheetCategorySelectionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCategorySelectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCategorySelectionInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_category_selection_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetCategorySelectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCategorySelectionInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_category_selection_info, null, false, component);
  }

  @Deprecated
  @Nullable
  public static BottomSheetCategorySelectionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetCategorySelectionInfoBinding)bind(component, view, R.layout.bottom_sheet_category_selection_info);
  }
}
