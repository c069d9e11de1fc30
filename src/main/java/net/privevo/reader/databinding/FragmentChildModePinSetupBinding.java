/*
 * Declares typed view handles and bindable variables for the child-mode PIN setup layout, plus
 * static factories that inflate or bind that layout. Subclasses implement the four setters, and
 * each getter returns the protected field that its setter fills. The inflate overloads without a
 * component fall through to DataBindingUtil's default component. Both inflate paths and the bind
 * path resolve the same layout resource, then cast the resulting binding to this type.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.viewmodel.ChildModeViewModel;

public abstract class FragmentChildModePinSetupBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView childModeActivationDescription;

  @NonNull
  public final ImageView childModeIcon;

  @NonNull
  public final TextView pinForgotButton;

  @NonNull
  public final TextView pinSetupDescription;

  @NonNull
  public final EditText pinSetupEditText;

  @NonNull
  public final TextView pinSetupError;

  @NonNull
  public final TextView pinSetupInfo;

  @NonNull
  public final TextView pinSetupStatus;

  @NonNull
  public final TextView pinSetupTitle;

  /**
   * In the implementing class, a null or empty value hides the error view only when it is empty;
   * null still counts as non-empty there.
   */
  protected String mPinError;

  /**
   * This is a primitive, so it reads false until setIsPinSet is called.
   */
  protected boolean mIsPinSet;

  protected RequestState mRequestState;

  protected ChildModeViewModel mViewModel;

  /**
   * Each view argument is kept in a final public field, so the handles stay fixed for the
   * binding's life; _localFieldCount tells the base class how many observable slots to track.
   */
  protected FragmentChildModePinSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, TextView childModeActivationDescription,
      ImageView childModeIcon, TextView pinForgotButton, TextView pinSetupDescription,
      EditText pinSetupEditText, TextView pinSetupError, TextView pinSetupInfo,
      TextView pinSetupStatus, TextView pinSetupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.childModeActivationDescription = childModeActivationDescription;
    this.childModeIcon = childModeIcon;
    this.pinForgotButton = pinForgotButton;
    this.pinSetupDescription = pinSetupDescription;
    this.pinSetupEditText = pinSetupEditText;
    this.pinSetupError = pinSetupError;
    this.pinSetupInfo = pinSetupInfo;
    this.pinSetupStatus = pinSetupStatus;
    this.pinSetupTitle = pinSetupTitle;
  }

  /**
   * Implementations store the value and schedule a rebind; the error text and its visibility
   * follow from it.
   */
  public abstract void setPinError(@Nullable String pinError);

  @Nullable
  public String getPinError() {
    return mPinError;
  }

  public abstract void setIsPinSet(boolean isPinSet);

  public boolean getIsPinSet() {
    return mIsPinSet;
  }

  public abstract void setRequestState(@Nullable RequestState requestState);

  @Nullable
  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setViewModel(@Nullable ChildModeViewModel viewModel);

  @Nullable
  public ChildModeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This is the same as the four-argument form, using the default binding component.
   */
  @NonNull
  public static FragmentChildModePinSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChildModePinSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChildModePinSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the binding class from the layout id, and the generic argument types
    // the result as this class.
    return ViewDataBinding.<FragmentChildModePinSetupBinding>inflateInternal(inflater, R.layout.fragment_child_mode_pin_setup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChildModePinSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChildModePinSetupBinding>inflateInternal(inflater, R.layout.fragment_child_mode_pin_setup, null, false, component);
  }

  /**
   * This path is for a view that is already inflated; it uses the default component.
   */
  public static FragmentChildModePinSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChildModePinSetupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_child_mode_pin_setup, because the binding found for that
    // layout is cast to this type.
    return (FragmentChildModePinSetupBinding)bind(component, view, R.layout.fragment_child_mode_pin_setup);
  }
}
