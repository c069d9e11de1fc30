/*
 * Holds the categories layout: a linear container for categories and an included loading-state
 * section, plus a request-state variable and a view model variable. The factories inflate
 * fragment_categories or bind an existing tree and return the concrete subclass. That subclass
 * supplies the setters and fills the view fields in its constructor.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.viewmodel.CategoriesViewModel;

public abstract class FragmentCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout categoriesView;

  /**
   * Nested binding of the included loading-state section, not a plain view.
   */
  @NonNull
  public final LoadingStateBinding loadingState;

  /**
   * Last request state set; getRequestState returns null before the first call.
   */
  protected RequestState mRequestState;

  protected CategoriesViewModel mViewModel;

  protected FragmentCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout categoriesView, LoadingStateBinding loadingState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesView = categoriesView;
    this.loadingState = loadingState;
  }

  /**
   * Implemented by the subclass, which decides how the value reaches the views.
   */
  public abstract void setRequestState(@Nullable RequestState requestState);

  @Nullable
  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setViewModel(@Nullable CategoriesViewModel viewModel);

  @Nullable
  public CategoriesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether root receives the view.
   */
  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component and perform the inflation.
   */
  @Deprecated
  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoriesBinding>inflateInternal(inflater, R.layout.fragment_categories, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoriesBinding>inflateInternal(inflater, R.layout.fragment_categories, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_categories and casts the result to this type.
    return (FragmentCategoriesBinding)bind(component, view, R.layout.fragment_categories);
  }
}
