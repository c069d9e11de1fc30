/*
 * Declares the typed view holder for the fragment_settings layout: one public final field per view
 * with an id, filled once by the constructor, plus a view model and fifteen click listeners that
 * the layout can bind. Each bindable value has an abstract setter left to a subclass, and a getter
 * that returns the protected field as it stands. Instances come from the static inflate methods,
 * which inflate the layout, or from bind, which wraps an already inflated view. The overloads
 * without a component use DataBindingUtil's default component.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * View references are final and set only in the constructor, so they stay tied to the views the
   * binding was created with; none is reassigned when values change.
   */
  public final Button appVersionButton;

  public final Button audioSettingButton;

  public final ConstraintLayout audiobookSettingsCell;

  public final TextView audiobooksSettingsTextView;

  /**
   * A ConstraintLayout Barrier draws nothing itself and only positions against the views it
   * references.
   */
  public final Barrier barrier;

  public final ConstraintLayout categoriesSelection;

  public final Button categoriesSelectionButton;

  public final View categoriesSelectionDivider;

  public final ConstraintLayout childModeCell;

  public final ProgressBar childModeProgress;

  public final TextView childModeStatusTextView;

  public final SwitchCompat childModeSwitch;

  public final TextView childModeTextView;

  public final TextView copyrightTextView;

  public final ConstraintLayout darkModeCell;

  public final SwitchCompat darkModeSwitch;

  public final TextView darkModeTextView;

  public final TextView emailTextView;

  public final View languageDivider;

  public final TextView languageTextView;

  /**
   * Typed as Button, not TextView.
   */
  public final Button logoutTextView;

  public final RelativeLayout mgmRelativeLayout;

  public final ConstraintLayout offlineCell;

  public final TextView offlineModeTextView;

  public final TextView offlineStatusTextView;

  public final SwitchCompat offlineSwitch;

  public final Button playerSettingButton;

  public final ConstraintLayout playerSettings;

  public final View playerSettingsSelectionDivider;

  public final ConstraintLayout readingLanguage;

  public final Button readingLanguageButton;

  public final View separatorAudioSetting;

  public final NestedScrollView settingsScrollView;

  public final TextView syncStatusTextView;

  public final TextView textViewMgmPromoCell;

  public final TextView textViewMgmPromoCellTitle;

  public final ConstraintLayout userAccountCell;

  public final TextView userAccountTextView;

  public final ImageView warningIcon;

  public final TextView wifiStatusTextView;

  public final SwitchCompat wifiSwitch;

  /**
   * Null until a value is stored for it; the base class only holds and returns it.
   */
  protected SettingsViewModel mViewModel;

  /**
   * Each listener field starts null and holds whatever the matching setter stored.
   */
  protected View.OnClickListener mUserAccountClickListener;

  protected View.OnClickListener mToggleOfflineClickListener;

  protected View.OnClickListener mToggleDownloadWifiOnlyClickListener;

  protected View.OnClickListener mToggleDarkModeClickListener;

  protected View.OnClickListener mToggleChildModeClickListener;

  protected View.OnClickListener mSyncClickListener;

  protected View.OnClickListener mPrivacyClickListener;

  protected View.OnClickListener mPlayerSettingsClickListener;

  protected View.OnClickListener mLogoutClickListener;

  protected View.OnClickListener mHelpClickListener;

  protected View.OnClickListener mGetMemberClickListener;

  protected View.OnClickListener mEditLanguageClickListener;

  protected View.OnClickListener mContactSupportClickListener;

  protected View.OnClickListener mCategorySelectionClickListener;

  protected View.OnClickListener mAboutClickListener;

  /**
   * The view arguments come in the same alphabetical order as the fields. A subclass must keep
   * that order exactly, because many share a type (TextView, Button, ConstraintLayout,
   * SwitchCompat, View), so a swapped pair would still compile.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button appVersionButton, Button audioSettingButton, ConstraintLayout audiobookSettingsCell,
      TextView audiobooksSettingsTextView, Barrier barrier,
      ConstraintLayout categoriesSelection, Button categoriesSelectionButton,
      View categoriesSelectionDivider, ConstraintLayout childModeCell,
      ProgressBar childModeProgress, TextView childModeStatusTextView,
      SwitchCompat childModeSwitch, TextView childModeTextView, TextView copyrightTextView,
      ConstraintLayout darkModeCell, SwitchCompat darkModeSwitch, TextView darkModeTextView,
      TextView emailTextView, View languageDivider, TextView languageTextView, Button logoutTextView,
      RelativeLayout mgmRelativeLayout, ConstraintLayout offlineCell, TextView offlineModeTextView,
      TextView offlineStatusTextView, SwitchCompat offlineSwitch, Button playerSettingButton,
      ConstraintLayout playerSettings, View playerSettingsSelectionDivider,
      ConstraintLayout readingLanguage, Button readingLanguageButton,
      View separatorAudioSetting, NestedScrollView settingsScrollView,
      TextView syncStatusTextView, TextView textViewMgmPromoCell,
      TextView textViewMgmPromoCellTitle, ConstraintLayout userAccountCell,
      TextView userAccountTextView, ImageView warningIcon, TextView wifiStatusTextView,
      SwitchCompat wifiSwitch) {
    // _localFieldCount is how many observable values the base class tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionButton = appVersionButton;
    this.audioSettingButton = audioSettingButton;
    this.audiobookSettingsCell = audiobookSettingsCell;
    this.audiobooksSettingsTextView = audiobooksSettingsTextView;
    this.barrier = barrier;
    this.categoriesSelection = categoriesSelection;
    this.categoriesSelectionButton = categoriesSelectionButton;
    this.categoriesSelectionDivider = categoriesSelectionDivider;
    this.childModeCell = childModeCell;
    this.childModeProgress = childModeProgress;
    this.childModeStatusTextView = childModeStatusTextView;
    this.childModeSwitch = childModeSwitch;
    this.childModeTextView = childModeTextView;
    this.copyrightTextView = copyrightTextView;
    this.darkModeCell = darkModeCell;
    this.darkModeSwitch = darkModeSwitch;
    this.darkModeTextView = darkModeTextView;
    this.emailTextView = emailTextView;
    this.languageDivider = languageDivider;
    this.languageTextView = languageTextView;
    this.logoutTextView = logoutTextView;
    this.mgmRelativeLayout = mgmRelativeLayout;
    this.offlineCell = offlineCell;
    this.offlineModeTextView = offlineModeTextView;
    this.offlineStatusTextView = offlineStatusTextView;
    this.offlineSwitch = offlineSwitch;
    this.playerSettingButton = playerSettingButton;
    this.playerSettings = playerSettings;
    this.playerSettingsSelectionDivider = playerSettingsSelectionDivider;
    this.readingLanguage = readingLanguage;
    this.readingLanguageButton = readingLanguageButton;
    this.separatorAudioSetting = separatorAudioSetting;
    this.settingsScrollView = settingsScrollView;
    this.syncStatusTextView = syncStatusTextView;
    this.textViewMgmPromoCell = textViewMgmPromoCell;
    this.textViewMgmPromoCellTitle = textViewMgmPromoCellTitle;
    this.userAccountCell = userAccountCell;
    this.userAccountTextView = userAccountTextView;
    this.warningIcon = warningIcon;
    this.wifiStatusTextView = wifiStatusTextView;
    this.wifiSwitch = wifiSwitch;
  }

  /**
   * How setting the view model affects the views is up to the subclass; getViewModel returns null
   * until a value has been stored.
   */
  public abstract void setViewModel(SettingsViewModel viewModel);

  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUserAccountClickListener(View.OnClickListener userAccountClickListener);

  public View.OnClickListener getUserAccountClickListener() {
    return mUserAccountClickListener;
  }

  /**
   * Getters never trigger bindings; they read the field directly, so a value shows up only after
   * the subclass setter has stored it.
   */
  public abstract void setToggleOfflineClickListener(View.OnClickListener toggleOfflineClickListener);

  public View.OnClickListener getToggleOfflineClickListener() {
    return mToggleOfflineClickListener;
  }

  public abstract void setToggleDownloadWifiOnlyClickListener(View.OnClickListener toggleDownloadWifiOnlyClickListener);

  public View.OnClickListener getToggleDownloadWifiOnlyClickListener() {
    return mToggleDownloadWifiOnlyClickListener;
  }

  public abstract void setToggleDarkModeClickListener(View.OnClickListener toggleDarkModeClickListener);

  public View.OnClickListener getToggleDarkModeClickListener() {
    return mToggleDarkModeClickListener;
  }

  /**
   * As with the other listeners, passing null is not rejected here; any handling of it belongs to
   * the subclass.
   */
  public abstract void setToggleChildModeClickListener(View.OnClickListener toggleChildModeClickListener);

  public View.OnClickListener getToggleChildModeClickListener() {
    return mToggleChildModeClickListener;
  }

  public abstract void setSyncClickListener(View.OnClickListener syncClickListener);

  public View.OnClickListener getSyncClickListener() {
    return mSyncClickListener;
  }

  public abstract void setPrivacyClickListener(View.OnClickListener privacyClickListener);

  public View.OnClickListener getPrivacyClickListener() {
    return mPrivacyClickListener;
  }

  public abstract void setPlayerSettingsClickListener(View.OnClickListener playerSettingsClickListener);

  public View.OnClickListener getPlayerSettingsClickListener() {
    return mPlayerSettingsClickListener;
  }

  /**
   * Each setter and getter pair shares one field, so a getter returns exactly the last object
   * handed to its setter.
   */
  public abstract void setLogoutClickListener(View.OnClickListener logoutClickListener);

  public View.OnClickListener getLogoutClickListener() {
    return mLogoutClickListener;
  }

  public abstract void setHelpClickListener(View.OnClickListener helpClickListener);

  public View.OnClickListener getHelpClickListener() {
    return mHelpClickListener;
  }

  /**
   * The getter keeps the doubled name because the value is named getMemberClickListener.
   */
  public abstract void setGetMemberClickListener(View.OnClickListener getMemberClickListener);

  public View.OnClickListener getGetMemberClickListener() {
    return mGetMemberClickListener;
  }

  public abstract void setEditLanguageClickListener(View.OnClickListener editLanguageClickListener);

  public View.OnClickListener getEditLanguageClickListener() {
    return mEditLanguageClickListener;
  }

  public abstract void setContactSupportClickListener(View.OnClickListener contactSupportClickListener);

  public View.OnClickListener getContactSupportClickListener() {
    return mContactSupportClickListener;
  }

  public abstract void setCategorySelectionClickListener(View.OnClickListener categorySelectionClickListener);

  public View.OnClickListener getCategorySelectionClickListener() {
    return mCategorySelectionClickListener;
  }

  /**
   * The last of the fifteen listener pairs; all follow the same store-and-return pattern.
   */
  public abstract void setAboutClickListener(View.OnClickListener aboutClickListener);

  public View.OnClickListener getAboutClickListener() {
    return mAboutClickListener;
  }

  /**
   * Supplies the default component so callers need not pass one; root and attachToRoot keep their
   * usual LayoutInflater meaning.
   */
  public static FragmentSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Both deprecated inflate overloads end in inflateInternal with the fragment_settings layout
    // id, passing the component through untyped.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @Deprecated
  public static FragmentSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from fragment_settings instead of inflating a new one.
   */
  public static FragmentSettingsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(View view, Object component) {
    // The layout id tells the library which binding to produce; the cast expects a view that came
    // from fragment_settings.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
