/*
 * Declares the abstract binding for the user data deletion info layout, which has no variables and
 * no exposed views. Its static inflate and bind overloads all load or bind
 * R.layout.fragment_user_data_delete_info through ViewDataBinding, and the shorter overloads
 * supply DataBindingUtil's default component.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

public abstract class FragmentUserDataDeleteInfoBinding extends ViewDataBinding {
  protected FragmentUserDataDeleteInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when it is false, root only
   * supplies layout parameters.
   */
  public static FragmentUserDataDeleteInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserDataDeleteInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserDataDeleteInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDataDeleteInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentUserDataDeleteInfoBinding>inflateInternal(inflater, R.layout.fragment_user_data_delete_info, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentUserDataDeleteInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, for callers that add the view themselves.
    return ViewDataBinding.<FragmentUserDataDeleteInfoBinding>inflateInternal(inflater, R.layout.fragment_user_data_delete_info, null, false, component);
  }

  @Deprecated
  public static FragmentUserDataDeleteInfoBinding bind(View view,
      Object component) {
    // Binds an existing view of this layout and casts the untyped result.
    return (FragmentUserDataDeleteInfoBinding)bind(component, view, R.layout.fragment_user_data_delete_info);
  }
}
