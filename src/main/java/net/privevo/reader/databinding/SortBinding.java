/*
 * Holds the views of the sort layout (count label, sort button and icon, sort label, view-format
 * button and icon) and four bindable inputs: book count, whether sorting applies, the sorting key
 * and the view format id. The subclass fills in the abstract setters and turns these inputs into
 * label text, an icon and the visibility of the whole row. The static methods inflate
 * R.layout.sort or attach to a view already inflated from it, using the default binding component
 * unless one is given.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

@SuppressWarnings("unchecked")
public abstract class SortBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookCountTextView;

  @NonNull
  public final Button sortButton;

  @NonNull
  public final ImageView sortImageView;

  @NonNull
  public final TextView sortTextView;

  @NonNull
  public final Button viewFormatButton;

  @NonNull
  public final ImageView viewFormatImageView;

  /**
   * A null count makes the subclass hide the row and leave the count label empty.
   */
  @Bindable
  protected Integer mBookCount;

  /**
   * The subclass treats null as false, which hides the row.
   */
  @Bindable
  protected Boolean mHasSorting;

  /**
   * The sorting key is passed unchanged to the formatter that builds the sort label.
   */
  @Bindable
  protected String mSorting;

  /**
   * This id is handed to the view-format icon adapter.
   */
  @Bindable
  protected String mViewFormatId;

  /**
   * The views arrive already located in the inflated tree. _localFieldCount is the number of
   * observable fields watched.
   */
  protected SortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookCountTextView, Button sortButton, ImageView sortImageView, TextView sortTextView,
      Button viewFormatButton, ImageView viewFormatImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCountTextView = bookCountTextView;
    this.sortButton = sortButton;
    this.sortImageView = sortImageView;
    this.sortTextView = sortTextView;
    this.viewFormatButton = viewFormatButton;
    this.viewFormatImageView = viewFormatImageView;
  }

  public abstract void setBookCount(@Nullable Integer bookCount);

  @Nullable
  public Integer getBookCount() {
    return mBookCount;
  }

  public abstract void setHasSorting(@Nullable Boolean hasSorting);

  @Nullable
  public Boolean getHasSorting() {
    return mHasSorting;
  }

  public abstract void setSorting(@Nullable String sorting);

  @Nullable
  public String getSorting() {
    return mSorting;
  }

  public abstract void setViewFormatId(@Nullable String viewFormatId);

  @Nullable
  public String getViewFormatId() {
    return mViewFormatId;
  }

  @NonNull
  public static SortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SortBinding>inflateInternal(inflater, R.layout.sort, root, attachToRoot, component);
  }

  @NonNull
  public static SortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned view is left detached.
    return ViewDataBinding.<SortBinding>inflateInternal(inflater, R.layout.sort, null, false, component);
  }

  public static SortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SortBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.sort, and the generic binding is cast to this type.
    return (SortBinding)bind(component, view, R.layout.sort);
  }
}
