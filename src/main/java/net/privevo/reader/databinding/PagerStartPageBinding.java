/*
 * Declares the binding type for the pager_start_page layout: it exposes the title and text views,
 * holds the last title and text strings, and leaves the setters abstract so the implementation can
 * mark dirty bits and rebind. Every static inflate and bind method resolves
 * R.layout.pager_start_page, and the short overloads pass DataBindingUtil's default component.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

public abstract class PagerStartPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView pageText;

  @NonNull
  public final TextView pageTitle;

  /**
   * Hold the values most recently passed to setText and setTitle; the getters return them as
   * stored, null included.
   */
  protected String mText;

  protected String mTitle;

  protected PagerStartPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pageText, TextView pageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageText = pageText;
    this.pageTitle = pageTitle;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static PagerStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagerStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PagerStartPageBinding>inflateInternal(inflater, R.layout.pager_start_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PagerStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view hierarchy itself.
    return ViewDataBinding.<PagerStartPageBinding>inflateInternal(inflater, R.layout.pager_start_page, null, false, component);
  }

  public static PagerStartPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerStartPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view; the cast assumes the view was inflated from
    // pager_start_page.
    return (PagerStartPageBinding)bind(component, view, R.layout.pager_start_page);
  }
}
