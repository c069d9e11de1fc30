/*
 * Exposes the activity_privevo binding: the views of that layout, the bindings of its included
 * bars and player, and three variables. The constructor fills the final view fields once. The
 * setters for the internet flag, the offline expiry and the PrivevoActivityViewModel are abstract,
 * and the matching getters only return the protected fields. The static bind and inflate overloads
 * pass the activity_privevo layout id and a binding component to ViewDataBinding and cast the
 * result.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.PrivevoActivityViewModel;

/**
 * Binding for activity_privevo. emailConfirmationBar, offlineBar and playerSticky are bindings of
 * included layouts, so their inner views are reached through them.
 */
public abstract class ActivityPrivevoBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final Barrier barrier;

  public final Barrier barrier2;

  public final BottomNavigationView bottomNavigation;

  public final ConstraintLayout container;

  public final EmailConfirmationBarBinding emailConfirmationBar;

  public final LinearLayout noNetworkBar;

  public final SwitchCompat noNetworkSwitch;

  public final OfflineBarBinding offlineBar;

  public final TextView offlineStatusTextView;

  public final PlayerStickyBinding playerSticky;

  public final CoordinatorLayout snackbarLayout;

  public final Toolbar toolbar;

  /**
   * Returned by getIsInternetAvailable; it stays false until something assigns it.
   */
  protected boolean mIsInternetAvailable;

  /**
   * Returned by getOfflineExpireSeconds; it stays 0 until something assigns it.
   */
  protected long mOfflineExpireSeconds;

  /**
   * Returned by getVm; it stays null until something assigns it.
   */
  protected PrivevoActivityViewModel mVm;

  /**
   * Stores each argument as given in a final field, so the views and included bindings cannot be
   * swapped after construction. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityPrivevoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Barrier barrier, Barrier barrier2, BottomNavigationView bottomNavigation,
      ConstraintLayout container, EmailConfirmationBarBinding emailConfirmationBar,
      LinearLayout noNetworkBar, SwitchCompat noNetworkSwitch, OfflineBarBinding offlineBar,
      TextView offlineStatusTextView, PlayerStickyBinding playerSticky,
      CoordinatorLayout snackbarLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.emailConfirmationBar = emailConfirmationBar;
    this.noNetworkBar = noNetworkBar;
    this.noNetworkSwitch = noNetworkSwitch;
    this.offlineBar = offlineBar;
    this.offlineStatusTextView = offlineStatusTextView;
    this.playerSticky = playerSticky;
    this.snackbarLayout = snackbarLayout;
    this.toolbar = toolbar;
  }

  /**
   * The getter below returns mIsInternetAvailable, so an implementation must store the value there
   * for getIsInternetAvailable to reflect it.
   */
  public abstract void setIsInternetAvailable(boolean isInternetAvailable);

  public boolean getIsInternetAvailable() {
    return mIsInternetAvailable;
  }

  public abstract void setOfflineExpireSeconds(long offlineExpireSeconds);

  public long getOfflineExpireSeconds() {
    return mOfflineExpireSeconds;
  }

  public abstract void setVm(PrivevoActivityViewModel vm);

  public PrivevoActivityViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true, and uses the default binding
   * component.
   */
  public static ActivityPrivevoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached: there is no parent and attachToRoot is false.
   */
  public static ActivityPrivevoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_privevo, because the result is cast to this type.
   */
  public static ActivityPrivevoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivevoBinding bind(View view, Object component) {
    return (ActivityPrivevoBinding)bind(component, view, R.layout.activity_privevo);
  }

  @Deprecated
  public static ActivityPrivevoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityPrivevoBinding)inflateInternal(inflater, R.layout.activity_privevo, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityPrivevoBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityPrivevoBinding)inflateInternal(inflater, R.layout.activity_privevo, null, false, component);
  }
}
