/*
 * Declares the abstract binding for a vertical book list screen. It exposes an included book-count
 * binding, an included loading-state binding, a RecyclerView and a SwipeRefreshLayout as fields
 * fixed by the constructor. Six variables are held in protected fields that subclasses fill
 * through the abstract setters, and the getters here just return the stored values. The static
 * inflate and bind methods resolve R.layout.fragment_vertical_list through ViewDataBinding.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.viewmodel.BasePagingBookListViewModel;

public abstract class FragmentVerticalListBinding extends ViewDataBinding {
  /**
   * The child binding of an included layout; its views are reached through it rather than
   * directly.
   */
  public final BookNoZeroCountBinding bookCount;

  public final LoadingStateBinding loadingState;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refresh;

  protected String mCategoryId;

  /**
   * This field is primitive, so it reads false until set, unlike mHasSorting, which is a Boolean
   * and may be null.
   */
  protected boolean mHasContent;

  protected Boolean mHasSorting;

  protected RequestState mRequestState;

  protected String mViewFormatId;

  /**
   * Only a reference is kept here; how it is read is up to the subclass's bindings.
   */
  protected BasePagingBookListViewModel mViewModel;

  protected FragmentVerticalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookNoZeroCountBinding bookCount, LoadingStateBinding loadingState,
      RecyclerView recyclerView, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCount = bookCount;
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  public abstract void setCategoryId(String categoryId);

  public String getCategoryId() {
    return mCategoryId;
  }

  public abstract void setHasContent(boolean hasContent);

  public boolean getHasContent() {
    return mHasContent;
  }

  public abstract void setHasSorting(Boolean hasSorting);

  /**
   * Returns null when no sorting value has been set.
   */
  public Boolean getHasSorting() {
    return mHasSorting;
  }

  public abstract void setRequestState(RequestState requestState);

  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setViewFormatId(String viewFormatId);

  public String getViewFormatId() {
    return mViewFormatId;
  }

  public abstract void setViewModel(BasePagingBookListViewModel viewModel);

  public BasePagingBookListViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentVerticalListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach the view.
   */
  public static FragmentVerticalListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVerticalListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerticalListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentVerticalListBinding>inflateInternal(inflater, R.layout.fragment_vertical_list, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentVerticalListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentVerticalListBinding>inflateInternal(inflater, R.layout.fragment_vertical_list, null, false, component);
  }

  @Deprecated
  public static FragmentVerticalListBinding bind(View view, Object component) {
    // Binds an existing view of fragment_vertical_list and casts the untyped result.
    return (FragmentVerticalListBinding)bind(component, view, R.layout.fragment_vertical_list);
  }
}
