/*
 * Typed handle for the author search layout. It exposes an included loading-state binding and the
 * results RecyclerView. It also holds two bindable values, a content flag and a request state,
 * behind abstract setters that the concrete subclass implements. Static factories inflate the
 * layout or wrap an existing view, and the plain overloads use DataBindingUtil's default
 * component.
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

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public abstract class FragmentSearchAuthorsBinding extends ViewDataBinding {
  /**
   * This is a binding rather than a view, so the included layout's variables can be driven from
   * this one.
   */
  @NonNull
  public final LoadingStateBinding loadingState;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Starts as false, and the request state as null, until the setters run; the getters return
   * whatever was last stored.
   */
  protected boolean mHasContent;

  protected RequestState mRequestState;

  /**
   * Receives the included binding and the list located by the subclass.
   */
  protected FragmentSearchAuthorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingStateBinding loadingState, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass stores the value, marks its own dirty bit and schedules a rebind, so the next
   * pass forwards only the changed value.
   */
  public abstract void setHasContent(boolean hasContent);

  public boolean getHasContent() {
    return this.mHasContent;
  }

  public abstract void setRequestState(RequestState requestState);

  public RequestState getRequestState() {
    return this.mRequestState;
  }

  @NonNull
  public static FragmentSearchAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_search_authors. A given parent supplies layout parameters, and
    // the root is attached to it only if attachToRoot is true.
    return ViewDataBinding.<FragmentSearchAuthorsBinding>inflateInternal(inflater, R.layout.fragment_search_authors, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchAuthorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment.
    return ViewDataBinding.<FragmentSearchAuthorsBinding>inflateInternal(inflater, R.layout.fragment_search_authors, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragmentSearchAuthorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchAuthorsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSearchAuthorsBinding)bind(component, view, R.layout.fragment_search_authors);
  }
}
