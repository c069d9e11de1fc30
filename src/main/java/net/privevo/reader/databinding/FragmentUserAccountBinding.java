/*
 * Declares the abstract binding for the user account layout. It exposes the layout's views as
 * public final fields filled once by the constructor, keeps the bound User in mUser and leaves
 * setUser to a subclass. The static inflate and bind methods funnel into ViewDataBinding with the
 * fragment_user_account layout, and the shorter overloads supply DataBindingUtil's default
 * component.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.User;

public abstract class FragmentUserAccountBinding extends ViewDataBinding {
  public final Button confirmEmailButton;

  public final TextView deleteAccountTextView;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final TextView editAccountTextView;

  public final TextView emailLabelTextView;

  public final TextView emailNotConfirmedLabelTextView;

  public final TextView emailTextView;

  public final TextView manageAccountLabelTextView;

  public final TextView membershipLabelTextView;

  public final TextView membershipTextView;

  public final TextView nickLabelTextView;

  public final TextView nickTextView;

  public final ImageView warningIcon;

  /**
   * Written only through the subclass's setUser; getUser returns it unchanged, and it is null
   * until set.
   */
  protected User mUser;

  /**
   * Stores each view reference as passed; the subclass decides which mapped view goes to which
   * field.
   */
  protected FragmentUserAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmEmailButton, TextView deleteAccountTextView, View divider1, View divider2,
      View divider3, View divider4, TextView editAccountTextView, TextView emailLabelTextView,
      TextView emailNotConfirmedLabelTextView, TextView emailTextView,
      TextView manageAccountLabelTextView, TextView membershipLabelTextView,
      TextView membershipTextView, TextView nickLabelTextView, TextView nickTextView,
      ImageView warningIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmEmailButton = confirmEmailButton;
    this.deleteAccountTextView = deleteAccountTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.editAccountTextView = editAccountTextView;
    this.emailLabelTextView = emailLabelTextView;
    this.emailNotConfirmedLabelTextView = emailNotConfirmedLabelTextView;
    this.emailTextView = emailTextView;
    this.manageAccountLabelTextView = manageAccountLabelTextView;
    this.membershipLabelTextView = membershipLabelTextView;
    this.membershipTextView = membershipTextView;
    this.nickLabelTextView = nickLabelTextView;
    this.nickTextView = nickTextView;
    this.warningIcon = warningIcon;
  }

  /**
   * The implementation stores the user and schedules a rebind of the email, nickname, membership
   * and confirmation views.
   */
  public abstract void setUser(User user);

  public User getUser() {
    return mUser;
  }

  /**
   * Inflates with the default binding component; passing attachToRoot as true adds the layout to
   * root.
   */
  public static FragmentUserAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the layout is not attached and gets no parent layout parameters.
   */
  public static FragmentUserAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_user_account instead of inflating a new one.
   */
  public static FragmentUserAccountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentUserAccountBinding>inflateInternal(inflater, R.layout.fragment_user_account, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentUserAccountBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentUserAccountBinding>inflateInternal(inflater, R.layout.fragment_user_account, null, false, component);
  }

  @Deprecated
  public static FragmentUserAccountBinding bind(View view, Object component) {
    // The untyped result from ViewDataBinding.bind is cast to this type for the fixed layout id.
    return (FragmentUserAccountBinding)bind(component, view, R.layout.fragment_user_account);
  }
}
