/*
 * Keeps the PIN setup screen in step with four variables and the view model's child-mode LiveData.
 * Each setter stores its value, sets one dirty bit (pinError 0x2, isPinSet 0x4, requestState 0x8,
 * viewModel 0x10) and schedules a rebind; a LiveData change sets 0x1 through onFieldChange.
 * executeBindings takes and clears the bits, computes only the values whose bits are set, then
 * pushes text and visibility to the views. The 0x20 bit from invalidateAll is part of every mask,
 * so a full invalidation recomputes everything. Apart from their initial value, the dirty bits are
 * read and written only while synchronized on this.
 */
package net.privevo.reader.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;


import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;

@SuppressWarnings("unchecked")
public class FragmentChildModePinSetupBindingImpl extends FragmentChildModePinSetupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by id, not by tag, and are placed in slots 9 to 11, after
        // the tagged views in slots 0 to 8.
        sViewsWithIds.put(R.id.childModeIcon, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.pinSetupEditText, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView8;

    public FragmentChildModePinSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChildModePinSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observed slot, 0, holds the view model's childMode LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.childModeActivationDescription.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.pinForgotButton.setTag(null);
        this.pinSetupDescription.setTag(null);
        this.pinSetupError.setTag(null);
        this.pinSetupInfo.setTag(null);
        this.pinSetupStatus.setTag(null);
        this.pinSetupTitle.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value with 0x20 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (BR.pinError == variableId) {
            setPinError((java.lang.String) variable);
        }
        else if (BR.isPinSet == variableId) {
            // This is an unboxing cast, so passing null for isPinSet throws NullPointerException.
            setIsPinSet((boolean) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.ChildModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPinError(@Nullable java.lang.String PinError) {
        this.mPinError = PinError;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pinError);
        super.requestRebind();
    }
    public void setIsPinSet(boolean IsPinSet) {
        this.mIsPinSet = IsPinSet;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPinSet);
        super.requestRebind();
    }
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.ChildModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The LiveData cast is unchecked, which the class-level suppression covers.
                return onChangeViewModelChildMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChildMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChildMode, int fieldId) {
        // Only a whole-object change sets 0x1; that bit belongs to the 0x31 child-mode mask.
        if (fieldId == BR._all) {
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
            // The bits are copied and cleared together, so a setter that runs during the pass sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pinError = mPinError;
        boolean isPinSet = mIsPinSet;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        net.privevo.reader.viewmodel.ChildModeViewModel viewModel = mViewModel;
        boolean pinErrorEmpty = false;
        boolean pinErrorNotEmpty = false;
        boolean isPinSetInvert = false;
        java.lang.String pinSetupStatusText = null;
        boolean requestStatePending = false;
        LiveData viewModelChildMode = null;
        java.lang.Boolean viewModelChildModeValue = null;
        boolean childModeActive = false;
        java.lang.String pinSetupTitleText = null;
        java.lang.String childModeActivationDescriptionText = null;
        boolean pinErrorEmptyWithoutPin = false;
        boolean pinSetupInfoVisible = false;
        if ((dirtyFlags & 0x22L) != 0) {
            // A null pinError leaves pinErrorEmpty false, so pinErrorNotEmpty is true and the
            // error view is made visible with null text; an empty string gives true and hides it.
            if (pinError != null) {
                pinErrorEmpty = pinError.isEmpty();
            }
            pinErrorNotEmpty = !pinErrorEmpty;
        }
        if ((dirtyFlags & 0x26L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                if (isPinSet) {
                        // The bits above 0x20 record which branch was taken, and they live only in
                        // this local copy; of them, only 0x200 (no PIN set) is read later.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // This is computed whenever pinError or isPinSet is dirty, because the info-text
            // visibility depends on both.
            isPinSetInvert = !isPinSet;
            if ((dirtyFlags & 0x26L) != 0) {
                if (isPinSetInvert) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                // Example: when isPinSet is true the status reads ChildModeEnterPin; when false it
                // reads ChildModeSetPin.
                pinSetupStatusText = pinSetupStatus.getResources().getString((isPinSet) ? (R.string.ChildModeEnterPin) : (R.string.ChildModeSetPin));
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if (requestState != null) {
                // A null requestState leaves pending false, which hides the progress bar.
                requestStatePending = requestState.getPending();
            }
        }
        // 0x31 is the LiveData change (0x1), the viewModel (0x10) and invalidate-all (0x20)
        // combined.
        long flagChildMode = dirtyFlags & 0x31L;
        if (flagChildMode != 0) {
            if (viewModel != null) {
                viewModelChildMode = viewModel.getChildMode();
            }
            // This moves observation slot 0 to the current LiveData, dropping the previous one
            // when the view model changes or is null.
            updateLiveDataRegistration(0, viewModelChildMode);
            if (viewModelChildMode != null) {
                viewModelChildModeValue = (java.lang.Boolean) viewModelChildMode.getValue();
            }
            // safeUnbox turns a null value into false, so a missing view model or an unset
            // LiveData shows the enable title and the activation description.
            childModeActive = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChildModeValue);
            if (flagChildMode != 0) {
                if (childModeActive) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            pinSetupTitleText = pinSetupTitle.getResources().getString((childModeActive) ? (R.string.ChildModeTitleDisable) : (R.string.ChildModeTitleEnable));
            childModeActivationDescriptionText = childModeActivationDescription.getResources().getString((childModeActive) ? (R.string.ChildModeDeactivationDescription) : (R.string.ChildModeActivationDescription));
        }
        // When the PIN is not set (0x200), emptiness is read directly from pinError; otherwise the
        // earlier pinErrorEmpty is reused, and that value stays false if 0x22 was not dirty.
        if ((dirtyFlags & 0x200L) != 0 && pinError != null) {
            pinErrorEmptyWithoutPin = pinError.isEmpty();
        }
        else {
            pinErrorEmptyWithoutPin = pinErrorEmpty;
        }
        // the info text shows only while no PIN is set and the error text is empty
        long flagPinSetupInfo = dirtyFlags & 0x26L;
        // Example: isPinSet false with pinError "" makes the info visible; isPinSet true leaves it
        // false whatever the error is.
        if (flagPinSetupInfo != 0 && isPinSetInvert) {
            pinSetupInfoVisible = pinErrorEmptyWithoutPin;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.childModeActivationDescription, childModeActivationDescriptionText);
            TextViewBindingAdapter.setText(this.pinSetupTitle, pinSetupTitleText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The activation description and the forgot button show only when a PIN exists, while
            // the setup description shows only when it does not.
            BindingAdaptersKt.setIsVisible(this.childModeActivationDescription, isPinSet);
            BindingAdaptersKt.setIsVisible(this.pinForgotButton, isPinSet);
            BindingAdaptersKt.setIsVisible(this.pinSetupDescription, isPinSetInvert);
            TextViewBindingAdapter.setText(this.pinSetupStatus, pinSetupStatusText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // mboundView8 is the ProgressBar, shown while the request is pending.
            BindingAdaptersKt.setIsVisible(this.mboundView8, requestStatePending);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // This runs only on a full invalidation, because the underlined text is a fixed
            // resource.
            BindingAdaptersKt.bindUnderlineTextFromString(this.pinForgotButton, this.pinForgotButton.getResources().getString(R.string.ForgotPin));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.pinSetupError, pinError);
            // The text and its visibility share the 0x22 mask, so every pinError change updates
            // both.
            BindingAdaptersKt.setIsVisible(this.pinSetupError, pinErrorNotEmpty);
        }
        if (flagPinSetupInfo != 0) {
            BindingAdaptersKt.setIsVisible(this.pinSetupInfo, pinSetupInfoVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
