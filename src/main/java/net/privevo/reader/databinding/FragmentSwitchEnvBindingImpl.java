/*
 * Binds a SwitchEnvViewModel to the switch-environment screen. It copies the model's five service
 * URLs into the edit texts and enables or disables all of them from one flag. Setting the model
 * ORs a bit into mDirtyFlags and requests a rebind. The data binding framework later calls
 * executeBindings, which snapshots and clears the flags under the lock and reapplies every value
 * if the model bit or the full-invalidation bit is set. The radio buttons, labels and buttons are
 * only exposed as fields and receive no bound values here.
 */
package net.privevo.reader.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import net.privevo.reader.BR;
import net.privevo.reader.R;

public class FragmentSwitchEnvBindingImpl extends FragmentSwitchEnvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 6);
        sViewsWithIds.put(R.id.stagingEnvDefault, 7);
        sViewsWithIds.put(R.id.stagingEnvAB, 8);
        sViewsWithIds.put(R.id.stagingEnvCustom, 9);
        sViewsWithIds.put(R.id.graphqlLabel, 10);
        sViewsWithIds.put(R.id.muxLabel, 11);
        sViewsWithIds.put(R.id.cncLabel, 12);
        sViewsWithIds.put(R.id.metricsLabel, 13);
        sViewsWithIds.put(R.id.beatLabel, 14);
        sViewsWithIds.put(R.id.applySettings, 15);
        sViewsWithIds.put(R.id.resetSettings, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentSwitchEnvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root at 0, the edit texts at 1 to 5, and the id-mapped views
        // at 6 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSwitchEnvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index must match the slot given in sViewsWithIds, e.g. applySettings comes
        // from slot 15 and stagingEnvDefault from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.Button) bindings[16]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            );
        // Clears the tags mapBindings used to locate these views, so no binding tag is left on
        // them.
        this.beatEditText.setTag(null);
        this.cncEditText.setTag(null);
        this.graphqlEditText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.metricsEditText.setTag(null);
        this.muxEditText.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // The field initializer has already run at this point, so this replaces its all-ones value
        // with only the full-invalidation bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; bit 0x1 is the vm bit set by setVm.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.vm, so callers can tell the variable is not part
        // of this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // The cast throws ClassCastException for a value of another type; null passes through.
            setVm((net.privevo.reader.viewmodel.SwitchEnvViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable net.privevo.reader.viewmodel.SwitchEnvViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the vm property first. The views themselves are updated later, in
        // executeBindings, not during this call.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, since the count passed up is 0, so there is never anything
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setVm that arrives during the pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCurrentMetricsURL = null;
        java.lang.String vmCurrentGraphQlURL = null;
        net.privevo.reader.viewmodel.SwitchEnvViewModel vm = mVm;
        java.lang.String vmCurrentBeatURL = null;
        boolean vmIsEditUrlsEnabled = false;
        java.lang.String vmCurrentCncURL = null;
        java.lang.String vmCurrentMuxURL = null;

        // 0x3 covers the vm bit and the full-invalidation bit. All five URLs and the enabled flag
        // are read together because each depends only on vm.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the URLs stay null and the flag stays false, so setVm(null)
                // leaves all five edit texts empty and disabled.
                if (vm != null) {
                    // read vm.currentMetricsURL
                    vmCurrentMetricsURL = vm.getCurrentMetricsURL();
                    // read vm.currentGraphQlURL
                    vmCurrentGraphQlURL = vm.getCurrentGraphQlURL();
                    // read vm.currentBeatURL
                    vmCurrentBeatURL = vm.getCurrentBeatURL();
                    // read vm.isEditUrlsEnabled
                    vmIsEditUrlsEnabled = vm.isEditUrlsEnabled();
                    // read vm.currentCncURL
                    vmCurrentCncURL = vm.getCurrentCncURL();
                    // read vm.currentMuxURL
                    vmCurrentMuxURL = vm.getCurrentMuxURL();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.beatEditText.setEnabled(vmIsEditUrlsEnabled);
            // TextViewBindingAdapter.setText skips the update when the text already matches.
            TextViewBindingAdapter.setText(this.beatEditText, vmCurrentBeatURL);
            this.cncEditText.setEnabled(vmIsEditUrlsEnabled);
            TextViewBindingAdapter.setText(this.cncEditText, vmCurrentCncURL);
            this.graphqlEditText.setEnabled(vmIsEditUrlsEnabled);
            TextViewBindingAdapter.setText(this.graphqlEditText, vmCurrentGraphQlURL);
            this.metricsEditText.setEnabled(vmIsEditUrlsEnabled);
            TextViewBindingAdapter.setText(this.metricsEditText, vmCurrentMetricsURL);
            this.muxEditText.setEnabled(vmIsEditUrlsEnabled);
            TextViewBindingAdapter.setText(this.muxEditText, vmCurrentMuxURL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
