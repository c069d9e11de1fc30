/*
 * Declares the binding for a full-width series row from list_item_series_full_width. It holds
 * text, rating and button views plus seriesStack, a nested cover-stack binding for the included
 * list_item_series layout. The bindable collection supplies every displayed value, and the click
 * listener goes to a button in the row. All static bind and inflate entry points go through the
 * component-taking overloads, which cast the result of ViewDataBinding's bind or inflateInternal
 * for this layout id.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Collection;

public abstract class ListItemSeriesFullWidthBinding extends ViewDataBinding {
  @NonNull
  public final Button authorsButton;

  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final TextView bookCountTextView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingCountTextView;

  @NonNull
  public final TextView seriesButton;

  @NonNull
  public final ImageView seriesImageView;

  /**
   * A child binding, not a view: its cover image is set by this row's rebind, so callers should
   * change the collection rather than setting the stack's cover directly.
   */
  @NonNull
  public final ListItemSeriesBinding seriesStack;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds the listener last passed to setClickListener; it is attached to a button that has no
   * public field here.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Holds the collection that the subclass reads to fill the title, counts, badge, rating and
   * nested cover.
   */
  @Bindable
  protected Collection mCollection;

  /**
   * _localFieldCount tells the base how many observable children to track; the subclass passes 1
   * for seriesStack.
   */
  protected ListItemSeriesFullWidthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button authorsButton, TextView badgeTextView,
      TextView bookCountTextView, RatingBar ratingBar, TextView ratingCountTextView,
      TextView seriesButton, ImageView seriesImageView, ListItemSeriesBinding seriesStack,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorsButton = authorsButton;
    this.badgeTextView = badgeTextView;
    this.bookCountTextView = bookCountTextView;
    this.ratingBar = ratingBar;
    this.ratingCountTextView = ratingCountTextView;
    this.seriesButton = seriesButton;
    this.seriesImageView = seriesImageView;
    this.seriesStack = seriesStack;
    this.titleTextView = titleTextView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setCollection(@Nullable Collection collection);

  @Nullable
  public Collection getCollection() {
    return mCollection;
  }

  @NonNull
  public static ListItemSeriesFullWidthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSeriesFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSeriesFullWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static ListItemSeriesFullWidthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (ListItemSeriesFullWidthBinding)bind(component, view, R.layout.list_item_series_full_width);
  }

  @Deprecated
  @NonNull
  public static ListItemSeriesFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemSeriesFullWidthBinding)inflateInternal(inflater, R.layout.list_item_series_full_width, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemSeriesFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the root has no container layout params.
    return (ListItemSeriesFullWidthBinding)inflateInternal(inflater, R.layout.list_item_series_full_width, null, false, component);
  }
}
