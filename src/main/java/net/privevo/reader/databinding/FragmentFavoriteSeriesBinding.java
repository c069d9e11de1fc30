/*
 * Declares the views and bound variables of the fragment_favorite_series layout, plus static ways
 * to create a binding for it or attach one. The four view fields are set once in the constructor.
 * The collection, its count, the request state and the view format id sit in protected fields that
 * the abstract setters change and the getters simply return.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public abstract class FragmentFavoriteSeriesBinding extends ViewDataBinding {
  public final net.privevo.reader.databinding.ListViewOptionsBarBinding listViewOptions;

  public final net.privevo.reader.databinding.LoadingStateBinding loadingState;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

  /**
   * A raw List, so element types are not checked here. It is set apart from mCollectionCount, so
   * the two need not agree.
   */
  protected List mCollection;

  protected Integer mCollectionCount;

  protected RequestState mRequestState;

  protected String mViewFormatId;

  /**
   * _localFieldCount is the number of observable local fields the subclass watches, handed
   * straight to ViewDataBinding.
   */
  protected FragmentFavoriteSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.privevo.reader.databinding.ListViewOptionsBarBinding listViewOptions,
      net.privevo.reader.databinding.LoadingStateBinding loadingState,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewOptions = listViewOptions;
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  /**
   * Subclasses implement each setter; the getter beside it only reads the stored field.
   */
  public abstract void setCollection(List collection);

  public List getCollection() {
    return mCollection;
  }

  public abstract void setCollectionCount(Integer collectionCount);

  public Integer getCollectionCount() {
    return mCollectionCount;
  }

  public abstract void setRequestState(RequestState requestState);

  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setViewFormatId(String viewFormatId);

  public String getViewFormatId() {
    return mViewFormatId;
  }

  public static FragmentFavoriteSeriesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteSeriesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<FragmentFavoriteSeriesBinding>inflateInternal(inflater, R.layout.fragment_favorite_series, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent, parent layout params are not applied and the view is returned unattached.
   */
  public static FragmentFavoriteSeriesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteSeriesBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<FragmentFavoriteSeriesBinding>inflateInternal(inflater, R.layout.fragment_favorite_series, null, false, bindingComponent);
  }

  /**
   * view should be the root of an inflated fragment_favorite_series layout; the result is cast to
   * this type.
   */
  public static FragmentFavoriteSeriesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteSeriesBinding bind(View view,
      Object bindingComponent) {
    return (FragmentFavoriteSeriesBinding)bind(bindingComponent, view, R.layout.fragment_favorite_series);
  }
}
