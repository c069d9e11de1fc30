/*
 * Keeps the format sheet's radio group in step with the view model's checkedButtonId LiveData.
 * setViewModel and LiveData changes set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later reads and clears those bits under the lock, moves the observer to the current LiveData and
 * checks the matching button. The five views with ids reach the base class through mapBindings,
 * placed by the slots in sViewsWithIds.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.lifecycle.LiveData;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.viewmodel.BottomSheetFormatViewModel;

/**
 * Binds bottom_sheet_format: the radio button of the view model's current filter is checked. Flag
 * 0x1 is the observed checkedButtonId, 0x2 the view model and 0x4 a full refresh.
 */
public class BottomSheetFormatBindingImpl extends BottomSheetFormatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids
        // start at 1 and mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audiobooksCheckBox, 1);
        sViewsWithIds.put(R.id.booksAndAudiobooksCheckBox, 2);
        sViewsWithIds.put(R.id.booksCheckBox, 3);
        sViewsWithIds.put(R.id.radioGroup, 4);
        sViewsWithIds.put(R.id.titleTextView, 5);
    }
    // views
    @NonNull
    private final View mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BottomSheetFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 is viewModel.checkedButtonId.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass so the group is set even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so it replaces the initial -1. 0x4 falls inside the
                // 0x7 mask, so the next pass runs the whole block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BottomSheetFormatViewModel) variable);
        }
        else {
            // Any other id is not part of this layout; false tells the caller nothing was set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BottomSheetFormatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // With 0x2 set, the next pass looks up the new model's LiveData and re-registers slot
            // 0 on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, and a LiveData reports its changes as BR._all. Returning true
        // tells the base class that a rebind is needed.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A change arriving during the pass
            // then sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomSheetFormatViewModel viewModel = mViewModel;
        int checkedButtonId = 0;

        // 0x7 covers all three bits. For example, a bare LiveData change gives 0x1, and 0x1 & 0x7
        // = 1, so the button is rechecked.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Integer> viewModelCheckedButtonId = null;
            if (viewModel != null) {
                viewModelCheckedButtonId = viewModel.getCheckedButtonId();
            }
            // Registering slot 0 with the current LiveData replaces the previous one. A swapped or
            // null view model therefore stops the old LiveData from triggering rebinds.
            updateLiveDataRegistration(0, viewModelCheckedButtonId);
            // A filter with no button gives 0, which checks nothing new.
            checkedButtonId = ViewDataBinding.safeUnbox(viewModelCheckedButtonId != null ? viewModelCheckedButtonId.getValue() : null);
            // setCheckedButton only calls check when the id differs from the group's current one,
            // so a rebind with an unchanged value does not fire the group's listener again.
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, checkedButtonId);
        }
    }
}
