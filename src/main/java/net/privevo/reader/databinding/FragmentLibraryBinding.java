/*
 * Declares the library screen's binding. It holds references to the header, list and refresh
 * container, to three child bindings for book count, sort and loading state, and to five layout
 * variables kept in protected fields. Abstract setters leave to a subclass how values reach the
 * views, and getters return the stored value. Static inflate and bind methods create or attach the
 * binding for the fragment_library layout, using either the default component or an explicit one.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentLibraryBinding extends ViewDataBinding {

    /**
     * Child bindings are used through their own views and variables; this class only holds them.
     */
    public final net.privevo.reader.databinding.BookCountBinding bookCount;
    public final androidx.constraintlayout.widget.ConstraintLayout header;
    public final net.privevo.reader.databinding.LoadingStateBinding loadingState;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    public final net.privevo.reader.databinding.SortBinding sort;
  /**
   * hasContent and hasSorting are boxed, so they start null and accept null from callers, unlike
   * the primitive flags of the interest-selection binding.
   */
  protected Boolean mHasContent;
  protected Boolean mHasSorting;
  protected net.privevo.reader.data.model.RequestState mRequestState;
  /**
   * Plain string variable, null until it is set.
   */
  protected String mViewFormatId;
  protected net.privevo.reader.viewmodel.CategoryListViewModel mViewModel;

  /**
   * Child bindings arrive already created in the mapped array, so this constructor only stores
   * them.
   */
  protected FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.privevo.reader.databinding.BookCountBinding bookCount,
      androidx.constraintlayout.widget.ConstraintLayout header,
      net.privevo.reader.databinding.LoadingStateBinding loadingState,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh,
      net.privevo.reader.databinding.SortBinding sort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCount = bookCount;
    this.header = header;
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.sort = sort;
  }

  /**
   * Abstract, so a subclass decides how a new value reaches the views; the getter returns the
   * stored field without reading any view.
   */
  public abstract void setHasContent(Boolean hasContent);

  public Boolean getHasContent() {
    return mHasContent;
  }

  public abstract void setHasSorting(Boolean hasSorting);

  public Boolean getHasSorting() {
    return mHasSorting;
  }

  public abstract void setRequestState(net.privevo.reader.data.model.RequestState requestState);

  public net.privevo.reader.data.model.RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setViewFormatId(String viewFormatId);

  public String getViewFormatId() {
    return mViewFormatId;
  }

  public abstract void setViewModel(
      net.privevo.reader.viewmodel.CategoryListViewModel viewModel);

  public net.privevo.reader.viewmodel.CategoryListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The short forms pass DataBindingUtil's default component to the deprecated overloads below.
   */
  public static FragmentLibraryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLibraryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLibraryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_library by its id and returns its binding cast to this type.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, net.privevo.reader.R.layout.fragment_library, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentLibraryBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, net.privevo.reader.R.layout.fragment_library, null, false, component);
  }

  @Deprecated
  public static FragmentLibraryBinding bind(View view, Object component) {
    // Used for a view already inflated from fragment_library.
    return (FragmentLibraryBinding)bind(component, view, net.privevo.reader.R.layout.fragment_library);
  }
}
