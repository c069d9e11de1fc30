/*
 * Declares the binding for the list_item_track layout: it exposes a button plus length and title
 * text views and holds a TrackViewModel. A subclass implements setViewModel and does the binding.
 * The static inflate and bind methods resolve the layout and use the default component when none
 * is given.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.TrackViewModel;

public abstract class ListItemTrackBinding extends ViewDataBinding {
  public final Button button;

  public final TextView lengthTextView;

  public final TextView titleTextView;

  /**
   * Read back through getViewModel; only the subclass setter assigns it.
   */
  protected TrackViewModel mViewModel;

  protected ListItemTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView lengthTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.lengthTextView = lengthTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewModel(TrackViewModel viewModel);

  public TrackViewModel getViewModel() {
    return mViewModel;
  }

  public static ListItemTrackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemTrackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTrackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ListItemTrackBinding>inflateInternal(inflater, R.layout.list_item_track, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ListItemTrackBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ListItemTrackBinding>inflateInternal(inflater, R.layout.list_item_track, null, false, bindingComponent);
  }

  public static ListItemTrackBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTrackBinding bind(View view, Object bindingComponent) {
    // Expects the root view of list_item_track, because the lookup uses that layout id.
    return (ListItemTrackBinding)bind(bindingComponent, view, R.layout.list_item_track);
  }
}
