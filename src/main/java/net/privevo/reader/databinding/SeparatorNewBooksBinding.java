/*
 * Holds the header title string and the headerSeparator view of the separator_new_books layout. It
 * creates the binding either by inflating that layout or by attaching to an existing view. Each
 * inflate overload reaches inflateInternal with R.layout.separator_new_books, while the subclass's
 * setHeaderTitle applies the title to the views.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

@SuppressWarnings("unchecked")
public abstract class SeparatorNewBooksBinding extends ViewDataBinding {
  /**
   * Holds the title last passed to setHeaderTitle. Null is allowed and shows as no text.
   */
  @Bindable
  protected String mHeaderTitle;

  /**
   * This is a plain view with no binding expression, so the subclass locates it through its id
   * rather than a binding tag.
   */
  @NonNull
  public final View headerSeparator;

  protected SeparatorNewBooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerSeparator = headerSeparator;
  }

  public abstract void setHeaderTitle(@Nullable String headerTitle);

  @Nullable
  public String getHeaderTitle() {
    return mHeaderTitle;
  }

  @NonNull
  public static SeparatorNewBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeparatorNewBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeparatorNewBooksBinding>inflateInternal(inflater, R.layout.separator_new_books, root, attachToRoot, component);
  }

  @NonNull
  public static SeparatorNewBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeparatorNewBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is left detached.
    return ViewDataBinding.<SeparatorNewBooksBinding>inflateInternal(inflater, R.layout.separator_new_books, null, false, component);
  }

  public static SeparatorNewBooksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeparatorNewBooksBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from separator_new_books, and the generic binding is cast to this type.
    return (SeparatorNewBooksBinding)bind(component, view, R.layout.separator_new_books);
  }
}
