/*
 * Exposes the views of fragment_my_privevo together with two bound values, a RequestState and a
 * hasContent flag, whose setters a subclass implements. The static inflate and bind overloads
 * create the binding from R.layout.fragment_my_privevo. When no binding component is given, they
 * fill in the default one.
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

/**
 * Holds the views of fragment_my_privevo. loadingState is the nested binding of an included layout,
 * not a plain view.
 */
public abstract class FragmentMyPrivevoBinding extends ViewDataBinding {
  public final LoadingStateBinding loadingState;

  public final RecyclerView privateListsRecyclerView;

  public final SwipeRefreshLayout refresh;

  /**
   * Primitive, so it reads false until setHasContent is called.
   */
  protected boolean mHasContent;

  /**
   * Null until setRequestState is called; the getter hands back that same reference.
   */
  protected RequestState mRequestState;

  /**
   * Only stores what the subclass has located; loadingState arrives as a LoadingStateBinding
   * object rather than a view.
   */
  protected FragmentMyPrivevoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingStateBinding loadingState, RecyclerView privateListsRecyclerView,
      SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingState = loadingState;
    this.privateListsRecyclerView = privateListsRecyclerView;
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

  public static FragmentMyPrivevoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyPrivevoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPrivevoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Same as the overloads above but with an explicit component; root becomes the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentMyPrivevoBinding>inflateInternal(inflater, R.layout.fragment_my_privevo, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMyPrivevoBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<FragmentMyPrivevoBinding>inflateInternal(inflater, R.layout.fragment_my_privevo, null, false, component);
  }

  public static FragmentMyPrivevoBinding bind(View view) {
    // Uses the default component; the view must already be inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPrivevoBinding bind(View view, Object component) {
    // The view must be the root of fragment_my_privevo for the cast to hold.
    return (FragmentMyPrivevoBinding)bind(component, view, R.layout.fragment_my_privevo);
  }
}
