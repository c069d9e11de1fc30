/*
 * Abstract binding for the privacy screen layout, holding three switches with their labels, an
 * intro text and three separators. It also holds a PrivacyViewModel and three click listeners,
 * which the concrete subclass turns into switch states and click handlers. Callers get an instance
 * through the inflate or bind factories, which resolve the layout by R.layout.fragment_privacy,
 * and then call the setters. Each setter is abstract so the subclass can record which value
 * changed and schedule a rebind, while the getters only return the last stored value.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.PrivacyViewModel;

public abstract class FragmentPrivacyBinding extends ViewDataBinding {
  /**
   * The subclass sets this switch's checked state from the view model and its click handler from
   * mAdjustClickListener.
   */
  public final SwitchCompat adjustSwitch;

  public final TextView adjustText;

  public final SwitchCompat firebaseCrashlyticsSwitch;

  public final TextView firebaseCrashlyticsText;

  public final SwitchCompat firebaseSwitch;

  public final TextView firebaseText;

  public final TextView privacyText;

  public final View separator;

  public final View separator1;

  public final View separator2;

  /**
   * Source of the checked state of all three switches; when it is null, the subclass leaves every
   * switch unchecked on the next binding pass.
   */
  protected PrivacyViewModel mViewModel;

  /**
   * Each listener field drives exactly one switch: this one the crashlytics switch, the next the
   * firebase switch, the last the adjust switch.
   */
  protected View.OnClickListener mFirebaseCrashlyticsClickListener;

  protected View.OnClickListener mFirebaseClickListener;

  protected View.OnClickListener mAdjustClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass watches for changes; the
   * privacy subclass passes 0.
   */
  protected FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat adjustSwitch, TextView adjustText, SwitchCompat firebaseCrashlyticsSwitch,
      TextView firebaseCrashlyticsText, SwitchCompat firebaseSwitch, TextView firebaseText,
      TextView privacyText, View separator, View separator1, View separator2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustSwitch = adjustSwitch;
    this.adjustText = adjustText;
    this.firebaseCrashlyticsSwitch = firebaseCrashlyticsSwitch;
    this.firebaseCrashlyticsText = firebaseCrashlyticsText;
    this.firebaseSwitch = firebaseSwitch;
    this.firebaseText = firebaseText;
    this.privacyText = privacyText;
    this.separator = separator;
    this.separator1 = separator1;
    this.separator2 = separator2;
  }

  public abstract void setViewModel(PrivacyViewModel viewModel);

  public PrivacyViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFirebaseCrashlyticsClickListener(View.OnClickListener firebaseCrashlyticsClickListener);

  public View.OnClickListener getFirebaseCrashlyticsClickListener() {
    return mFirebaseCrashlyticsClickListener;
  }

  public abstract void setFirebaseClickListener(View.OnClickListener firebaseClickListener);

  public View.OnClickListener getFirebaseClickListener() {
    return mFirebaseClickListener;
  }

  public abstract void setAdjustClickListener(View.OnClickListener adjustClickListener);

  public View.OnClickListener getAdjustClickListener() {
    return mAdjustClickListener;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true, the inflated view is added
   * to root, following LayoutInflater semantics.
   */
  public static FragmentPrivacyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.fragment_privacy and returns the binding class registered
    // for that layout.
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any ViewGroup.
   */
  public static FragmentPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout instead of inflating a new one.
   */
  public static FragmentPrivacyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyBinding bind(View view, Object component) {
    // Looks up the binding for this view under R.layout.fragment_privacy and narrows it to this
    // type.
    return (FragmentPrivacyBinding)bind(component, view, R.layout.fragment_privacy);
  }
}
