/*
 * Drives the privacy screen by storing a PrivacyViewModel and three click listeners. Each setter
 * sets its own dirty bit and requests a rebind, and executeBindings later reads and clears those
 * bits and pushes only the affected values onto the switches. The view model supplies the checked
 * state of all three switches together, while each listener is wired to exactly one switch.
 * invalidateAll sets a separate bit that every mask in executeBindings includes, so a full refresh
 * reapplies everything. Every read and write of mDirtyFlags happens under the instance lock, so a
 * setter cannot interleave with the copy-and-clear step.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.viewmodel.PrivacyViewModel;

public class FragmentPrivacyBindingImpl extends FragmentPrivacyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 10 hold the texts and separators found by id; the switches in slots 1 to 3 have
     * no entry here, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.privacyText, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.firebaseText, 6);
        sViewsWithIds.put(R.id.separator1, 7);
        sViewsWithIds.put(R.id.firebaseCrashlyticsText, 8);
        sViewsWithIds.put(R.id.separator2, 9);
        sViewsWithIds.put(R.id.adjustText, 10);
    }
    // views
    private final ConstraintLayout mboundView0;

    public FragmentPrivacyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 sizes the array for slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: the adjust switch is slot 3, the crashlytics switch slot 2 and the firebase
        // switch slot 1; their labels are slots 10, 8 and 6, the intro text is slot 4, and the
        // separators are slots 5, 7 and 9.
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[3]
            , (TextView) bindings[10]
            , (SwitchCompat) bindings[2]
            , (TextView) bindings[8]
            , (SwitchCompat) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (View) bindings[7]
            , (View) bindings[9]
            );
        // Clears the tags on the bound switches and the root before setRootTag stores this binding
        // on the root view.
        this.adjustSwitch.setTag(null);
        this.firebaseCrashlyticsSwitch.setTag(null);
        this.firebaseSwitch.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidateAll bit and appears in every mask below (0x18, 0x14, 0x11,
                // 0x12), so a full refresh rebinds all four groups of view updates.
                mDirtyFlags = 0x10L;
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
        // Returns false for an unknown variable id, so the caller can tell the value was not
        // taken.
        boolean variableSet = true;
        if (BR.firebaseCrashlyticsClickListener == variableId) {
            setFirebaseCrashlyticsClickListener((View.OnClickListener) variable);
        }
        else if (BR.firebaseClickListener == variableId) {
            setFirebaseClickListener((View.OnClickListener) variable);
        }
        else if (BR.adjustClickListener == variableId) {
            setAdjustClickListener((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PrivacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PrivacyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 marks only the view model, which reaches the three checked states through mask
            // 0x18.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that viewModel changed, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFirebaseCrashlyticsClickListener(View.OnClickListener firebaseCrashlyticsClickListener) {
        this.mFirebaseCrashlyticsClickListener = firebaseCrashlyticsClickListener;
        synchronized(this) {
            // 0x1 selects the crashlytics switch's listener update through mask 0x11.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.firebaseCrashlyticsClickListener);
        super.requestRebind();
    }
    @Override
    public void setFirebaseClickListener(View.OnClickListener firebaseClickListener) {
        this.mFirebaseClickListener = firebaseClickListener;
        synchronized(this) {
            // 0x2 selects the firebase switch's listener update through mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.firebaseClickListener);
        super.requestRebind();
    }
    @Override
    public void setAdjustClickListener(View.OnClickListener adjustClickListener) {
        this.mAdjustClickListener = adjustClickListener;
        synchronized(this) {
            // 0x4 selects the adjust switch's listener update through mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adjustClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a setter that runs after
            // this point sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots the fields once, so every use in this pass sees the same values.
        View.OnClickListener firebaseCrashlyticsClickListener = mFirebaseCrashlyticsClickListener;
        View.OnClickListener firebaseClickListener = mFirebaseClickListener;
        View.OnClickListener adjustClickListener = mAdjustClickListener;
        PrivacyViewModel viewModel = mViewModel;

        // These default to false, so a null view model unchecks all three switches.
        boolean viewModelPrivacyAdjustState = false;
        boolean viewModelIsFirebaseCrashlyticsEnabled = false;
        boolean viewModelPrivacyFirebaseState = false;

        // 0x18 is the view model bit 0x8 or the invalidateAll bit 0x10. For example, after only
        // setAdjustClickListener, dirtyFlags is 0x4, and 0x4 & 0x18 is 0, so the view model is not
        // read and the checked states stay unchanged.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPrivacyAdjustState()
                    viewModelPrivacyAdjustState = viewModel.getPrivacyAdjustState();
                    // read viewModel.isFirebaseCrashlyticsEnabled()
                    viewModelIsFirebaseCrashlyticsEnabled = viewModel.isFirebaseCrashlyticsEnabled();
                    // read viewModel.getPrivacyFirebaseState()
                    viewModelPrivacyFirebaseState = viewModel.getPrivacyFirebaseState();
                }
        }
            if ((dirtyFlags & 0x18L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.adjustSwitch, viewModelPrivacyAdjustState);
                CompoundButtonBindingAdapter.setChecked(this.firebaseCrashlyticsSwitch, viewModelIsFirebaseCrashlyticsEnabled);
                CompoundButtonBindingAdapter.setChecked(this.firebaseSwitch, viewModelPrivacyFirebaseState);
            }
            // For example, after setAdjustClickListener, dirtyFlags is 0x4 and 0x4 & 0x14 is 0x4,
            // so only this branch runs and the other two switches keep their listeners.
            if ((dirtyFlags & 0x14L) != 0) {
                this.adjustSwitch.setOnClickListener(adjustClickListener);
            }
            if ((dirtyFlags & 0x11L) != 0) {
                this.firebaseCrashlyticsSwitch.setOnClickListener(firebaseCrashlyticsClickListener);
            }
            if ((dirtyFlags & 0x12L) != 0) {
                this.firebaseSwitch.setOnClickListener(firebaseClickListener);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firebaseCrashlyticsClickListener
        flag 1 (0x2L): firebaseClickListener
        flag 2 (0x4L): adjustClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
