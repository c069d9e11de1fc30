/*
 * Declares the typed handle for the fragment_switch_env layout. It has one final field per
 * identified view: five URL edit texts with their labels, a radio group with three choices, and
 * apply and reset buttons. It also holds a bindable SwitchEnvViewModel slot. Every inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id. Callers
 * then hand in the model through setVm, whose implementation marks the binding dirty and schedules
 * a rebind; getVm only reads back the last value set.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.SwitchEnvViewModel;

public abstract class FragmentSwitchEnvBinding extends ViewDataBinding {
  @NonNull
  public final Button applySettings;

  @NonNull
  public final EditText beatEditText;

  @NonNull
  public final TextView beatLabel;

  @NonNull
  public final EditText cncEditText;

  @NonNull
  public final TextView cncLabel;

  @NonNull
  public final EditText graphqlEditText;

  @NonNull
  public final TextView graphqlLabel;

  @NonNull
  public final EditText metricsEditText;

  @NonNull
  public final TextView metricsLabel;

  @NonNull
  public final EditText muxEditText;

  @NonNull
  public final TextView muxLabel;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button resetSettings;

  @NonNull
  public final RadioButton stagingEnvAB;

  @NonNull
  public final RadioButton stagingEnvCustom;

  @NonNull
  public final RadioButton stagingEnvDefault;

  /**
   * Read by getVm and written by the subclass setter; it stays null until setVm runs.
   */
  @Bindable
  protected SwitchEnvViewModel mVm;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observed
   * local fields, which FragmentSwitchEnvBindingImpl passes as 0.
   */
  protected FragmentSwitchEnvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applySettings, EditText beatEditText, TextView beatLabel, EditText cncEditText,
      TextView cncLabel, EditText graphqlEditText, TextView graphqlLabel,
      EditText metricsEditText, TextView metricsLabel, EditText muxEditText, TextView muxLabel,
      RadioGroup radioGroup, Button resetSettings, RadioButton stagingEnvAB,
      RadioButton stagingEnvCustom, RadioButton stagingEnvDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applySettings = applySettings;
    this.beatEditText = beatEditText;
    this.beatLabel = beatLabel;
    this.cncEditText = cncEditText;
    this.cncLabel = cncLabel;
    this.graphqlEditText = graphqlEditText;
    this.graphqlLabel = graphqlLabel;
    this.metricsEditText = metricsEditText;
    this.metricsLabel = metricsLabel;
    this.muxEditText = muxEditText;
    this.muxLabel = muxLabel;
    this.radioGroup = radioGroup;
    this.resetSettings = resetSettings;
    this.stagingEnvAB = stagingEnvAB;
    this.stagingEnvCustom = stagingEnvCustom;
    this.stagingEnvDefault = stagingEnvDefault;
  }

  /**
   * FragmentSwitchEnvBindingImpl stores the model and queues a rebind. Passing null makes the next
   * pass empty and disable all five URL fields.
   */
  public abstract void setVm(@Nullable SwitchEnvViewModel vm);

  @Nullable
  public SwitchEnvViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSwitchEnvBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the DataBindingComponent registered as the default, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSwitchEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSwitchEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentSwitchEnvBinding>inflateInternal(inflater, R.layout.fragment_switch_env, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSwitchEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached.
    return ViewDataBinding.<FragmentSwitchEnvBinding>inflateInternal(inflater, R.layout.fragment_switch_env, null, false, component);
  }

  public static FragmentSwitchEnvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSwitchEnvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_switch_env hierarchy, because the
    // layout id decides which binding class is built.
    return (FragmentSwitchEnvBinding)bind(component, view, R.layout.fragment_switch_env);
  }
}
