/*
 * Gives typed entry points to the email_confirmation_bar layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view that was already
 * inflated. The overloads that take no component pass DataBindingUtil.getDefaultComponent(), so a
 * default component set once through DataBindingUtil applies to every binding made here. The class
 * declares no views or variables of its own.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

/**
 * The bar on the main screen that asks the user to confirm the e-mail address.
 */
public abstract class EmailConfirmationBarBinding extends ViewDataBinding {
  /**
   * Subclasses pass 0 local fields, because the layout observes nothing; the base class keeps one
   * listener slot per local field.
   */
  protected EmailConfirmationBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmailConfirmationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailConfirmationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmailConfirmationBarBinding>inflateInternal(inflater, R.layout.email_confirmation_bar, root, attachToRoot, component);
  }

  @NonNull
  public static EmailConfirmationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailConfirmationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params on the XML root are not applied, and the caller must add
    // the returned root view to a container itself.
    return ViewDataBinding.<EmailConfirmationBarBinding>inflateInternal(inflater, R.layout.email_confirmation_bar, null, false, component);
  }

  public static EmailConfirmationBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailConfirmationBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created for the view, so the cast matches the
    // class made for email_confirmation_bar.
    return (EmailConfirmationBarBinding)bind(component, view, R.layout.email_confirmation_bar);
  }
}
