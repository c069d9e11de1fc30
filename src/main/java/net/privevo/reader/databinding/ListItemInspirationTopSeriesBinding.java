/*
 * Declares the binding for the inspiration top-series row. It exposes the included loading-state
 * binding and the recycler view as final fields, and holds four bindable values (request state,
 * click listener, title, hasContent) in protected fields. The setters are abstract; the subclass
 * writes these fields and schedules the view updates. The static inflate and bind methods build or
 * attach a binding for this one layout, either with the default binding component or with one that
 * is passed in.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public abstract class ListItemInspirationTopSeriesBinding extends ViewDataBinding {
  @NonNull
  public final LoadingStateBinding loadingState;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected RequestState mRequestState;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected String mTitle;

  @Bindable
  protected boolean mHasContent;

  protected ListItemInspirationTopSeriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingStateBinding loadingState, RecyclerView recyclerView) {
    // _localFieldCount tells the base class how many observed slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
  }

  public abstract void setRequestState(@Nullable RequestState requestState);

  @Nullable
  public RequestState getRequestState() {
    return mRequestState;
  }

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

  public abstract void setHasContent(boolean hasContent);

  public boolean getHasContent() {
    return mHasContent;
  }

  @NonNull
  public static ListItemInspirationTopSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInspirationTopSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_inspiration_top_series and returns its binding. When attachToRoot is
    // false, root only supplies the layout params.
    return ViewDataBinding.<ListItemInspirationTopSeriesBinding>inflateInternal(inflater, R.layout.list_item_inspiration_top_series, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemInspirationTopSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInspirationTopSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is not attached anywhere.
    return ViewDataBinding.<ListItemInspirationTopSeriesBinding>inflateInternal(inflater, R.layout.list_item_inspiration_top_series, null, false, component);
  }

  public static ListItemInspirationTopSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemInspirationTopSeriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view that is already inflated. The cast assumes the view came from this
    // layout.
    return (ListItemInspirationTopSeriesBinding)bind(component, view, R.layout.list_item_inspiration_top_series);
  }
}
