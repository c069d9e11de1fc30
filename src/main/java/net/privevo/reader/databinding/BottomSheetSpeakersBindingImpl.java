/*
 * Binds the speakers bottom sheet's title to the view model's getTitle. setVm stores the model,
 * sets bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings takes and clears
 * these bits under the lock, and either bit causes the title to be reread and set. The speakers
 * container and the separator are only looked up by id and never updated here.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class BottomSheetSpeakersBindingImpl extends BottomSheetSpeakersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the separator and the speakers container are found by id; the title (slot 1) and
        // the root (slot 0) are bound views.
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.speakersLinearLayout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetSpeakersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetSpeakersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the separator, the container and then the title, so the slots are
        // passed as 2, 3 and 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask of 0x3 in executeBindings includes bit 0x2, so this alone forces the
                // title update.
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
        boolean variableSet = true;
        // Unknown ids return false, and a value of another type fails at the cast.
        if (BR.vm == variableId) {
            setVm((net.privevo.reader.viewmodel.BottomSheetSpeakersMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable net.privevo.reader.viewmodel.BottomSheetSpeakersMenuViewModel Vm) {
        // The field is written before the lock; only the dirty bit is set while synchronized.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes inside the view model are not seen until
     * setVm or invalidateAll runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step keeps a concurrent setVm from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.viewmodel.BottomSheetSpeakersMenuViewModel vm = mVm;
        java.lang.String vmTitle = null;

        long dirtyFlagsAndBitMask0L = dirtyFlags & 0x3L;
        if ((dirtyFlagsAndBitMask0L != 0)) {



                // A null model leaves vmTitle null, and null is still passed to the title view.
                if (vm != null) {
                    // read vm.getTitle()
                    vmTitle = vm.getTitle();
                }
        }
        if ((dirtyFlagsAndBitMask0L & dirtyFlags) != 0) {

            // The adapter receives the title even when it is null.
            TextViewBindingAdapter.setText(this.titleTextView, vmTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
