/*
 * Declares the binding for activity_show_large_book_cover, with fields for its app bar, container
 * and toolbar and one String variable, the cover URL. The subclass implements setCoverUrl to store
 * the value and schedule a rebind, and getCoverUrl returns whatever was stored last. The static
 * bind and inflate overloads resolve this layout's id and a binding component through
 * ViewDataBinding and cast the result to this type.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.privevo.reader.R;

public abstract class ActivityShowLargeBookCoverBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final ConstraintLayout container;

  public final Toolbar toolbar;

  /**
   * Null until setCoverUrl runs; the subclass passes the value as is to bindImageFromUrl, null
   * included.
   */
  protected String mCoverUrl;

  /**
   * The image view is not a public field here; only the subclass keeps it.
   */
  protected ActivityShowLargeBookCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout container,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setCoverUrl(String coverUrl);

  public String getCoverUrl() {
    return mCoverUrl;
  }

  public static ActivityShowLargeBookCoverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static ActivityShowLargeBookCoverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the bound result, so the view must come from this layout.
   */
  public static ActivityShowLargeBookCoverBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowLargeBookCoverBinding bind(View view,
      Object component) {
    return (ActivityShowLargeBookCoverBinding)bind(component, view, R.layout.activity_show_large_book_cover);
  }

  @Deprecated
  public static ActivityShowLargeBookCoverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityShowLargeBookCoverBinding)inflateInternal(inflater, R.layout.activity_show_large_book_cover, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityShowLargeBookCoverBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityShowLargeBookCoverBinding)inflateInternal(inflater, R.layout.activity_show_large_book_cover, null, false, component);
  }
}
