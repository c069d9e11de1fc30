/*
 * Binds the main activity layout from three variables (offline expiry seconds, a view model and
 * internet availability) and two LiveData values read from that view model. The results go to the
 * bottom navigation, the no-network bar and three included layouts: offline bar, email
 * confirmation bar and sticky player. Each setter or LiveData change ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits in one locked step and
 * recomputes only the outputs whose mask is hit. It sets extra branch bits on its local copy so
 * that offline mode is read only where it can still change a result. The included bindings share
 * this binding's lifecycle owner, its pending check and its flush at the end of each pass.
 */
package net.privevo.reader.databinding;

import android.view.View;
import net.privevo.reader.BR;

/**
 * Bits of mDirtyFlags: 0x1 email bar binding, 0x2 sticky player binding, 0x4 offline bar binding,
 * 0x8 media service LiveData, 0x10 offline mode LiveData, 0x20 offlineExpireSeconds, 0x40 vm, 0x80
 * isInternetAvailable, 0x100 full invalidation. Bits from 0x200 up are only ever set on the local
 * copy inside executeBindings.
 */
public class ActivityPrivevoBindingImpl extends ActivityPrivevoBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three included layouts sit inside the root view (slot 0), and their bindings land in
        // slots 3, 4 and 5 of the 13-slot array: offline bar, email confirmation bar and sticky
        // player, in that order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"offline_bar", "email_confirmation_bar", "player_sticky"},
            new int[] {3, 4, 5},
            new int[] {net.privevo.reader.R.layout.offline_bar, net.privevo.reader.R.layout.email_confirmation_bar, net.privevo.reader.R.layout.player_sticky});
        // Views that have ids but no bound expressions are looked up by id into slots 6 to 12, so
        // the base constructor can receive the app bar, toolbar, both barriers, status text,
        // switch and snackbar layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.privevo.reader.R.id.app_bar, 6);
        sViewsWithIds.put(net.privevo.reader.R.id.toolbar, 7);
        sViewsWithIds.put(net.privevo.reader.R.id.barrier, 8);
        sViewsWithIds.put(net.privevo.reader.R.id.barrier2, 9);
        sViewsWithIds.put(net.privevo.reader.R.id.offlineStatusTextView, 10);
        sViewsWithIds.put(net.privevo.reader.R.id.noNetworkSwitch, 11);
        sViewsWithIds.put(net.privevo.reader.R.id.snackbarLayout, 12);
    }

    public ActivityPrivevoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 13-element array by slot. The
        // private constructor then picks each view out by index, so the slot numbers here and in
        // the static block must match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPrivevoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observed fields, matching ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.privevo.reader.databinding.EmailConfirmationBarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (net.privevo.reader.databinding.OfflineBarBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (net.privevo.reader.databinding.PlayerStickyBinding) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clearing the tags on the bound views removes the lookup markers that mapBindings used to
        // find them.
        this.bottomNavigation.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.emailConfirmationBar);
        this.noNetworkBar.setTag(null);
        setContainedBinding(this.offlineBar);
        setContainedBinding(this.playerSticky);
        // The binding is stored on the root view, and invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 rather than ORing it replaces the all-ones starting value. 0x100
                // is in every mask tested on the stored flags, so the next pass recomputes every
                // output.
                mDirtyFlags = 0x100L;
        }
        // The included bindings are invalidated too, so a full refresh also reaches their views.
        offlineBar.invalidateAll();
        emailConfirmationBar.invalidateAll();
        playerSticky.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the same lock the setters use, then each included
            // binding is asked, so true means something in the tree still needs a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (offlineBar.hasPendingBindings()) {
            return true;
        }
        if (emailConfirmationBar.hasPendingBindings()) {
            return true;
        }
        if (playerSticky.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout. A wrong type throws ClassCastException, and a null for offlineExpireSeconds or
        // isInternetAvailable throws NullPointerException when it is unboxed into the primitive
        // setter parameter.
        boolean variableSet = true;
        if (BR.offlineExpireSeconds == variableId) {
            setOfflineExpireSeconds((Long) variable);
        }
        else if (BR.vm == variableId) {
            setVm((net.privevo.reader.viewmodel.PrivevoActivityViewModel) variable);
        }
        else if (BR.isInternetAvailable == variableId) {
            setIsInternetAvailable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOfflineExpireSeconds(long OfflineExpireSeconds) {
        // The value is stored before the bit is set under the lock, so a change made while a pass
        // is running is picked up by the next pass.
        this.mOfflineExpireSeconds = OfflineExpireSeconds;
        synchronized(this) {
            // 0x20 feeds only the offline bar's expiry (mask 0x120), so changing it skips every
            // other computation.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.offlineExpireSeconds);
        super.requestRebind();
    }
    @Override
    public void setVm(net.privevo.reader.viewmodel.PrivevoActivityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is in every vm-dependent mask, so a new view model re-reads both LiveData
            // values, re-registers their observers and rechecks the email bar condition.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setIsInternetAvailable(boolean IsInternetAvailable) {
        this.mIsInternetAvailable = IsInternetAvailable;
        synchronized(this) {
            // 0x80 reaches only the 0x1d0 outputs: the email bar visibility and the no-network
            // bar.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isInternetAvailable);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included bindings observe their own LiveData under the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        offlineBar.setLifecycleOwner(lifecycleOwner);
        emailConfirmationBar.setLifecycleOwner(lifecycleOwner);
        playerSticky.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 3 and 4 are the ones passed to updateLiveDataRegistration, and ids 0 to 2 are the
        // included bindings, as the casts show. A true result tells the base class that the change
        // matters, so a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeEmailConfirmationBar((net.privevo.reader.databinding.EmailConfirmationBarBinding) object, fieldId);
            case 1 :
                return onChangePlayerSticky((net.privevo.reader.databinding.PlayerStickyBinding) object, fieldId);
            case 2 :
                return onChangeOfflineBar((net.privevo.reader.databinding.OfflineBarBinding) object, fieldId);
            case 3 :
                return onChangeVmMediaServiceState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmOfflineMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmailConfirmationBar(net.privevo.reader.databinding.EmailConfirmationBarBinding EmailConfirmationBar, int fieldId) {
        // Only BR._all, meaning the whole object changed, marks this binding dirty. Every other
        // field id from the included binding returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerSticky(net.privevo.reader.databinding.PlayerStickyBinding PlayerSticky, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfflineBar(net.privevo.reader.databinding.OfflineBarBinding OfflineBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMediaServiceState(androidx.lifecycle.LiveData<java.lang.Boolean> VmMediaServiceState, int fieldId) {
        // A LiveData emission arrives as BR._all and sets 0x8, so only the sticky player's
        // visibility (mask 0x148) is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOfflineMode(androidx.lifecycle.LiveData<java.lang.Boolean> VmOfflineMode, int fieldId) {
        // Offline mode emissions set 0x10, which reaches the bottom navigation, the offline bar,
        // the email bar and the no-network bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared in one locked step, so bits that setters raise during
            // this pass stay for the next pass. The branch bits added below stay on the local copy
            // only.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long offlineExpireSeconds = mOfflineExpireSeconds;
        net.privevo.reader.viewmodel.PrivevoActivityViewModel vm = mVm;
        boolean internetUnavailable = false;
        int bottomNavigationGoneIfIsOfflineMode = 0;
        boolean isInternetAvailable = mIsInternetAvailable;
        int emailBarVisibility = 0;
        boolean vmMediaServiceStateIsPlayerActivated = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmOfflineMode = null;
        java.lang.Boolean vmOfflineModeValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmMediaServiceStateIsPlayerActivatedAndroidxLifecycleLiveDataValueBoolean = null;
        java.lang.Boolean vmMediaServiceStateIsPlayerActivatedAndroidxLifecycleLiveDataValueBooleanGetValue = null;
        boolean vmOfflineModeValueBoolean = false;
        boolean noNetworkOnlineWithSwipeVisibility = false;
        boolean showEmailBarIsInternetUnavailable = false;
        boolean showEmailBarIsOfflineMode = false;
        boolean emailConfirmationBarShouldShowEmailConfirmationBar = false;
        boolean emailBarShouldShowEmailConfirmationBarVmOfflineModeValueInverseIsOfflineMode = false;

        // 0x1d8 is the union of every mask below that needs the view model, so when only
        // offlineExpireSeconds changed this whole block is skipped.
        if ((dirtyFlags & 0x1d8L) != 0) {


                if ((dirtyFlags & 0x1d0L) != 0) {
                        // A null vm leaves the email condition false, which later forces the email
                        // bar to GONE.
                        if (vm != null) {
                            // read vm.shouldShowEmailConfirmationBar()
                            emailConfirmationBarShouldShowEmailConfirmationBar = vm.shouldShowEmailConfirmationBar();
                        }
                    if((dirtyFlags & 0x1d0L) != 0) {
                        // 0x20000 (the email bar should show) tells the block at 0x24000 to read
                        // offline mode, because only then can offline mode change the email bar's
                        // visibility.
                        if(emailConfirmationBarShouldShowEmailConfirmationBar) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                    // read !vm.shouldShowEmailConfirmationBar()
                    emailBarShouldShowEmailConfirmationBarVmOfflineModeValueInverseIsOfflineMode = !emailConfirmationBarShouldShowEmailConfirmationBar;
                }


                if ((dirtyFlags & 0x148L) != 0) {


                        if (vm != null) {
                            // read dispatch.MediaServiceState
                            vmMediaServiceStateIsPlayerActivatedAndroidxLifecycleLiveDataValueBoolean = vm.getMediaServiceState();
                        }
                    // Registering under id 3, even with null, replaces whatever LiveData was
                    // observed under that id before, so swapping the view model does not keep
                    // watching the old one.
                    updateLiveDataRegistration(3, vmMediaServiceStateIsPlayerActivatedAndroidxLifecycleLiveDataValueBoolean);


                        // A missing LiveData and a null value both give false through safeUnbox,
                        // which hides the sticky player.
                        if (vmMediaServiceStateIsPlayerActivatedAndroidxLifecycleLiveDataValueBoolean != null) {
                            // read dispatch.MediaServiceState.getValue()
                            vmMediaServiceStateIsPlayerActivatedAndroidxLifecycleLiveDataValueBooleanGetValue = vmMediaServiceStateIsPlayerActivatedAndroidxLifecycleLiveDataValueBoolean.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(dispatch.MediaServiceState.getValue())
                        vmMediaServiceStateIsPlayerActivated = androidx.databinding.ViewDataBinding.safeUnbox(vmMediaServiceStateIsPlayerActivatedAndroidxLifecycleLiveDataValueBooleanGetValue);
                }


                if ((dirtyFlags & 0x150L) != 0) {


                        if (vm != null) {
                            // read dispatch.OfflineMode
                            vmOfflineMode = vm.getOfflineMode();
                        }
                    updateLiveDataRegistration(4, vmOfflineMode);


                        if (vmOfflineMode != null) {
                            // read dispatch.OfflineMode.getValue()
                            vmOfflineModeValue = vmOfflineMode.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(dispatch.OfflineMode.getValue())
                        vmOfflineModeValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmOfflineModeValue);
                    if((dirtyFlags & 0x150L) != 0) {
                        if(vmOfflineModeValueBoolean) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read vmOfflineModeValueBoolean ? View.GONE : View.VISIBLE
                    bottomNavigationGoneIfIsOfflineMode = ((vmOfflineModeValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }


        // 0x4000 marks the internet as unavailable, so the next block reads offline mode for the
        // no-network bar.
        if ((dirtyFlags & 0x1d0L) != 0) {

                    // read !isInternetAvailable
                    internetUnavailable = !isInternetAvailable;
                if((dirtyFlags & 0x1d0L) != 0) {
                    if(internetUnavailable) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }


        // Offline mode is re-read here when it can still change a result: the email bar should
        // show (0x20000) or the internet is down (0x4000). This covers a pass started only by
        // isInternetAvailable, where the 0x150 block did not run. For example, with internet down
        // and the email condition false, 0x4000 alone still triggers the read.
        if ((dirtyFlags & 0x24000L) != 0) {

                if (vm != null) {
                    // read dispatch.OfflineMode
                    vmOfflineMode = vm.getOfflineMode();
                }
                updateLiveDataRegistration(4, vmOfflineMode);


                if (vmOfflineMode != null) {
                    // read dispatch.OfflineMode.getValue()
                    vmOfflineModeValue = vmOfflineMode.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(dispatch.OfflineMode.getValue())
                vmOfflineModeValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmOfflineModeValue);
            if((dirtyFlags & 0x150L) != 0) {
                if(vmOfflineModeValueBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Offline mode decides the no-network bar only when the internet is unavailable;
            // otherwise the next block forces the bar's flag to false.
            if((dirtyFlags & 0x4000L) != 0) {
                        // read !vmOfflineModeValueBoolean
                        noNetworkOnlineWithSwipeVisibility = !vmOfflineModeValueBoolean;
            }
        }


        // Together with the block above, this yields noNetwork = internetUnavailable && !offline
        // and showEmailBarIsOfflineMode = !shouldShow || offline.
        if ((dirtyFlags & 0x1d0L) != 0) {

                    // read internetUnavailable && !vmOfflineModeValueBoolean
                    if (!internetUnavailable) {
                        noNetworkOnlineWithSwipeVisibility = false;
                    }


                    // read !vm.shouldShowEmailConfirmationBar() || vmOfflineModeValueBoolean
                    showEmailBarIsOfflineMode = emailBarShouldShowEmailConfirmationBarVmOfflineModeValueInverseIsOfflineMode || vmOfflineModeValueBoolean;
                if((dirtyFlags & 0x1d0L) != 0) {
                    if(showEmailBarIsOfflineMode) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }


        // The email bar is GONE if the internet is unavailable, the vm says not to show it, or
        // offline mode is on. For example, internet up, shouldShow true and offline false gives
        // VISIBLE; switching offline to true gives GONE.
        if ((dirtyFlags & 0x1d0L) != 0) {

                    // read internetUnavailable || showEmailBarIsOfflineMode
                    showEmailBarIsInternetUnavailable = internetUnavailable || showEmailBarIsOfflineMode;

            if((dirtyFlags & 0x1d0L) != 0) {
                if(showEmailBarIsInternetUnavailable) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }



                    // read showEmailBarIsInternetUnavailable ? View.GONE : View.VISIBLE
                    emailBarVisibility = ((showEmailBarIsInternetUnavailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The bottom navigation hides in offline mode, and the offline bar receives the same flag.
        // Both update only when vm, offline mode or a full refresh is dirty.
        if ((dirtyFlags & 0x150L) != 0) {

            this.bottomNavigation.setVisibility(bottomNavigationGoneIfIsOfflineMode);
            this.offlineBar.setOfflineMode(vmOfflineModeValueBoolean);
        }
        if ((dirtyFlags & 0x1d0L) != 0) {

            this.emailConfirmationBar.getRoot().setVisibility(emailBarVisibility);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.noNetworkBar, noNetworkOnlineWithSwipeVisibility);
        }
        // The expiry is passed to the offline bar's own variable whenever it changes or on a full
        // refresh.
        if ((dirtyFlags & 0x120L) != 0) {

            this.offlineBar.setOfflineExpireSeconds(offlineExpireSeconds);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.playerSticky.getRoot(), vmMediaServiceStateIsPlayerActivated);
        }
        // The sticky player receives the view model itself only when vm changes or on a full
        // refresh, not on LiveData emissions.
        if ((dirtyFlags & 0x140L) != 0) {

            this.playerSticky.setViewModel(vm);
        }
        // Included bindings run their pending work now, after their variables were set above, so
        // their views reflect this pass straight away.
        executeBindingsOn(offlineBar);
        executeBindingsOn(emailConfirmationBar);
        executeBindingsOn(playerSticky);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
