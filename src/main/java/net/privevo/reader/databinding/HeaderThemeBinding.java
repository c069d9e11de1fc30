/*
 * Declares the views of the header_theme layout, holds the Theme variable in mTheme, and offers
 * inflate and bind entry points that resolve through ViewDataBinding with R.layout.header_theme.
 * setTheme is left to the subclass so that it can flag the change and request a rebind. getTheme
 * only returns the stored reference.
 */
package net.privevo.reader.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Theme;

public abstract class HeaderThemeBinding extends ViewDataBinding {
  public final ConstraintLayout headerThemeMain;

  public final Button moreTextView;

  public final TextView themeTextView;

  public final TextView themeTitleTextView;

  /**
   * Written by the subclass setter and null until a theme is set. executeBindings reads it to fill
   * the text views.
   */
  protected Theme mTheme;

  /**
   * Keeps the four views as passed. headerThemeMain is the layout's root container.
   */
  protected HeaderThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerThemeMain, Button moreTextView, TextView themeTextView,
      TextView themeTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerThemeMain = headerThemeMain;
    this.moreTextView = moreTextView;
    this.themeTextView = themeTextView;
    this.themeTitleTextView = themeTitleTextView;
  }

  public static HeaderThemeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderThemeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Parent and attach flag follow the usual LayoutInflater rules: with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<HeaderThemeBinding>inflateInternal(inflater, R.layout.header_theme, root, attachToRoot, component);
  }

  public static HeaderThemeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderThemeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<HeaderThemeBinding>inflateInternal(inflater, R.layout.header_theme, null, false, component);
  }

  public static HeaderThemeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderThemeBinding bind(View view, Object component) {
    // The layout id decides which binding class wraps view, and the cast narrows the result to
    // this type.
    return (HeaderThemeBinding)bind(component, view, R.layout.header_theme);
  }

  /**
   * Implementations must flag the change so the views are redrawn; storing the field alone would
   * not update them.
   */
  public abstract void setTheme(Theme theme);

  public Theme getTheme() {
    return mTheme;
  }
}
