/*
 * Declares the typed binding for the bottom_sheet_authors layout: a title, a separator view and a
 * LinearLayout, with one bindable BottomSheetAuthorsMenuViewModel input kept in mVm. The static
 * helpers all inflate or wrap views of that single layout id through the data binding library,
 * which supplies the concrete subclass that implements setVm. Callers keep the returned binding to
 * reach the three views and to set the model.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.BottomSheetAuthorsMenuViewModel;

public abstract class BottomSheetAuthorsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout authorsLinearLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleTextView;

  /**
   * Returned by getVm; setVm is abstract, so only a subclass assigns it, and it stays null until
   * then.
   */
  protected BottomSheetAuthorsMenuViewModel mVm;

  protected BottomSheetAuthorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout authorsLinearLayout, View separator, TextView titleTextView) {
    // The three view references are final and set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorsLinearLayout = authorsLinearLayout;
    this.separator = separator;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static BottomSheetAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the globally set default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetAuthorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public BottomSheetAuthorsMenuViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable BottomSheetAuthorsMenuViewModel vm);

  @Deprecated
  @NonNull
  public static BottomSheetAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component; the public overloads pass the default
    // component into it.
    return (BottomSheetAuthorsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_authors, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomSheetAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BottomSheetAuthorsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_authors, null, false, component);
  }

  /**
   * Wraps an existing view of bottom_sheet_authors instead of inflating a new one.
   */
  public static BottomSheetAuthorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAuthorsBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetAuthorsBinding)bind(component, view, R.layout.bottom_sheet_authors);
  }
}
