/*
 * Declares the register screen's binding type: public references to the form's views, the
 * view-model variable, and static factories that inflate or bind R.layout.fragment_register.
 * FragmentRegisterBindingImpl supplies the setter and maps views into these fields. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads
 * that take one.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.RegisterViewModel;

/**
 * View fields are final and assigned once in the constructor, so an instance keeps the same view
 * objects for its whole life.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView agbTextView;

  @NonNull
  public final ImageButton backImageButton;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final LinearLayout emailSuggestionList;

  @NonNull
  public final LinearLayout emailSuggestionsLinearLayout;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final AppCompatCheckBox subscribeCheckBox;

  /**
   * Returned by getViewModel and assigned by the subclass's setViewModel.
   */
  protected RegisterViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the views arrive
   * in the order the subclass casts them from its bindings array.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agbTextView, ImageButton backImageButton, EditText emailEditText,
      LinearLayout emailSuggestionList, LinearLayout emailSuggestionsLinearLayout,
      TextInputLayout emailTextInputLayout, TextView messageTextView, EditText passwordEditText,
      TextInputLayout passwordTextInputLayout, TextView privacyPolicyTextView, Button registerButton,
      AppCompatCheckBox subscribeCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agbTextView = agbTextView;
    this.backImageButton = backImageButton;
    this.emailEditText = emailEditText;
    this.emailSuggestionList = emailSuggestionList;
    this.emailSuggestionsLinearLayout = emailSuggestionsLinearLayout;
    this.emailTextInputLayout = emailTextInputLayout;
    this.messageTextView = messageTextView;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.registerButton = registerButton;
    this.subscribeCheckBox = subscribeCheckBox;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated layout is added to root.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object here; inflateInternal inflates the layout and returns its
   * binding.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's binding for this layout id to this type.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
