/*
 * Declares the fields and factories for the full-width theme row binding: three cover cards, two
 * guidelines and a title, plus the same theme and themeClicked variables as the regular theme row.
 * Static inflate and bind methods create or attach a binding for
 * R.layout.list_item_theme_full_width with the default binding component. A subclass implements
 * the abstract setters, and the getters return the last stored value.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Theme;

public abstract class ListItemThemeFullWidthBinding extends ViewDataBinding {
  public final MaterialCardView coverImage1;
  public final MaterialCardView coverImage2;
  public final MaterialCardView coverImage3;
  /**
   * Two layout guidelines exposed as fields. Nothing in this type reads or writes them.
   */
  public final Guideline guideline;
  public final Guideline guideline0;
  public final TextView title;

  /**
   * The last theme set. It may be null, and getTheme returns it as stored.
   */
  protected Theme mTheme;

  protected View.OnClickListener mThemeClicked;

  protected ListItemThemeFullWidthBinding(Object _bindingComponent, View _root, int _localFieldCount
      , MaterialCardView coverImage1, MaterialCardView coverImage2, MaterialCardView coverImage3,
      Guideline guideline, Guideline guideline0, TextView title
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage1 = coverImage1;
    this.coverImage2 = coverImage2;
    this.coverImage3 = coverImage3;
    this.guideline = guideline;
    this.guideline0 = guideline0;
    this.title = title;
  }

  /**
   * Implementations store the theme and request a rebind of the views that depend on it.
   */
  public abstract void setTheme(Theme theme);

  public Theme getTheme() {
    return mTheme;
  }

  /**
   * Implementations store the listener in mThemeClicked and request a rebind.
   */
  public abstract void setThemeClicked(View.OnClickListener themeClicked);

  public View.OnClickListener getThemeClicked() {
    return mThemeClicked;
  }

  public static ListItemThemeFullWidthBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, leaving the caller to attach the root.
   */
  public static ListItemThemeFullWidthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemThemeFullWidthBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ListItemThemeFullWidthBinding>inflateInternal(inflater, R.layout.list_item_theme_full_width, null, false, component);
  }

  @Deprecated
  public static ListItemThemeFullWidthBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemThemeFullWidthBinding>inflateInternal(inflater, R.layout.list_item_theme_full_width, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ListItemThemeFullWidthBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemThemeFullWidthBinding bind(View view, Object component) {
    return (ListItemThemeFullWidthBinding)bind(component, view, R.layout.list_item_theme_full_width);
  }
}
