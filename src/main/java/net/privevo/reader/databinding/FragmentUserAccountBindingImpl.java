/*
 * Binds a User to the account screen. setUser stores the user, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads the email, nickname, membership and email-confirmed status
 * from the user and writes them to three text views and to three views whose visibility it
 * controls. A confirmed email hides the confirm button, the not-confirmed label and the warning
 * icon, and an unconfirmed one shows them.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.data.model.User;

public class FragmentUserAccountBindingImpl extends FragmentUserAccountBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts; the ten views listed below are found by id and occupy slots 7
    // to 16 of the 17-slot bindings array.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emailLabelTextView, 7);
    sViewsWithIds.put(R.id.divider1, 8);
    sViewsWithIds.put(R.id.nickLabelTextView, 9);
    sViewsWithIds.put(R.id.divider2, 10);
    sViewsWithIds.put(R.id.membershipLabelTextView, 11);
    sViewsWithIds.put(R.id.divider3, 12);
    sViewsWithIds.put(R.id.manageAccountLabelTextView, 13);
    sViewsWithIds.put(R.id.editAccountTextView, 14);
    sViewsWithIds.put(R.id.divider4, 15);
    sViewsWithIds.put(R.id.deleteAccountTextView, 16);
  }
  // views
  private final androidx.core.widget.NestedScrollView mboundView0;

  public FragmentUserAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentUserAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 0 means this binding observes no observable fields, so
      // onFieldChange has nothing to handle.
      super(bindingComponent, root, 0
          , (android.widget.Button) bindings[4]
          , (android.widget.TextView) bindings[16]
          , (android.view.View) bindings[8]
          , (android.view.View) bindings[10]
          , (android.view.View) bindings[12]
          , (android.view.View) bindings[15]
          , (android.widget.TextView) bindings[14]
          , (android.widget.TextView) bindings[7]
          , (android.widget.TextView) bindings[2]
          , (android.widget.TextView) bindings[1]
          , (android.widget.TextView) bindings[13]
          , (android.widget.TextView) bindings[11]
          , (android.widget.TextView) bindings[6]
          , (android.widget.TextView) bindings[9]
          , (android.widget.TextView) bindings[5]
          , (android.widget.ImageView) bindings[3]
          );
      // Slots 0 to 6 hold the root and the six views written by executeBindings; their tags are
      // reset to null after mapping.
      this.confirmEmailButton.setTag(null);
      this.emailNotConfirmedLabelTextView.setTag(null);
      this.emailTextView.setTag(null);
      this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
      this.mboundView0.setTag(null);
      this.membershipTextView.setTag(null);
      this.nickTextView.setTag(null);
      this.warningIcon.setTag(null);
      setRootTag(root);
      // Starts with bit 0x2 so the first pass writes every view, even before a user is set.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Bit 0x2 falls inside the 0x3 mask used by executeBindings, so a full invalidate
          // rewrites every bound view.
          mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      // Only the user variable is accepted; any other id returns false and changes nothing.
      boolean variableSet = true;
      if (BR.user == variableId) {
          setUser((User) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  /**
   * Stores the user, marks bit 0x1 under the lock, notifies observers of the user property and
   * schedules executeBindings.
   */
  @Override
  public void setUser(User User) {
      this.mUser = User;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.user);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
      }
      return false;
  }

  @Override
  protected void executeBindings() {
      // Flags are taken and cleared under the lock, so a setUser call made during this pass is
      // kept for the next one.
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }

      User user = mUser;
      java.lang.String userMembership = null;
      boolean userIsEmailConfirmed = false;
      boolean userIsEmailConfirmed1 = false;
      int userIsEmailConfirmedBooleanTrueViewGONEViewVISIBLE = 0;
      int userIsEmailConfirmedViewGONEViewVISIBLE = 0;
      java.lang.String userEmail = null;
      java.lang.String userNickname = null;

      // Bit 0x1 (user set) and bit 0x2 (full refresh) both lead into this block, so any change
      // re-reads every user property.
      if ((dirtyFlags & 0x3L) != 0) {



                  // With a null user every string stays null and both confirmation booleans stay
                  // false, so the text views are cleared and the confirm button, the label and the
                  // warning icon become VISIBLE.
                  if (user != null) {
                      // read user.membership
                      userMembership = user.getMembership();
                      // read user.isEmailConfirmed()
                      userIsEmailConfirmed = user.isEmailConfirmed();
                      // read user.isEmailConfirmed()
                      userIsEmailConfirmed1 = user.isEmailConfirmed();
                      // read user.email
                      userEmail = user.getEmail();
                      // read user.nickname
                      userNickname = user.getNickname();
                  }
              if((dirtyFlags & 0x3L) != 0) {
                  if(userIsEmailConfirmed) {
                          dirtyFlags |= 0x8L;
                  }
                  else {
                          dirtyFlags |= 0x4L;
                  }
              }
              if((dirtyFlags & 0x3L) != 0) {
                  if(userIsEmailConfirmed1) {
                          dirtyFlags |= 0x20L;
                  }
                  else {
                          dirtyFlags |= 0x10L;
                  }
              }
                  // read user.isEmailConfirmed() ? View.GONE : View.VISIBLE
                  userIsEmailConfirmedBooleanTrueViewGONEViewVISIBLE = ((userIsEmailConfirmed) ? (View.GONE) : (View.VISIBLE));
                  // read user.isEmailConfirmed() ? View.GONE : View.VISIBLE
                  userIsEmailConfirmedViewGONEViewVISIBLE = ((userIsEmailConfirmed1) ? (View.GONE) : (View.VISIBLE));
      }
      // Example: a user with a confirmed email yields View.GONE for the button, the not-confirmed
      // label and the icon, while the three text views receive the email, membership and nickname.
      if ((dirtyFlags & 0x3L) != 0) {

          this.confirmEmailButton.setVisibility(userIsEmailConfirmedBooleanTrueViewGONEViewVISIBLE);
          this.emailNotConfirmedLabelTextView.setVisibility(userIsEmailConfirmedBooleanTrueViewGONEViewVISIBLE);
          // TextViewBindingAdapter.setText skips the update when the new text equals the current
          // text.
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, userEmail);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.membershipTextView, userMembership);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickTextView, userNickname);
          this.warningIcon.setVisibility(userIsEmailConfirmedViewGONEViewVISIBLE);
      }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): user
      flag 1 (0x2L): null
      flag 2 (0x4L): user.isEmailConfirmed() ? View.GONE : View.VISIBLE
      flag 3 (0x8L): user.isEmailConfirmed() ? View.GONE : View.VISIBLE
      flag 4 (0x10L): user.isEmailConfirmed() ? View.GONE : View.VISIBLE
      flag 5 (0x20L): user.isEmailConfirmed() ? View.GONE : View.VISIBLE
  flag mapping end*/

}
