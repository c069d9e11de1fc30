/*
 * Keeps the sort sheet's radio group in step with a sorting string. setSorting stores the string,
 * sets bit 0x1 and requests a rebind; executeBindings then looks the string up in
 * BottomSheetSortFragment's static sort-to-button map and checks the resulting button id. Only the
 * root and the radio group are bound, and the other views are found by id. invalidateAll sets bit
 * 0x2, which also runs the lookup, so the first pass checks a button even if no sorting was ever
 * set.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class BottomSheetSortBindingImpl extends BottomSheetSortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are found by id; slot 0 (the root) and slot 1 (the radio group) are bound
        // views and are not listed here.
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.mostReadCheckBox, 3);
        sViewsWithIds.put(R.id.newCheckBox, 4);
        sViewsWithIds.put(R.id.bestRatedCheckBox, 5);
        sViewsWithIds.put(R.id.forMeCheckBox, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6, the highest being the forMe button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in superclass parameter order, so bestRatedCheckBox comes from slot 5
        // and forMeCheckBox from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 on its own is enough, because the mask of 0x3 in executeBindings
                // includes it.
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
        // Only BR.sorting is recognized; any other id returns false and leaves the state
        // unchanged.
        boolean variableSet = true;
        if (BR.sorting == variableId) {
            setSorting((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSorting(@Nullable String Sorting) {
        this.mSorting = Sorting;
        // Only the dirty-bit update is locked; the field was already written.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sorting);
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
            // Reading and clearing the bits together ensures a concurrent setSorting triggers a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sorting = mSorting;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxSortToButtonMappingSorting = null;
        java.util.Map<java.lang.String, java.lang.Integer> sortToButtonMapping = null;
        int androidxDatabindingViewDataBindingSafeUnboxSortToButtonMappingSortingInt0 = 0;

        long dirtyFlagsAndBitMask0L = dirtyFlags & 0x3L;
        if ((dirtyFlagsAndBitMask0L != 0)) {



                // read net.privevo.reader.fragment.BottomSheetSortFragment.getSortToButtonMapping()
                sortToButtonMapping = net.privevo.reader.fragment.BottomSheetSortFragment.getSortToButtonMapping();


                // A null map leaves the boxed id null.
                if (sortToButtonMapping != null) {
                    // read net.privevo.reader.fragment.BottomSheetSortFragment.getSortToButtonMapping().get(sorting)
                    androidxDatabindingViewDataBindingSafeUnboxSortToButtonMappingSorting = sortToButtonMapping.get(sorting);
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(net.privevo.reader.fragment.BottomSheetSortFragment.getSortToButtonMapping().get(sorting))
                androidxDatabindingViewDataBindingSafeUnboxSortToButtonMappingSortingInt0 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxSortToButtonMappingSorting);
        }
        // Repeats the earlier test; either bit 0x1 or 0x2 reaches the radio group update.
        if ((dirtyFlagsAndBitMask0L & dirtyFlags) != 0) {

            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, androidxDatabindingViewDataBindingSafeUnboxSortToButtonMappingSortingInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sorting
        flag 1 (0x2L): null
    flag mapping end*/
}
