/*
 * Holds the views of the list_item_author layout: three text views and a nested series binding. It
 * also keeps three bindable values, an Author, a CoverImage and a click listener, each written by
 * a subclass's setter and read back by its getter. The inflate and bind overloads all resolve to
 * inflateInternal or bind with R.layout.list_item_author, filling in the library's default
 * component where none is given. Each casts the result to this type.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Author;
import net.privevo.reader.data.model.CoverImage;

public abstract class ListItemAuthorBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final TextView bookCountTextView;

  /**
   * Binding of an included series layout, typed as ListItemSeriesBinding rather than as a View.
   */
  @NonNull
  public final ListItemSeriesBinding seriesStack;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected Author mAuthor;

  /**
   * Kept separately from the author; the getter returns whatever the subclass stored, or null
   * before any set.
   */
  @Bindable
  protected CoverImage mCoverImage;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stores the views passed by a subclass unchanged; the local field count goes straight to
   * ViewDataBinding.
   */
  protected ListItemAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeTextView, TextView bookCountTextView, ListItemSeriesBinding seriesStack,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeTextView = badgeTextView;
    this.bookCountTextView = bookCountTextView;
    this.seriesStack = seriesStack;
    this.titleTextView = titleTextView;
  }

  public abstract void setAuthor(@Nullable Author author);

  @Nullable
  public Author getAuthor() {
    return mAuthor;
  }

  public abstract void setCoverImage(@Nullable CoverImage coverImage);

  @Nullable
  public CoverImage getCoverImage() {
    return mCoverImage;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ListItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAuthorBinding>inflateInternal(inflater, R.layout.list_item_author, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the returned root to a container.
    return ViewDataBinding.<ListItemAuthorBinding>inflateInternal(inflater, R.layout.list_item_author, null, false, component);
  }

  @NonNull
  public static ListItemAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from list_item_author; the library result is cast to this
    // type.
    return (ListItemAuthorBinding)bind(component, view, R.layout.list_item_author);
  }
}
