/*
 * Declares the typed handle for the fragment_theme_list_horizontal layout. It exposes a recycler
 * view and an included loading-state layout as its own LoadingStateBinding. Four bindable values
 * (a click listener, a hasContent flag, a RequestState and a ThemeList) are kept in protected
 * fields that the getters return, while their setters are abstract. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout's id. The short
 * overloads fill in the default DataBindingComponent.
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

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.data.model.ThemeList;

public abstract class FragmentThemeListHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final LoadingStateBinding loadingState;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setClickListener is called; getClickListener returns whatever was last set,
   * including null.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * A primitive, so getHasContent returns false until the flag is set.
   */
  @Bindable
  protected boolean mHasContent;

  @Bindable
  protected RequestState mRequestState;

  @Bindable
  protected ThemeList mThemes;

  /**
   * loadingState is passed in already built as the binding of an included layout, alongside the
   * recycler view.
   */
  protected FragmentThemeListHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingStateBinding loadingState, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setHasContent(boolean hasContent);

  public boolean getHasContent() {
    return mHasContent;
  }

  public abstract void setRequestState(@Nullable RequestState requestState);

  @Nullable
  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setThemes(@Nullable ThemeList themes);

  @Nullable
  public ThemeList getThemes() {
    return mThemes;
  }

  @NonNull
  public static FragmentThemeListHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThemeListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemeListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentThemeListHorizontalBinding>inflateInternal(inflater, R.layout.fragment_theme_list_horizontal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentThemeListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentThemeListHorizontalBinding>inflateInternal(inflater, R.layout.fragment_theme_list_horizontal, null, false, component);
  }

  public static FragmentThemeListHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeListHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_theme_list_horizontal,
    // because the layout id decides which binding class is built.
    return (FragmentThemeListHorizontalBinding)bind(component, view, R.layout.fragment_theme_list_horizontal);
  }
}
