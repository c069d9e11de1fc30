/*
 * Binds the sleep-timer bottom sheet's views to two variables: a shared click listener and a
 * BottomSheetSleepTimerViewModel. The constructor maps the inflated layout into a 29-slot array,
 * passes typed views to the superclass and marks everything dirty. Each setter stores its value,
 * sets its dirty bit and requests a rebind. executeBindings then takes and clears the bits under
 * the object lock and applies only the groups whose bits were set: 0x1 reattaches the listener,
 * 0x2 rechecks the radio group, and 0x4 (from invalidateAll) also fills the minute labels.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.privevo.reader.BR;
import net.privevo.reader.R;

/**
 * Adds the dirty-bit bookkeeping and view updates to the abstract sleep-timer binding.
 */
public class BottomSheetSleepTimerBindingImpl extends BottomSheetSleepTimerBinding {

    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots 13 to 28; the
        // bound views in slots 0 to 12 are not listed and have their tags cleared in the
        // constructor instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerContainer, 13);
        sViewsWithIds.put(R.id.titleTextView, 14);
        sViewsWithIds.put(R.id.doneButton, 15);
        sViewsWithIds.put(R.id.separator, 16);
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.separator2, 18);
        sViewsWithIds.put(R.id.separator3, 19);
        sViewsWithIds.put(R.id.separator4, 20);
        sViewsWithIds.put(R.id.separator5, 21);
        sViewsWithIds.put(R.id.separator6, 22);
        sViewsWithIds.put(R.id.separator7, 23);
        sViewsWithIds.put(R.id.separator8, 24);
        sViewsWithIds.put(R.id.separator9, 25);
        sViewsWithIds.put(R.id.separator10, 26);
        sViewsWithIds.put(R.id.separator11, 27);
        sViewsWithIds.put(R.id.timePicker, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetSleepTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 29 must exceed the highest slot used, 28 for the time picker, or
        // mapBindings cannot place it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private BottomSheetSleepTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is slot 11,
        // the third is slot 15. The local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.Button) bindings[15]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TimePicker) bindings[28]
            , (android.widget.TextView) bindings[14]
        );
        // Tags are cleared only after mapBindings has used them to find the views.
        this.afterCurrentTrackCheckBox.setTag(null);
        this.customTimeCheckBox.setTag(null);
        this.fifteenMinutesCheckBox.setTag(null);
        this.fiveMinutesCheckBox.setTag(null);
        this.fortyFiveMinutesCheckBox.setTag(null);
        this.inactiveCheckBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ninetyMinutesCheckBox.setTag(null);
        this.oneHundredAndTwentyCheckBox.setTag(null);
        this.radioGroup.setTag(null);
        this.sixtyMinutesCheckBox.setTag(null);
        this.tenMinutesCheckBox.setTag(null);
        this.thirtyMinutesCheckBox.setTag(null);
        // Stores this binding on the root view so the view can be traced back to it.
        setRootTag(root);
        // Sets bit 0x4 so that the first executeBindings pass fills labels, listeners and the
        // checked button together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because every block in
                // executeBindings tests a mask that includes 0x4.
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
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.BottomSheetSleepTimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written outside the lock; only the dirty bit is updated while synchronized.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings rather than updating
        // views immediately.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.BottomSheetSleepTimerViewModel ViewModel) {
        // Sets bit 0x2, which refreshes only the radio group's checked button.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means a setter that runs during this
        // pass sets its bit again and requests another pass, instead of losing its update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        net.privevo.reader.viewmodel.BottomSheetSleepTimerViewModel viewModel = mViewModel;
        // Stays 0 when the view model is null or its bit is not dirty.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetCheckedButtonId = 0;

        // 0x5 selects the listener bit or a full invalidate; 0x6 selects the view-model bit or a
        // full invalidate.
        long dirtyFlagsAndBitMask0L = dirtyFlags & 0x5L;
        long dirtyFlagsAndBitMask0L_1 = dirtyFlags & 0x6L;
        java.lang.String fifteenMinutesCheckBindingAndroidStringStringInt15_15 = null;
        java.lang.String fiveMinutesCheckBindingAndroidStringStringInt5_1 = null;
        java.lang.String fortyFiveMinutesCheckBindingAndroidStringStringInt45_1 = null;
        java.lang.String ninetyMinutesCheckBindingAndroidStringStringInt90_1 = null;
        java.lang.String oneHundredAndTwentyCheckBindingAndroidStringStringInt120_1 = null;
        java.lang.String sixtyMinutesCheckBindingAndroidStringStringInt60_1 = null;
        java.lang.String tenMinutesCheckBindingAndroidStringStringInt10_1 = null;
        java.lang.String thirtyMinutesCheckBindingAndroidStringStringInt30_1 = null;

        if ((dirtyFlagsAndBitMask0L_1 != 0)) {



                // A null view model leaves the id at 0, and that 0 is still passed to the radio
                // group.
                if (viewModel != null) {
                    // read viewModel.getCheckedButtonId()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetCheckedButtonId = viewModel.getCheckedButtonId();
                }
        }
        if ((dirtyFlagsAndBitMask0L & 0x5L) != 0) {

            // All eleven radio buttons share one listener, which receives the clicked view, and a
            // null listener removes their click handling. The time picker and the done button are
            // not given it here.
            this.afterCurrentTrackCheckBox.setOnClickListener(clickListener);
            this.customTimeCheckBox.setOnClickListener(clickListener);
            this.fifteenMinutesCheckBox.setOnClickListener(clickListener);
            this.fiveMinutesCheckBox.setOnClickListener(clickListener);
            this.fortyFiveMinutesCheckBox.setOnClickListener(clickListener);
            this.inactiveCheckBox.setOnClickListener(clickListener);
            this.ninetyMinutesCheckBox.setOnClickListener(clickListener);
            this.oneHundredAndTwentyCheckBox.setOnClickListener(clickListener);
            this.sixtyMinutesCheckBox.setOnClickListener(clickListener);
            this.tenMinutesCheckBox.setOnClickListener(clickListener);
            this.thirtyMinutesCheckBox.setOnClickListener(clickListener);
        }
        // The labels depend only on resources, so they are computed only on a full invalidate (bit
        // 0x4), not when the listener or view model changes.
        if ((dirtyFlagsAndBitMask0L & 0x4L) != 0) {


                // read fifteenMinutesCheckBox.getResources().getString(R.string.SleepMinutes, 15)
                fifteenMinutesCheckBindingAndroidStringStringInt15_15 = fifteenMinutesCheckBox.getResources().getString(R.string.SleepMinutes, 15);
                // read fiveMinutesCheckBox.getResources().getString(R.string.SleepMinutes, 5)
                fiveMinutesCheckBindingAndroidStringStringInt5_1 = fiveMinutesCheckBox.getResources().getString(R.string.SleepMinutes, 5);
                // read fortyFiveMinutesCheckBox.getResources().getString(R.string.SleepMinutes, 45)
                fortyFiveMinutesCheckBindingAndroidStringStringInt45_1 = fortyFiveMinutesCheckBox.getResources().getString(R.string.SleepMinutes, 45);
                // read ninetyMinutesCheckBox.getResources().getString(R.string.SleepMinutes, 90)
                ninetyMinutesCheckBindingAndroidStringStringInt90_1 = ninetyMinutesCheckBox.getResources().getString(R.string.SleepMinutes, 90);
                // read oneHundredAndTwentyCheckBox.getResources().getString(R.string.SleepMinutes, 120)
                oneHundredAndTwentyCheckBindingAndroidStringStringInt120_1 = oneHundredAndTwentyCheckBox.getResources().getString(R.string.SleepMinutes, 120);
                // read sixtyMinutesCheckBox.getResources().getString(R.string.SleepMinutes, 60)
                sixtyMinutesCheckBindingAndroidStringStringInt60_1 = sixtyMinutesCheckBox.getResources().getString(R.string.SleepMinutes, 60);
                // read tenMinutesCheckBox.getResources().getString(R.string.SleepMinutes, 10)
                tenMinutesCheckBindingAndroidStringStringInt10_1 = tenMinutesCheckBox.getResources().getString(R.string.SleepMinutes, 10);
                // read thirtyMinutesCheckBox.getResources().getString(R.string.SleepMinutes, 30)
                thirtyMinutesCheckBindingAndroidStringStringInt30_1 = thirtyMinutesCheckBox.getResources().getString(R.string.SleepMinutes, 30);
            // Each label is the SleepMinutes string formatted with the button's own count; for
            // example, the fifteen-minute button gets getString(SleepMinutes, 15).
            TextViewBindingAdapter.setText(this.fifteenMinutesCheckBox, fifteenMinutesCheckBindingAndroidStringStringInt15_15);
            TextViewBindingAdapter.setText(this.fiveMinutesCheckBox, fiveMinutesCheckBindingAndroidStringStringInt5_1);
            TextViewBindingAdapter.setText(this.fortyFiveMinutesCheckBox, fortyFiveMinutesCheckBindingAndroidStringStringInt45_1);
            TextViewBindingAdapter.setText(this.ninetyMinutesCheckBox, ninetyMinutesCheckBindingAndroidStringStringInt90_1);
            TextViewBindingAdapter.setText(this.oneHundredAndTwentyCheckBox, oneHundredAndTwentyCheckBindingAndroidStringStringInt120_1);
            TextViewBindingAdapter.setText(this.sixtyMinutesCheckBox, sixtyMinutesCheckBindingAndroidStringStringInt60_1);
            TextViewBindingAdapter.setText(this.tenMinutesCheckBox, tenMinutesCheckBindingAndroidStringStringInt10_1);
            TextViewBindingAdapter.setText(this.thirtyMinutesCheckBox, thirtyMinutesCheckBindingAndroidStringStringInt30_1);
        }
        // Equivalent to dirtyFlags & 0x6. For example, after only setClickListener the bits are
        // 0x1, this test is 0, and the checked button is left alone.
        if ((dirtyFlagsAndBitMask0L_1 & dirtyFlags) != 0) {

            // The view model's id is passed to the adapter unchanged.
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, androidxDatabindingViewDataBindingSafeUnboxViewModelGetCheckedButtonId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
