/*
 * Declares the binding surface for the first theme list item. A theme and a click listener are
 * kept in protected bindable fields with abstract setters. Every static inflate and bind method
 * resolves the list_item_theme_first layout and returns it typed as this class. Overloads without
 * a component use the library default component, and those without a parent inflate the view
 * detached.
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

public abstract class ListItemThemeFirstBinding extends ViewDataBinding {
  @Bindable
  protected Theme mTheme;

  @Bindable
  protected View.OnClickListener mThemeClicked;

  /**
   * Passes the local field count through unchanged; the subclass observes no nested objects and
   * passes zero.
   */
  protected ListItemThemeFirstBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTheme(Theme theme);

  public Theme getTheme() {
    return mTheme;
  }

  public abstract void setThemeClicked(View.OnClickListener themeClicked);

  public View.OnClickListener getThemeClicked() {
    return mThemeClicked;
  }

  @NonNull
  public static ListItemThemeFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemThemeFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemThemeFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemThemeFirstBinding>inflateInternal(inflater, R.layout.list_item_theme_first, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemThemeFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemThemeFirstBinding>inflateInternal(inflater, R.layout.list_item_theme_first, null, false, component);
  }

  public static ListItemThemeFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemThemeFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type; the view is expected to be a root inflated from this
    // layout.
    return (ListItemThemeFirstBinding)bind(component, view, R.layout.list_item_theme_first);
  }
}
