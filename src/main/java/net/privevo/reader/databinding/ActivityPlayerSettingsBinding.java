/*
 * Declares the public face of the activity_player_settings binding, with one final field per view
 * that has an id and the PlayerSettingsViewModel variable held in mVm. The concrete subclass fills
 * the view fields once through the constructor and implements setVm, which stores the model and
 * schedules a rebind. getVm only returns what was last stored. The static bind and inflate
 * overloads resolve the layout id and an optional binding component, then cast ViewDataBinding's
 * result to this type.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.PlayerSettingsViewModel;

public abstract class ActivityPlayerSettingsBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final ConstraintLayout container;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final Button fastForwardButton;

  public final TextView fastForwardTime;

  public final TextView fastForwardTitle;

  public final Button rewindButton;

  public final SwitchCompat rewindOnPauseButton;

  public final TextView rewindTime;

  public final TextView rewindTitle;

  public final TextView titleLabel;

  public final Toolbar toolbar;

  /**
   * Null until setVm is called; the subclass's bindings then show both times as 0 and leave the
   * rewind-on-pause switch unchecked.
   */
  protected PlayerSettingsViewModel mVm;

  /**
   * Receives the views already located in the inflated layout. Because the fields are final, they
   * are fixed for the life of the binding; _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ActivityPlayerSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout container, View divider1,
      View divider2, View divider3, Button fastForwardButton, TextView fastForwardTime,
      TextView fastForwardTitle, Button rewindButton, SwitchCompat rewindOnPauseButton,
      TextView rewindTime, TextView rewindTitle, TextView titleLabel, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.fastForwardButton = fastForwardButton;
    this.fastForwardTime = fastForwardTime;
    this.fastForwardTitle = fastForwardTitle;
    this.rewindButton = rewindButton;
    this.rewindOnPauseButton = rewindOnPauseButton;
    this.rewindTime = rewindTime;
    this.rewindTitle = rewindTitle;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and request a rebind, so the time labels and the switch follow
   * the new model.
   */
  public abstract void setVm(PlayerSettingsViewModel vm);

  public PlayerSettingsViewModel getVm() {
    return mVm;
  }

  public static ActivityPlayerSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPlayerSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must already come from activity_player_settings, since the result is cast to this
   * type.
   */
  public static ActivityPlayerSettingsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerSettingsBinding bind(View view,
      Object component) {
    return (ActivityPlayerSettingsBinding)bind(component, view, R.layout.activity_player_settings);
  }

  @Deprecated
  public static ActivityPlayerSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityPlayerSettingsBinding)inflateInternal(inflater, R.layout.activity_player_settings, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityPlayerSettingsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityPlayerSettingsBinding)inflateInternal(inflater, R.layout.activity_player_settings, null, false, component);
  }
}
