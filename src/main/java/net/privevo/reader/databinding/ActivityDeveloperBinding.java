/*
 * Wraps the developer screen layout R.layout.activity_developer: typed references to its buttons,
 * two switches and section labels, plus three variables, a DeveloperViewModel and one click
 * listener for each switch. The constructor receives every view already located by a concrete
 * subclass, which also implements the abstract setters. The getters only return the protected
 * fields that those setters fill. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, using the default component unless one is given, and return the binding it
 * builds.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.DeveloperViewModel;

public abstract class ActivityDeveloperBinding extends ViewDataBinding {
  public final Button authorDeepLinkButton;

  public final Button authorNotificationButton;

  public final Button bookInfoDeepLinkButton;

  public final Button categoryDeepLinkButton;

  public final Button clearLogsButton;

  public final Button clearNewThisWeekNotificationsButton;

  public final SwitchCompat corelibLrpSwitch;

  public final Button crashButton;

  public final Button crashCorelibButton;

  public final TextView crashlyticsTextView;

  public final TextView deepLinkTextView;

  public final TextView dialogsTextView;

  public final Button discoverDeepLinkButton;

  public final Button favoriteAuthorsDeepLinkButton;

  public final TextView featureFlagsTextView;

  public final Button inviteFriendsButton;

  public final TextView logsTextView;

  public final Button newThisWeekNotificationButton;

  public final TextView notificationsTextView;

  public final Button rateAppButton;

  public final Button readerDeepLinkButton;

  public final Button shareLogsButton;

  public final SwitchCompat switchLogs;

  public final Button themeDeepLinkButton;

  /**
   * Click handler for corelibLrpSwitch, filled only by setCorelibLrpClickListener and read back by
   * its getter; it is supplied from outside, unlike the button handlers.
   */
  protected View.OnClickListener mCorelibLrpClickListener;

  /**
   * Click handler for switchLogs, filled only by setNetworkLogModeClickListener, so the owner of
   * the screen decides what toggling log mode does.
   */
  protected View.OnClickListener mNetworkLogModeClickListener;

  /**
   * View model that supplies both switch states and the targets of every button click; it may be
   * null until setViewModel runs.
   */
  protected DeveloperViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already found and cast in parameter order, so this constructor only stores them.
   */
  protected ActivityDeveloperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button authorDeepLinkButton, Button authorNotificationButton, Button bookInfoDeepLinkButton,
      Button categoryDeepLinkButton, Button clearLogsButton,
      Button clearNewThisWeekNotificationsButton, SwitchCompat corelibLrpSwitch, Button crashButton,
      Button crashCorelibButton, TextView crashlyticsTextView, TextView deepLinkTextView,
      TextView dialogsTextView, Button discoverDeepLinkButton, Button favoriteAuthorsDeepLinkButton,
      TextView featureFlagsTextView, Button inviteFriendsButton, TextView logsTextView,
      Button newThisWeekNotificationButton, TextView notificationsTextView, Button rateAppButton,
      Button readerDeepLinkButton, Button shareLogsButton, SwitchCompat switchLogs,
      Button themeDeepLinkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorDeepLinkButton = authorDeepLinkButton;
    this.authorNotificationButton = authorNotificationButton;
    this.bookInfoDeepLinkButton = bookInfoDeepLinkButton;
    this.categoryDeepLinkButton = categoryDeepLinkButton;
    this.clearLogsButton = clearLogsButton;
    this.clearNewThisWeekNotificationsButton = clearNewThisWeekNotificationsButton;
    this.corelibLrpSwitch = corelibLrpSwitch;
    this.crashButton = crashButton;
    this.crashCorelibButton = crashCorelibButton;
    this.crashlyticsTextView = crashlyticsTextView;
    this.deepLinkTextView = deepLinkTextView;
    this.dialogsTextView = dialogsTextView;
    this.discoverDeepLinkButton = discoverDeepLinkButton;
    this.favoriteAuthorsDeepLinkButton = favoriteAuthorsDeepLinkButton;
    this.featureFlagsTextView = featureFlagsTextView;
    this.inviteFriendsButton = inviteFriendsButton;
    this.logsTextView = logsTextView;
    this.newThisWeekNotificationButton = newThisWeekNotificationButton;
    this.notificationsTextView = notificationsTextView;
    this.rateAppButton = rateAppButton;
    this.readerDeepLinkButton = readerDeepLinkButton;
    this.shareLogsButton = shareLogsButton;
    this.switchLogs = switchLogs;
    this.themeDeepLinkButton = themeDeepLinkButton;
  }

  /**
   * Implementations must store the listener in mCorelibLrpClickListener and schedule a rebind,
   * otherwise the switch keeps its old handler.
   */
  public abstract void setCorelibLrpClickListener(View.OnClickListener corelibLrpClickListener);

  public View.OnClickListener getCorelibLrpClickListener() {
    return mCorelibLrpClickListener;
  }

  public abstract void setNetworkLogModeClickListener(View.OnClickListener networkLogModeClickListener);

  public View.OnClickListener getNetworkLogModeClickListener() {
    return mNetworkLogModeClickListener;
  }

  /**
   * Implementations store the model and schedule a rebind so the switch states are re-read from
   * the new model.
   */
  public abstract void setViewModel(DeveloperViewModel viewModel);

  public DeveloperViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters, following LayoutInflater rules.
   */
  public static ActivityDeveloperBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, for callers that place the view themselves, such as
   * an activity's setContentView.
   */
  public static ActivityDeveloperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeveloperBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_developer, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityDeveloperBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_developer, null, false, component);
  }

  /**
   * For a view already inflated from R.layout.activity_developer; the cast in the component
   * overload assumes the view really came from that layout.
   */
  public static ActivityDeveloperBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeveloperBinding bind(View view, Object component) {
    return (ActivityDeveloperBinding)bind(component, view, R.layout.activity_developer);
  }
}
