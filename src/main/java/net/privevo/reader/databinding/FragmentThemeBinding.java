/*
 * Declares the typed handle for the fragment_theme layout. It has fields for the container, scroll
 * view, recycler view, title and description texts, and a more button. Two included layouts are
 * exposed as their own BookCountBinding and LoadingStateBinding. Four bindable values (hasContent,
 * requestState, theme, viewFormatId) sit in protected fields that the getters read. The abstract
 * setters write them, and FragmentThemeBindingImpl implements those setters by setting dirty bits
 * and requesting a rebind. Every inflate and bind overload resolves to the fragment_theme layout
 * id.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.data.model.Theme;

public abstract class FragmentThemeBinding extends ViewDataBinding {
  @NonNull
  public final BookCountBinding bookCount;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LoadingStateBinding loadingState;

  @NonNull
  public final Button moreTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView themeTextView;

  @NonNull
  public final TextView themeTitleTextView;

  /**
   * A primitive, so it is false until set. While it is false, the implementation hides the title
   * and description.
   */
  @Bindable
  protected boolean mHasContent;

  /**
   * May be null; the implementation then treats the request as unsuccessful and hides the more
   * button.
   */
  @Bindable
  protected RequestState mRequestState;

  /**
   * Source of the title, description and book count; a null theme empties all three.
   */
  @Bindable
  protected Theme mTheme;

  @Bindable
  protected String mViewFormatId;

  /**
   * bookCount and loadingState are bindings of included layouts, not views, and the implementation
   * observes them as its two local fields.
   */
  protected FragmentThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookCountBinding bookCount, CoordinatorLayout container, LoadingStateBinding loadingState,
      Button moreTextView, RecyclerView recyclerView, NestedScrollView scrollView,
      TextView themeTextView, TextView themeTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCount = bookCount;
    this.container = container;
    this.loadingState = loadingState;
    this.moreTextView = moreTextView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.themeTextView = themeTextView;
    this.themeTitleTextView = themeTitleTextView;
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

  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  public abstract void setViewFormatId(@Nullable String viewFormatId);

  @Nullable
  public String getViewFormatId() {
    return mViewFormatId;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent; root only supplies layout parameters unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThemeBinding>inflateInternal(inflater, R.layout.fragment_theme, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentThemeBinding>inflateInternal(inflater, R.layout.fragment_theme, null, false, component);
  }

  public static FragmentThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_theme.
    return (FragmentThemeBinding)bind(component, view, R.layout.fragment_theme);
  }
}
