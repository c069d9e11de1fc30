/*
 * Declares the binding type for the fragment_search_books layout. It exposes four views (an
 * options bar and a loading state as nested bindings, a RecyclerView and a SwipeRefreshLayout)
 * plus three bindable values whose setters are left abstract. The static inflate and bind methods
 * resolve the layout through ViewDataBinding and cast the result to this type, and the overloads
 * without a component pass DataBindingUtil's default one.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public abstract class FragmentSearchBooksBinding extends ViewDataBinding {
  @NonNull
  public final ListViewOptionsBarBinding listViewOptions;

  @NonNull
  public final LoadingStateBinding loadingState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Read back by the getters below: mHasContent starts false and the other two values start null
   * until assigned.
   */
  @Bindable
  protected boolean mHasContent;

  @Bindable
  protected RequestState mRequestState;

  @Bindable
  protected String mViewFormatId;

  /**
   * Receives views that the subclass has already located. _localFieldCount is the number of
   * observed fields passed on to ViewDataBinding.
   */
  protected FragmentSearchBooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListViewOptionsBarBinding listViewOptions, LoadingStateBinding loadingState,
      RecyclerView recyclerView, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewOptions = listViewOptions;
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  public abstract void setHasContent(boolean hasContent);

  public boolean getHasContent() {
    return mHasContent;
  }

  public abstract void setRequestState(RequestState requestState);

  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setViewFormatId(String viewFormatId);

  public String getViewFormatId() {
    return mViewFormatId;
  }

  @NonNull
  public static FragmentSearchBooksBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBooksBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates and binds in one step. With attachToRoot false, the parent only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentSearchBooksBinding>inflateInternal(inflater, R.layout.fragment_search_books, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBooksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBooksBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the root view is created unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentSearchBooksBinding>inflateInternal(inflater, R.layout.fragment_search_books, null, false, component);
  }

  public static FragmentSearchBooksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBooksBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was inflated from fragment_search_books.
    return (FragmentSearchBooksBinding)bind(component, view, R.layout.fragment_search_books);
  }
}
