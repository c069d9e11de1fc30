/*
 * Wraps R.layout.activity_new_list: typed references to its app bar, toolbar, root container, a
 * frame and the included list-name layout, which is exposed as its own ListNameBinding rather than
 * as a plain view. It declares no variables. The static inflate and bind methods pass the layout
 * id to ViewDataBinding, using the default component unless one is given, and return the binding
 * it builds.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.privevo.reader.R;

public abstract class ActivityNewListBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final ConstraintLayout container;

  /**
   * A nested binding for the included layout. The concrete subclass forwards invalidation,
   * lifecycle owner and execution to it.
   */
  public final ListNameBinding listName;

  public final FrameLayout nestedScrollView;

  public final Toolbar toolbar;

  /**
   * The views arrive already located and cast by the concrete subclass; this constructor only
   * stores them.
   */
  protected ActivityNewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout container, ListNameBinding listName,
      FrameLayout nestedScrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.listName = listName;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the inflated view is added to root. Otherwise root only supplies layout
   * parameters.
   */
  public static ActivityNewListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_list, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityNewListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_list, null, false, component);
  }

  /**
   * For a view already inflated from R.layout.activity_new_list; the cast in the component
   * overload assumes that layout.
   */
  public static ActivityNewListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewListBinding bind(View view, Object component) {
    return (ActivityNewListBinding)bind(component, view, R.layout.activity_new_list);
  }
}
