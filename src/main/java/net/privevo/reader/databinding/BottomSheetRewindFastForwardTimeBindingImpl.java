/*
 * Finds the layout's views and applies the three bindable variables to them, redoing only the
 * parts whose inputs changed. Each setter stores its value, sets one bit in mDirtyFlags, notifies
 * listeners and requests a rebind. executeBindings takes a snapshot of the bits and clears them,
 * then uses masks to choose which steps run: the checked button from the view model, the shared
 * click listener, the seconds labels and the title. Bit 3 means a full rebind, and it is part of
 * every mask. invalidateAll sets it, so the first pass after construction applies everything.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class BottomSheetRewindFastForwardTimeBindingImpl extends BottomSheetRewindFastForwardTimeBinding {

    /**
     * Null, because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 12 belong to views that only need id lookup. The views in slots 0 to 6 are found
     * through their layout tags instead, and the constructor clears those tags afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerContainer, 7);
        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.separator2, 10);
        sViewsWithIds.put(R.id.separator3, 11);
        sViewsWithIds.put(R.id.separator4, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings fills a 13-slot array, indexes 0 to 12, from the view tree under root.
     */
    public BottomSheetRewindFastForwardTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BottomSheetRewindFastForwardTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which matches
        // onFieldChange returning false. Slot numbers do not follow the parameter order. For
        // example, skipTimeThirtySeconds comes from slot 4 but is the last radio-button argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views, so the views do not keep
        // them.
        this.rootLayout.setTag(null);
        this.radioGroup.setTag(null);
        this.skipTimeFifteenSeconds.setTag(null);
        this.skipTimeFortyFiveSeconds.setTag(null);
        this.skipTimeSixtySeconds.setTag(null);
        this.skipTimeThirtySeconds.setTag(null);
        this.titleTextView.setTag(null);
        // Attaches this binding to the root view so that a later bind on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, any pending bits. No step is lost, because flag 3
                // (0x8) is inside every mask that executeBindings checks.
                mDirtyFlags = 0x8L;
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

    /**
     * Returns false for any variable id this layout does not declare. A value of the wrong type
     * for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.PlayerSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0 also sees
        // the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.PlayerSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Always false, because nothing observable is registered. Changes made inside the view model
     * are not picked up; only a new setViewModel call makes getCheckedButtonId be read again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock. A setter that runs while binding
        // is in progress sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String title = mTitle;
        net.privevo.reader.viewmodel.PlayerSettingsViewModel viewModel = mViewModel;
        // Stays 0 when the view model is null, and that 0 is handed to the radio group unchanged.
        int viewModelCheckedButtonId = 0;

        // The mask 0xc covers the viewModel bit (0x4) and the full-rebind bit (0x8). For example,
        // setViewModel alone gives 0x4: 0x4 & 0xc is nonzero, so the checked id is read, but 0x4 &
        // 0x9 is zero, so the listeners are not reset.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkedButtonId
                    viewModelCheckedButtonId = viewModel.getCheckedButtonId();
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, viewModelCheckedButtonId);
        }
        // The mask 0x9 covers the clickListener bit and the full-rebind bit. All four buttons get
        // the same listener, which must tell them apart by the view it receives.
        if ((dirtyFlags & 0x9L) != 0) {
            this.skipTimeFifteenSeconds.setOnClickListener(clickListener);
            this.skipTimeFortyFiveSeconds.setOnClickListener(clickListener);
            this.skipTimeSixtySeconds.setOnClickListener(clickListener);
            this.skipTimeThirtySeconds.setOnClickListener(clickListener);
        }
        // These labels depend on no variable, so only bit 3 sets them. Each number (15, 45, 60,
        // 30) is the format argument to the same string resource.
        if ((dirtyFlags & 0x8L) != 0) {
            // skip time labels in seconds, set once on full rebind
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipTimeFifteenSeconds, this.skipTimeFifteenSeconds.getResources().getString(R.string.PlayerSettingsSkipTime, 15));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipTimeFortyFiveSeconds, this.skipTimeFortyFiveSeconds.getResources().getString(R.string.PlayerSettingsSkipTime, 45));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipTimeSixtySeconds, this.skipTimeSixtySeconds.getResources().getString(R.string.PlayerSettingsSkipTime, 60));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipTimeThirtySeconds, this.skipTimeThirtySeconds.getResources().getString(R.string.PlayerSettingsSkipTime, 30));
        }
        // The mask 0xa covers the title bit and the full-rebind bit. A null title is passed
        // through unchanged.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
