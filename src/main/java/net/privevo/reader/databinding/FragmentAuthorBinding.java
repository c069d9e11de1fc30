/*
 * Holds the views and variables of the author screen layout: a list, a pull-to-refresh wrapper,
 * and two included sections for sorting and loading state. Callers create it through inflate or
 * bind, which resolve the fragment_author layout and return the concrete subclass. They then push
 * values through the abstract setters, and each getter returns the last value stored. Subclasses
 * own the setter logic and decide how each change reaches the views.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.viewmodel.AuthorViewModel;

public abstract class FragmentAuthorBinding extends ViewDataBinding {
  /**
   * Binding of the included loading-state section, passed in by the subclass constructor; it is a
   * nested binding, not a plain view.
   */
  @NonNull
  public final LoadingStateBinding loadingState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Binding of the included sort section, also nested; the subclass forwards the sort-related
   * variables to it.
   */
  @NonNull
  public final SortBinding sort;

  /**
   * Last value given to setHasContent; stays null until set, so getHasContent returns null before
   * the first call.
   */
  protected Boolean mHasContent;

  protected String mSorting;

  protected RequestState mRequestState;

  protected AuthorViewModel mVm;

  protected String mViewFormatId;

  protected FragmentAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingStateBinding loadingState, RecyclerView recyclerView, SwipeRefreshLayout refresh,
      SortBinding sort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.sort = sort;
  }

  /**
   * Each setter is implemented by the subclass, which stores the value in the matching field and
   * schedules a rebind.
   */
  public abstract void setHasContent(@Nullable Boolean hasContent);

  @Nullable
  public Boolean getHasContent() {
    return mHasContent;
  }

  public abstract void setSorting(@Nullable String sorting);

  @Nullable
  public String getSorting() {
    return mSorting;
  }

  public abstract void setRequestState(@Nullable RequestState requestState);

  @Nullable
  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setVm(@Nullable AuthorViewModel vm);

  @Nullable
  public AuthorViewModel getVm() {
    return mVm;
  }

  public abstract void setViewFormatId(@Nullable String viewFormatId);

  @Nullable
  public String getViewFormatId() {
    return mViewFormatId;
  }

  /**
   * Uses the process-wide default binding component; the inflated layout is added to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component, and every public factory above ends up in
   * one of them.
   */
  @Deprecated
  @NonNull
  public static FragmentAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthorBinding>inflateInternal(inflater, R.layout.fragment_author, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthorBinding>inflateInternal(inflater, R.layout.fragment_author, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree inflated from fragment_author and casts the result to this type.
    return (FragmentAuthorBinding)bind(component, view, R.layout.fragment_author);
  }
}
