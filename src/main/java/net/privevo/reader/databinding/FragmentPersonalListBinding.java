/*
 * Declares the view fields of fragment_personal_list and five bound values: offline mode, a
 * PersonalList, a RequestState, a view format id and a PersonalBookListViewModel. Each value has a
 * getter and an abstract setter, which a subclass implements to push the value into the views.
 * bookCount and loadingState are bindings of nested layouts rather than plain views. The static
 * inflate and bind overloads create an instance from R.layout.fragment_personal_list, using the
 * default binding component when none is passed.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.privevo.reader.R;
import net.privevo.reader.data.model.PersonalList;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.viewmodel.PersonalBookListViewModel;

public abstract class FragmentPersonalListBinding extends ViewDataBinding {
  public final BookCountBinding bookCount;

  public final LoadingStateBinding loadingState;

  public final TextView personalListEmptyTextView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refresh;

  /**
   * Primitive, so it reads false until setOfflineMode runs; the four reference values below stay
   * null until their setters run.
   */
  protected boolean mOfflineMode;

  protected PersonalList mPersonalList;

  protected RequestState mRequestState;

  protected String mViewFormatId;

  protected PersonalBookListViewModel mViewModel;

  /**
   * Only stores what a subclass has located; nothing here checks the arguments for null or wires
   * the nested bindings to this one.
   */
  protected FragmentPersonalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookCountBinding bookCount, LoadingStateBinding loadingState,
      TextView personalListEmptyTextView, RecyclerView recyclerView,
      SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCount = bookCount;
    this.loadingState = loadingState;
    this.personalListEmptyTextView = personalListEmptyTextView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  /**
   * Only declared here; storing the flag and updating views is up to the subclass.
   */
  public abstract void setOfflineMode(boolean offlineMode);

  public boolean getOfflineMode() {
    return mOfflineMode;
  }

  public abstract void setPersonalList(PersonalList personalList);

  public PersonalList getPersonalList() {
    return mPersonalList;
  }

  public abstract void setRequestState(RequestState requestState);

  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setViewFormatId(String viewFormatId);

  public String getViewFormatId() {
    return mViewFormatId;
  }

  public abstract void setViewModel(PersonalBookListViewModel viewModel);

  public PersonalBookListViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentPersonalListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPersonalListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentPersonalListBinding>inflateInternal(inflater, R.layout.fragment_personal_list, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentPersonalListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentPersonalListBinding>inflateInternal(inflater, R.layout.fragment_personal_list, null, false, component);
  }

  public static FragmentPersonalListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalListBinding bind(View view, Object component) {
    // The lookup is keyed by fragment_personal_list, so view must be the root of that layout for
    // the cast to hold.
    return (FragmentPersonalListBinding)bind(component, view, R.layout.fragment_personal_list);
  }
}
