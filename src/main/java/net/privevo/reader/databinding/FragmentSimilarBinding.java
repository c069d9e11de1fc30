/*
 * Declares the typed holder for the fragment_similar layout: two included layouts with their own
 * bindings, a recycler view, a swipe-refresh container and four bindable values. Each value has an
 * abstract setter for a subclass to implement and a getter that returns the protected field.
 * inflate and bind create instances from the layout or from an existing view, using
 * DataBindingUtil's default component unless one is given.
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
import net.privevo.reader.viewmodel.SimilarViewModel;

public abstract class FragmentSimilarBinding extends ViewDataBinding {
  /**
   * Unlike the plain views below, these two fields are bindings of included layouts, each with its
   * own variables.
   */
  public final BookNoZeroCountBinding bookCount;

  public final LoadingStateBinding loadingState;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refresh;

  protected SimilarViewModel mViewModel;

  /**
   * Primitive, so it reads false until setHasContent is called, while the other three values read
   * null.
   */
  protected boolean mHasContent;

  protected RequestState mRequestState;

  protected String mViewFormatId;

  protected FragmentSimilarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookNoZeroCountBinding bookCount, LoadingStateBinding loadingState,
      RecyclerView recyclerView, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCount = bookCount;
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  public abstract void setViewModel(SimilarViewModel viewModel);

  public SimilarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass decides what a change does to the views; the getter only returns the stored flag.
   */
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

  public static FragmentSimilarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSimilarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimilarBinding inflate(LayoutInflater inflater,
      Object component) {
    // The one-argument inflate ends here, with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentSimilarBinding>inflateInternal(inflater, R.layout.fragment_similar, null, false, component);
  }

  @Deprecated
  public static FragmentSimilarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSimilarBinding>inflateInternal(inflater, R.layout.fragment_similar, root, attachToRoot, component);
  }

  public static FragmentSimilarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimilarBinding bind(View view, Object component) {
    // The cast expects a view inflated from fragment_similar.
    return (FragmentSimilarBinding)bind(component, view, R.layout.fragment_similar);
  }
}
