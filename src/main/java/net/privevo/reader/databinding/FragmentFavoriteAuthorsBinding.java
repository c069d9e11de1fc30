/*
 * Declares view handles and four bindable variables for the favorite-authors layout: an included
 * options bar, an included loading state, a RecyclerView and a SwipeRefreshLayout. Subclasses
 * implement the setters, and each getter returns the protected field its setter fills. The static
 * inflate and bind overloads resolve the fragment_favorite_authors layout and cast the resulting
 * binding to this type, using DataBindingUtil's default component when none is given.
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
import net.privevo.reader.data.model.ListOfAuthors;
import net.privevo.reader.data.model.RequestState;

public abstract class FragmentFavoriteAuthorsBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a plain view, so its own variables are set
   * through it.
   */
  @NonNull
  public final ListViewOptionsBarBinding listViewOptions;

  @NonNull
  public final LoadingStateBinding loadingState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * The count is boxed, so it can be null; the getter returns null until a value is set.
   */
  protected Integer mAuthorsCount;

  protected ListOfAuthors mList;

  protected RequestState mRequestState;

  protected String mViewFormatId;

  /**
   * Each handle is kept in a final public field for the binding's life; _localFieldCount sets how
   * many observable slots the base class tracks.
   */
  protected FragmentFavoriteAuthorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListViewOptionsBarBinding listViewOptions,
      LoadingStateBinding loadingState, RecyclerView recyclerView,
      SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewOptions = listViewOptions;
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  public abstract void setAuthorsCount(@Nullable Integer authorsCount);

  @Nullable
  public Integer getAuthorsCount() {
    return mAuthorsCount;
  }

  public abstract void setList(@Nullable ListOfAuthors list);

  @Nullable
  public ListOfAuthors getList() {
    return mList;
  }

  public abstract void setRequestState(@Nullable RequestState requestState);

  @Nullable
  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setViewFormatId(@Nullable String viewFormatId);

  @Nullable
  public String getViewFormatId() {
    return mViewFormatId;
  }

  /**
   * This is the same as the four-argument form, using the default binding component.
   */
  @NonNull
  public static FragmentFavoriteAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavoriteAuthorsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the binding class from the layout id, and the generic argument types
    // the result.
    return ViewDataBinding.<FragmentFavoriteAuthorsBinding>inflateInternal(inflater, R.layout.fragment_favorite_authors, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoriteAuthorsBinding>inflateInternal(inflater, R.layout.fragment_favorite_authors, null, false, component);
  }

  /**
   * This path is for a view already inflated from fragment_favorite_authors; the binding found for
   * that layout is cast to this type.
   */
  public static FragmentFavoriteAuthorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteAuthorsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFavoriteAuthorsBinding)bind(component, view, R.layout.fragment_favorite_authors);
  }
}
