/*
 * Declares the views and bound variables of the fragment_inspiration layout, along with static
 * ways to inflate it or attach to it. The loading-state include, the RecyclerView and the
 * SwipeRefreshLayout are set once by the constructor. hasContent and the InspirationViewModel are
 * held in protected fields that subclasses set through the abstract setters, and the getters
 * simply return them.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.InspirationViewModel;

public abstract class FragmentInspirationBinding extends ViewDataBinding {
  public final net.privevo.reader.databinding.LoadingStateBinding loadingState;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

  /**
   * Primitive boolean, so it reads false until a value is set.
   */
  protected boolean mHasContent;

  protected InspirationViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected FragmentInspirationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.privevo.reader.databinding.LoadingStateBinding loadingState,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  public abstract void setHasContent(boolean hasContent);

  public boolean getHasContent() {
    return mHasContent;
  }

  public abstract void setViewModel(InspirationViewModel viewModel);

  public InspirationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; the deprecated overloads take an explicit one.
   */
  public static FragmentInspirationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInspirationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<FragmentInspirationBinding>inflateInternal(inflater, R.layout.fragment_inspiration, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and does not attach, so parent layout params are not applied.
   */
  public static FragmentInspirationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInspirationBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<FragmentInspirationBinding>inflateInternal(inflater, R.layout.fragment_inspiration, null, false, bindingComponent);
  }

  /**
   * view should be the root of an inflated fragment_inspiration layout; the result is cast to this
   * type.
   */
  public static FragmentInspirationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInspirationBinding bind(View view,
      Object bindingComponent) {
    return (FragmentInspirationBinding)bind(bindingComponent, view, R.layout.fragment_inspiration);
  }
}
