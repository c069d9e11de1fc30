/*
 * Holds the title_horizontal_list views (a show-all label, a title container and a title label)
 * together with two bindable inputs: a click listener and a title string. The abstract setters are
 * left to an implementing class, which applies these inputs to the views. The static methods
 * inflate R.layout.title_horizontal_list or attach to a view already inflated from it, using the
 * default binding component unless one is given.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

@SuppressWarnings("unchecked")
public abstract class TitleHorizontalListBinding extends ViewDataBinding {
  @NonNull
  public final TextView showAllTextView;

  @NonNull
  public final ConstraintLayout titleButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds the listener last passed to setClickListener; null is accepted.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Holds the title last passed to setTitle, which may be null.
   */
  @Bindable
  protected String mTitle;

  /**
   * The views arrive already located in the inflated tree. _localFieldCount is the number of
   * observable fields watched.
   */
  protected TitleHorizontalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView showAllTextView, ConstraintLayout titleButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showAllTextView = showAllTextView;
    this.titleButton = titleButton;
    this.titleTextView = titleTextView;
  }

  /**
   * Only declared here; applying the listener to a view is left to the implementing class.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static TitleHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleHorizontalListBinding>inflateInternal(inflater, R.layout.title_horizontal_list, root, attachToRoot, component);
  }

  @NonNull
  public static TitleHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is left detached.
    return ViewDataBinding.<TitleHorizontalListBinding>inflateInternal(inflater, R.layout.title_horizontal_list, null, false, component);
  }

  public static TitleHorizontalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleHorizontalListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from title_horizontal_list, and the generic binding is cast to this type.
    return (TitleHorizontalListBinding)bind(component, view, R.layout.title_horizontal_list);
  }
}
