/*
 * Declares the fields and factories for the theme list row binding: a container, three cover
 * cards, a title, and the theme and themeClicked variables. Static inflate and bind methods create
 * or attach a binding for R.layout.list_item_theme using the default binding component. The
 * abstract setters are implemented by a subclass that writes the theme data into the views, and
 * the getters return the last value stored.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Theme;

public abstract class ListItemThemeBinding extends ViewDataBinding {
  /**
   * Found by id only. No binding expression writes to it.
   */
  public final ConstraintLayout container;
  /**
   * Cards that frame the three cover images. The implementation sets their background color and
   * aspect ratio, and sets visibility only for the second and third.
   */
  public final MaterialCardView coverImage1;
  public final MaterialCardView coverImage2;
  public final MaterialCardView coverImage3;
  public final TextView title;

  protected Theme mTheme;

  /**
   * Applied to a card inside the row, not to the root view.
   */
  protected View.OnClickListener mThemeClicked;

  protected ListItemThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout container, MaterialCardView coverImage1, MaterialCardView coverImage2,
      MaterialCardView coverImage3, TextView title
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coverImage1 = coverImage1;
    this.coverImage2 = coverImage2;
    this.coverImage3 = coverImage3;
    this.title = title;
  }

  /**
   * Implementations store the theme in mTheme and request a rebind that reloads every image and
   * the title.
   */
  public abstract void setTheme(Theme theme);

  public Theme getTheme() {
    return mTheme;
  }

  public abstract void setThemeClicked(View.OnClickListener themeClicked);

  public View.OnClickListener getThemeClicked() {
    return mThemeClicked;
  }

  public static ListItemThemeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent, so the root is returned unattached.
   */
  public static ListItemThemeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemThemeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ListItemThemeBinding>inflateInternal(inflater, R.layout.list_item_theme, null, false, component);
  }

  @Deprecated
  public static ListItemThemeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemThemeBinding>inflateInternal(inflater, R.layout.list_item_theme, root, attachToRoot, component);
  }

  public static ListItemThemeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemThemeBinding bind(View view, Object component) {
    return (ListItemThemeBinding)bind(component, view, R.layout.list_item_theme);
  }
}
