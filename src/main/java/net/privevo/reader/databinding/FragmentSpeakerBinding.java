/*
 * Declares the speaker screen's binding type: four view references fixed at construction, five
 * bindable variables with getters and abstract setters, and static factories that inflate or bind
 * R.layout.fragment_speaker. A subclass implements the setters, storing each value and scheduling
 * a rebind; the getters only return the last value stored. The inflate and bind overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.viewmodel.SpeakerViewModel;

public abstract class FragmentSpeakerBinding extends ViewDataBinding {
  /**
   * Included layouts are exposed as their own binding objects, so callers reach their views
   * through them.
   */
  @NonNull
  public final LoadingStateBinding loadingState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final SortBinding sort;

  /**
   * Boxed, so null is an accepted value; the subclass decides how null is shown.
   */
  @Bindable
  protected Boolean mHasContent;

  @Bindable
  protected RequestState mRequestState;

  @Bindable
  protected String mSorting;

  @Bindable
  protected String mViewFormatId;

  @Bindable
  protected SpeakerViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * arrive already cast from the mapped layout.
   */
  protected FragmentSpeakerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingStateBinding loadingState, RecyclerView recyclerView, SwipeRefreshLayout refresh,
      SortBinding sort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.sort = sort;
  }

  public abstract void setHasContent(@Nullable Boolean hasContent);

  @Nullable
  public Boolean getHasContent() {
    return mHasContent;
  }

  public abstract void setRequestState(@Nullable RequestState requestState);

  @Nullable
  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setSorting(@Nullable String sorting);

  @Nullable
  public String getSorting() {
    return mSorting;
  }

  public abstract void setViewFormatId(@Nullable String viewFormatId);

  @Nullable
  public String getViewFormatId() {
    return mViewFormatId;
  }

  public abstract void setVm(@Nullable SpeakerViewModel vm);

  @Nullable
  public SpeakerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentSpeakerBinding>inflateInternal(inflater, R.layout.fragment_speaker, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSpeakerBinding>inflateInternal(inflater, R.layout.fragment_speaker, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from R.layout.fragment_speaker, using the default
   * component.
   */
  public static FragmentSpeakerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeakerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentSpeakerBinding)bind(bindingComponent, view, R.layout.fragment_speaker);
  }
}
