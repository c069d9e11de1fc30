/*
 * Declares the binding for the list_item_theme_horizontal_first layout, which carries two bindable
 * inputs: a Theme to show and a click listener. The setters are abstract so the concrete binding
 * can record which input changed and schedule a rebind. The getters simply return the protected
 * fields. The static inflate and bind overloads resolve the layout resource, and the short forms
 * supply DataBindingUtil's default component.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Theme;

public abstract class ListItemThemeHorizontalFirstBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setTheme, which may be null. The concrete binding reads it
   * during its binding pass.
   */
  @Bindable
  protected Theme mTheme;

  @Bindable
  protected View.OnClickListener mThemeClicked;

  /**
   * No view references are passed up, so this layout's views are reached only inside the concrete
   * binding.
   */
  protected ListItemThemeHorizontalFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind. The views therefore
   * change on the next binding pass, not during this call.
   */
  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  /**
   * Handled the same way as setTheme but with its own dirty bit, so changing only the listener
   * does not reload the image or title.
   */
  public abstract void setThemeClicked(@Nullable View.OnClickListener themeClicked);

  @Nullable
  public View.OnClickListener getThemeClicked() {
    return mThemeClicked;
  }

  /**
   * attachToRoot true adds the item to root. List adapters usually pass false and let the list
   * attach the row.
   */
  @NonNull
  public static ListItemThemeHorizontalFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemThemeHorizontalFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemThemeHorizontalFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemThemeHorizontalFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemThemeHorizontalFirstBinding>inflateInternal(inflater, R.layout.list_item_theme_horizontal_first, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemThemeHorizontalFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemThemeHorizontalFirstBinding>inflateInternal(inflater, R.layout.list_item_theme_horizontal_first, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ListItemThemeHorizontalFirstBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemThemeHorizontalFirstBinding)bind(component, view, R.layout.list_item_theme_horizontal_first);
  }
}
