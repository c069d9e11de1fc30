/*
 * Exposes the views of the fragment_member_gets_member layout as final fields and holds the
 * MemberGetsMemberViewModel that feeds them. How that model reaches the views is left to a
 * subclass through the abstract setViewModel. The static inflate and bind methods create an
 * instance in one of two ways: by inflating R.layout.fragment_member_gets_member, or by attaching
 * to a view that is already inflated. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() and hand off to the forms that take a component, which
 * delegate to ViewDataBinding.inflateInternal or bind.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.MemberGetsMemberViewModel;

public abstract class FragmentMemberGetsMemberBinding extends ViewDataBinding {
  public final Button copyCodeButton;

  public final TextView copyTextView;

  public final View divider0;

  public final View divider2;

  public final View divider3;

  public final ScrollView settingsScrollView;

  public final Button shareButton;

  public final TextView titleTextView;

  /**
   * Holds the last model passed to setViewModel; it stays null until a subclass assigns it, and
   * the getter returns that same reference.
   */
  protected MemberGetsMemberViewModel mViewModel;

  /**
   * Only stores the views a subclass has already located. The first three arguments go straight to
   * ViewDataBinding, where _localFieldCount sizes the slots for observed local fields.
   */
  protected FragmentMemberGetsMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button copyCodeButton, TextView copyTextView, View divider0, View divider2, View divider3,
      ScrollView settingsScrollView, Button shareButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyCodeButton = copyCodeButton;
    this.copyTextView = copyTextView;
    this.divider0 = divider0;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.settingsScrollView = settingsScrollView;
    this.shareButton = shareButton;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewModel(MemberGetsMemberViewModel viewModel);

  public MemberGetsMemberViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentMemberGetsMemberBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMemberGetsMemberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberGetsMemberBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
    // the inflated layout.
    return ViewDataBinding.<FragmentMemberGetsMemberBinding>inflateInternal(inflater, R.layout.fragment_member_gets_member, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMemberGetsMemberBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentMemberGetsMemberBinding>inflateInternal(inflater, R.layout.fragment_member_gets_member, null, false, component);
  }

  public static FragmentMemberGetsMemberBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberGetsMemberBinding bind(View view,
      Object component) {
    // The lookup is keyed by this layout id, so view has to be the root of
    // fragment_member_gets_member for the result to be of this type.
    return (FragmentMemberGetsMemberBinding)bind(component, view, R.layout.fragment_member_gets_member);
  }
}
