/*
 * Implements the activity_player_settings binding: it locates fifteen views, then copies three
 * values from the PlayerSettingsViewModel into them whenever a rebind runs. setVm and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears those bits in one step, reads the model once, and writes both
 * time labels and the rewind-on-pause switch. Bit 0x1 marks a new model and bit 0x2 a full
 * invalidation; either one triggers the same full update.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class ActivityPlayerSettingsBindingImpl extends ActivityPlayerSettingsBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are located by id rather than by binding tag, and each number is the slot it
        // fills in the bindings array; slots 0 to 4 hold the tagged views. The numbers must agree
        // with the indexes cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.divider2, 6);
        sViewsWithIds.put(R.id.divider3, 7);
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.titleLabel, 10);
        sViewsWithIds.put(R.id.fastForwardButton, 11);
        sViewsWithIds.put(R.id.fastForwardTitle, 12);
        sViewsWithIds.put(R.id.rewindButton, 13);
        sViewsWithIds.put(R.id.rewindTitle, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityPlayerSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover indexes 0 to 14, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        this.container.setTag(null);
        this.fastForwardTime.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rewindOnPauseButton.setTag(null);
        this.rewindTime.setTag(null);
        setRootTag(root);
        // Starts with flags set to 0x2, so the first executeBindings fills every view even if
        // setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Only the vm id is accepted; any other id leaves the binding unchanged and returns false.
        if (BR.vm == variableId) {
            setVm((net.privevo.reader.viewmodel.PlayerSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(net.privevo.reader.viewmodel.PlayerSettingsViewModel Vm) {
        this.mVm = Vm;
        // The bit is OR-ed in, so a pending 0x2 from invalidateAll is kept.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock. A setVm that arrives during
        // the writes below sets a new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.viewmodel.PlayerSettingsViewModel vm = mVm;
        java.lang.String vmFastForwardTimeText = null;
        int vmFastForwardTime = 0;
        int vmRewindTime = 0;
        java.lang.String vmRewindTimeText = null;
        boolean vmRewindAfterPauseEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: both times are 0 and the switch is false,
                // so both labels show the format applied to 0.
                if (vm != null) {
                    // read vm.fastForwardTime
                    vmFastForwardTime = vm.fastForwardTime();
                    // read vm.rewindAfterPauseEnabled
                    vmRewindAfterPauseEnabled = vm.getRewindAfterPauseEnabled();
                    // read vm.rewindTime
                    vmRewindTime = vm.rewindTime();
                }


                vmFastForwardTimeText = fastForwardTime.getResources().getString(R.string.PlayerSettingsSkipTimeShort, vmFastForwardTime);
                vmRewindTimeText = rewindTime.getResources().getString(R.string.PlayerSettingsSkipTimeShort, vmRewindTime);
        }
        // For example, right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so the
        // views are written. A pass with no bits set writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fastForwardTime, vmFastForwardTimeText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rewindOnPauseButton, vmRewindAfterPauseEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewindTime, vmRewindTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
    flag mapping end*/
}
