/*
 * Holds the views of the list_item_add_personal_list layout, an image and a title. It also keeps a
 * click listener value that a subclass stores in setClickListener and getClickListener returns.
 * The static inflate and bind overloads all resolve to the library's inflateInternal or bind call
 * with that layout id and cast the result to this type.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

public abstract class ListItemAddPersonalListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView newListImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Null until setClickListener is called; the getter returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected ListItemAddPersonalListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView newListImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newListImageView = newListImageView;
    this.titleTextView = titleTextView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ListItemAddPersonalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemAddPersonalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAddPersonalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ListItemAddPersonalListBinding>inflateInternal(inflater, R.layout.list_item_add_personal_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemAddPersonalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller must add the returned root view itself.
    return ViewDataBinding.<ListItemAddPersonalListBinding>inflateInternal(inflater, R.layout.list_item_add_personal_list, null, false, component);
  }

  @NonNull
  public static ListItemAddPersonalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAddPersonalListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout and returns its binding cast to this type.
    return (ListItemAddPersonalListBinding)bind(component, view, R.layout.list_item_add_personal_list);
  }
}
