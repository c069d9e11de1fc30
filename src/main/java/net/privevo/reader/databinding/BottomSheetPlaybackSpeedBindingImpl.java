/*
 * Keeps the playback-speed sheet in step with its two variables: the view model decides which
 * speed button is checked, and the click listener is set on every speed button. Setting either
 * variable sets its dirty bit and requests a rebind. executeBindings then applies only the parts
 * whose bits are set. Nothing is observed, so a changed rate shows only after setViewModel or
 * invalidateAll runs again.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.viewmodel.BottomSheetPlaybackSpeedViewModel;

/**
 * Binds bottom_sheet_playback_speed. Flag 0x1 is the view model, 0x2 the click listener and 0x4 a
 * full refresh. Slots 3 to 9 are the seven speed buttons, slowest first.
 */
public class BottomSheetPlaybackSpeedBindingImpl extends BottomSheetPlaybackSpeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings gets 10 slots: slot 0 for the root, then these nine ids.
        sViewsWithIds.put(R.id.radioGroup, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.playbackSpeedRadioButton050, 3);
        sViewsWithIds.put(R.id.playbackSpeedRadioButton075, 4);
        sViewsWithIds.put(R.id.playbackSpeedRadioButton100, 5);
        sViewsWithIds.put(R.id.playbackSpeedRadioButton125, 6);
        sViewsWithIds.put(R.id.playbackSpeedRadioButton150, 7);
        sViewsWithIds.put(R.id.playbackSpeedRadioButton175, 8);
        sViewsWithIds.put(R.id.playbackSpeedRadioButton200, 9);
    }
    // views
    @NonNull
    private final View mboundView0;
    /**
     * Index i holds slot 3 + i: index 0 is the 050 button and index 6 the 200 button.
     */
    @NonNull
    private final RadioButton[] mSpeedButtons = new RadioButton[7];
    // dirty flag
    private long mDirtyFlags = -1L;

    public BottomSheetPlaybackSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetPlaybackSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the view model's checkedButtonId is read as a plain value and
        // never watched.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Copies the seven button slots in order, so the listener loop later covers exactly these
        // buttons.
        for (int i = 0; i < mSpeedButtons.length; i++) {
            mSpeedButtons[i] = (RadioButton) bindings[3 + i];
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x6. The first pass therefore sets the checked
                // button and the listeners, even while both variables are still null.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((BottomSheetPlaybackSpeedViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any id other than viewModel or clickListener is not part of this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BottomSheetPlaybackSpeedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 only triggers the checked-button step, not the listener loop.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x2 only triggers the listener loop, not the checked-button step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means a setter called during the
            // pass sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        BottomSheetPlaybackSpeedViewModel viewModel = mViewModel;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x5 is the view model bit plus refresh. For example, a new listener alone gives 0x2, and
        // 0x2 & 0x5 = 0, so the checked button is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // A stored rate with no button gives 0, which checks nothing new.
            int checkedButtonId = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getCheckedButtonId() : null);
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, checkedButtonId);
        }
        // 0x6 is the listener bit plus refresh, so a new view model alone does not touch the
        // listeners. A null listener clears each button's listener.
        if ((dirtyFlags & 0x6L) != 0) {
            for (RadioButton button : mSpeedButtons) {
                // All seven buttons share one listener, which tells the speeds apart by the View
                // it receives.
                button.setOnClickListener(clickListener);
            }
        }
    }
}
