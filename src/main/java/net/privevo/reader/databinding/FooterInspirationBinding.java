/*
 * Typed access to the footer_inspiration layout. The icon image and the categories button are
 * final fields, filled by a subclass constructor. Inflate and bind factories create that subclass
 * from the layout id. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The inflate overload without a parent neither attaches
 * the view nor takes layout params from a parent.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

/**
 * The footer of the inspiration list: an animated icon and a button to the categories.
 */
public abstract class FooterInspirationBinding extends ViewDataBinding {
  /**
   * Non-null once built, because the subclass constructor passes in the view found under
   * R.id.iconLabel; neither subclass shown sets any value on it, so callers fill it themselves.
   */
  @NonNull
  public final ImageView iconLabel;

  @NonNull
  public final Button goToCategoriesButton;

  /**
   * The views arrive as arguments, so both final fields are set once, before any caller can reach
   * them.
   */
  protected FooterInspirationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLabel,
      Button goToCategoriesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLabel = iconLabel;
    this.goToCategoriesButton = goToCategoriesButton;
  }

  @NonNull
  public static FooterInspirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterInspirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FooterInspirationBinding>inflateInternal(inflater, R.layout.footer_inspiration, root, attachToRoot, component);
  }

  @NonNull
  public static FooterInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterInspirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller gets a detached view and must add it to a
    // container.
    return ViewDataBinding.<FooterInspirationBinding>inflateInternal(inflater, R.layout.footer_inspiration, null, false, component);
  }

  public static FooterInspirationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterInspirationBinding bind(@NonNull View view, @Nullable Object component) {
    // Both subclasses shown for this layout extend this type, so the cast accepts whichever one
    // the layout id produces.
    return (FooterInspirationBinding)bind(component, view, R.layout.footer_inspiration);
  }
}
