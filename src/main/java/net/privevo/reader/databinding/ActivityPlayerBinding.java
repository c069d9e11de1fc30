/*
 * Lets callers obtain the view binding for the activity_player layout, either by inflating that
 * layout or by attaching to a view already inflated from it. The short overloads pass
 * DataBindingUtil's default binding component to the overloads that take an explicit component.
 * Those hand the layout id to ViewDataBinding's shared bind and inflate routines and cast the
 * result to this type.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
  protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityPlayerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPlayerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerBinding bind(View view, Object bindingComponent) {
    return (ActivityPlayerBinding)bind(bindingComponent, view, R.layout.activity_player);
  }

  @Deprecated
  public static ActivityPlayerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ActivityPlayerBinding)inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent given, the layout is inflated detached: the root is null and attachToRoot is
   * false.
   */
  public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (ActivityPlayerBinding)inflateInternal(inflater, R.layout.activity_player, null, false, bindingComponent);
  }
}
