/*
 * Gives typed access to the table-of-contents player layout, whose single exposed view is the
 * track list RecyclerView. It also provides static factories to build the binding. The overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated ones,
 * which inflate or bind R.layout.fragment_player_table_of_contents.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import net.privevo.reader.R;

public abstract class FragmentPlayerTableOfContentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView trackList;

  protected FragmentPlayerTableOfContentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView trackList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view is assigned once here; the subclass constructor supplies it from its binding array.
    this.trackList = trackList;
  }

  @NonNull
  public static FragmentPlayerTableOfContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayerTableOfContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerTableOfContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it. If attachToRoot
    // is true, the view is also added to root.
    return ViewDataBinding.<FragmentPlayerTableOfContentsBinding>inflateInternal(inflater, R.layout.fragment_player_table_of_contents, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerTableOfContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentPlayerTableOfContentsBinding>inflateInternal(inflater, R.layout.fragment_player_table_of_contents, null, false, component);
  }

  public static FragmentPlayerTableOfContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerTableOfContentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires a view that was inflated from this same layout.
    return (FragmentPlayerTableOfContentsBinding)bind(component, view, R.layout.fragment_player_table_of_contents);
  }
}
