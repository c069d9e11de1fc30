/*
 * Declares the login screen binding, which holds final references to the layout's views and the
 * bindable view model, plus static factories that inflate or bind R.layout.fragment_login. The
 * concrete subclass casts the mapped views and hands them to the constructor, and it implements
 * setViewModel. The short factory overloads pass DataBindingUtil's default component on to the
 * deprecated overloads that take a component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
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
  public final Button forgotPasswordButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView newPrivevoTextView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final TextView pleaseLoginTextView;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView registerTextView;

  /**
   * Written only by the subclass's setViewModel, so getViewModel returns null until a model has
   * been set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the view
   * arguments arrive already cast from the mapped slots and are stored unchanged.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backImageButton, EditText emailEditText, LinearLayout emailSuggestionList,
      LinearLayout emailSuggestionsLinearLayout, TextInputLayout emailTextInputLayout,
      Button forgotPasswordButton, Button loginButton, TextView newPrivevoTextView,
      EditText passwordEditText, TextInputLayout passwordTextInputLayout,
      TextView pleaseLoginTextView, Button registerButton, TextView registerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageButton = backImageButton;
    this.emailEditText = emailEditText;
    this.emailSuggestionList = emailSuggestionList;
    this.emailSuggestionsLinearLayout = emailSuggestionsLinearLayout;
    this.emailTextInputLayout = emailTextInputLayout;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.newPrivevoTextView = newPrivevoTextView;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.pleaseLoginTextView = pleaseLoginTextView;
    this.registerButton = registerButton;
    this.registerTextView = registerTextView;
  }

  /**
   * The implementation stores the model and schedules a rebind; the views update on the next
   * binding pass, not inside this call.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater: with true the inflated view is added to root.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root view.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from fragment_login, using the default component.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Declared nullable, unlike the other factories.
   */
  @Nullable
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return bind(component, view, R.layout.fragment_login);
  }
}
