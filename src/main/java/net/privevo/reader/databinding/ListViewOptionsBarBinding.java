/*
 * Declares the typed view fields and variables for the list_view_options_bar layout, along with
 * the static entry points that build it. The inflate overloads without a component pass
 * DataBindingUtil's default one, and the component-taking versions call inflateInternal with the
 * layout resource. bind attaches to a view that is already inflated. The setters are abstract so
 * the concrete binding can mark its dirty bits, while the getters here just return the protected
 * fields those setters fill.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListViewOptionsBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final Button viewFormatButton;

  @NonNull
  public final ImageView viewFormatImageView;

  /**
   * Read by getTitle and written only by the concrete setTitle; it stays null until a title is
   * set.
   */
  protected String mTitle;

  protected String mViewFormatId;

  protected ListViewOptionsBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, Button viewFormatButton, ImageView viewFormatImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.viewFormatButton = viewFormatButton;
    this.viewFormatImageView = viewFormatImageView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewFormatId(@Nullable String viewFormatId);

  @Nullable
  public String getViewFormatId() {
    return mViewFormatId;
  }

  @NonNull
  public static ListViewOptionsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListViewOptionsBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the caller must add the root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListViewOptionsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListViewOptionsBarBinding)inflateInternal(inflater, net.privevo.reader.R.layout.list_view_options_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListViewOptionsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListViewOptionsBarBinding)inflateInternal(inflater, net.privevo.reader.R.layout.list_view_options_bar, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the result is cast to this type, so the view
   * must come from list_view_options_bar.
   */
  public static ListViewOptionsBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListViewOptionsBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListViewOptionsBarBinding)bind(component, view, net.privevo.reader.R.layout.list_view_options_bar);
  }
}
