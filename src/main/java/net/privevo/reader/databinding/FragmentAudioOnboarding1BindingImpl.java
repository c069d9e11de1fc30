/*
 * Keeps the title text of the first onboarding fragment in step with its view model. setViewModel
 * and LiveData change callbacks only set dirty bits and request a rebind. executeBindings later
 * snapshots those bits, reads viewModel.getTitle() and re-registers observation of that LiveData
 * in local slot 0. It then writes the current value into titleTextView. The setters never touch
 * views, so new text appears only once the scheduled pass runs.
 */
package net.privevo.reader.databinding;

import net.privevo.reader.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAudioOnboarding1BindingImpl extends FragmentAudioOnboarding1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // titleTextView gets slot 1 without an entry here. It is found through the tag that marks
        // expression-bound views, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.privevo.reader.R.id.headphonesImageView, 2);
        sViewsWithIds.put(net.privevo.reader.R.id.highlightsTitle, 3);
        sViewsWithIds.put(net.privevo.reader.R.id.highlightsRecyclerView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAudioOnboarding1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the title view and the three id views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAudioOnboarding1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which holds the title LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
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
                // 0x4 is the catch-all bit. executeBindings masks with 0x7, so this bit alone
                // makes the next pass re-read the title.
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
        // 79: id of the "viewModel" variable
        if (79 == variableId) {
            setViewModel((net.privevo.reader.viewmodel.AudioOnboarding1ViewModel) variable);
        }
        else {
            // Any other id yields false, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.AudioOnboarding1ViewModel ViewModel) {
        // Example: after setViewModel(vm) the flags include 0x2. On the next pass 0x2 & 0x7 is
        // nonzero, so vm.getTitle() is read and shown. Passing null follows the same path and sets
        // the text to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelTitle, int fieldId) {
        // 0: change of the whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind. Changes reported with other
            // field ids are ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while views update sets
            // fresh bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.viewmodel.AudioOnboarding1ViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelTitleZero = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
            // Runs even with a null LiveData. This drops observation of a previous view model's
            // title, so a replaced model no longer triggers rebinds.
            updateLiveDataRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelTitleZero = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleZero);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
