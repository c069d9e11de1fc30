/*
 * Gives typed access to the player tracks layout: a ConstraintLayout holding a TabLayout and a
 * ViewPager2. The static factories build the binding. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated ones, which inflate or bind
 * R.layout.fragment_player_tracks. Each view reference is final and is set once by a subclass
 * constructor.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.privevo.reader.R;

public abstract class FragmentPlayerTracksBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  protected FragmentPlayerTracksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, TabLayout tabs, ViewPager2 viewPager) {
    // _localFieldCount passes through to ViewDataBinding, which sizes its observable field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPlayerTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayerTracksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding. With attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentPlayerTracksBinding>inflateInternal(inflater, R.layout.fragment_player_tracks, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent; the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentPlayerTracksBinding>inflateInternal(inflater, R.layout.fragment_player_tracks, null, false, component);
  }

  public static FragmentPlayerTracksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerTracksBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_player_tracks, or the cast to this type fails.
    return (FragmentPlayerTracksBinding)bind(component, view, R.layout.fragment_player_tracks);
  }
}
