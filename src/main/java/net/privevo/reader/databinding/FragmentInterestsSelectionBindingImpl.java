/*
 * Binds the interest-selection screen: an app bar, a finish button, a list and an included
 * loading-state child binding. Each of the four variables (hasContent, appBarVisibility,
 * requestState and an InterestsSelectionViewModel) sets a dirty bit through its setter, and the
 * view model's enabledState LiveData is observed in local slot 1. executeBindings snapshots the
 * bits and derives branch bits for each boolean it tests. From them it sets app bar visibility,
 * the finish button's enabled state, list visibility and the child's hasContent and requestState.
 * The child is invalidated, given the lifecycle owner and executed together with this binding.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import net.privevo.reader.BR;

public class FragmentInterestsSelectionBindingImpl extends FragmentInterestsSelectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 the app bar, 2 the finish button, 3 the list, 4 the
        // included loading state, and 5 to 13 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The loading_state layout under the root is bound into slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {4},
            new int[] {net.privevo.reader.R.layout.loading_state});
        // These views are reached only by id, and their slot numbers decide which array entry the
        // constructor casts for each field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.privevo.reader.R.id.toolbar, 5);
        sViewsWithIds.put(net.privevo.reader.R.id.header, 6);
        sViewsWithIds.put(net.privevo.reader.R.id.interestSelectionTitleTextView, 7);
        sViewsWithIds.put(net.privevo.reader.R.id.interestSelectionSubtitleTextView, 8);
        sViewsWithIds.put(net.privevo.reader.R.id.scrollButton, 9);
        sViewsWithIds.put(net.privevo.reader.R.id.loadingScreen, 10);
        sViewsWithIds.put(net.privevo.reader.R.id.progressBar, 11);
        sViewsWithIds.put(net.privevo.reader.R.id.waitingTextTitle, 12);
        sViewsWithIds.put(net.privevo.reader.R.id.waitingTextDesc, 13);
    }

    public FragmentInterestsSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentInterestsSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order rather than slot order, so each cast must use
        // the slot given in the tables above. A wrong index fails with ClassCastException or binds
        // the wrong view.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Only the views found through binding tags, slots 0 to 3, have their tags reset.
        this.appBarLayout.setTag(null);
        this.finishButton.setTag(null);
        setContainedBinding(this.loadingState);
        this.recyclerView.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Makes the first pass apply every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone matches every mask used in executeBindings, so it replaces any other
                // pending bits.
                mDirtyFlags = 0x40L;
        }
        // The child keeps its own flags and must be invalidated separately.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or the child has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. hasContent and appBarVisibility go to primitive parameters, so
        // a null value throws NullPointerException on unboxing. requestState and viewModel accept
        // null.
        if (BR.hasContent == variableId) {
            setHasContent((java.lang.Boolean) variable);
        }
        else if (BR.appBarVisibility == variableId) {
            setAppBarVisibility((java.lang.Boolean) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.InterestsSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppBarVisibility(boolean AppBarVisibility) {
        this.mAppBarVisibility = AppBarVisibility;
        synchronized(this) {
            // 0x8 falls only in mask 0x48, which controls app bar visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.appBarVisibility);
        super.requestRebind();
    }
    @Override
    public void setHasContent(boolean HasContent) {
        this.mHasContent = HasContent;
        synchronized(this) {
            // 0x4 falls in masks 0x54 and 0x44, which control list visibility and the child's
            // hasContent.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }
    @Override
    public void setRequestState(net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            // 0x10 falls in masks 0x54, 0x72 and 0x50, which control list visibility, the finish
            // button and the child's request state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(net.privevo.reader.viewmodel.InterestsSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 falls only in mask 0x72, so a new view model re-reads and re-registers
            // enabledState and recomputes the finish button.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child's LiveData observers share the same lifecycle.
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the child binding and 1 is the enabledState LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEnabledState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(net.privevo.reader.databinding.LoadingStateBinding LoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnabledState, int fieldId) {
        // A change to enabledState sets 0x2, which falls in mask 0x72 and so only re-evaluates the
        // finish button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so setters running during the pass schedule another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasContent = mHasContent;
        boolean appBarVisibility = mAppBarVisibility;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        net.privevo.reader.viewmodel.InterestsSelectionViewModel viewModel = mViewModel;
        // These defaults stand for any value whose mask is not dirty. The view setters below check
        // the same masks, so a default is never written to a view.
        int appBarLayoutVisibilityViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledStateGetValue = false;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabledState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxRequestStateGetPending = false;
        int HasContentViewRecyclerViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxRequestStateGetSuccessful = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasContent = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxRequestState = false;

        if ((dirtyFlags & 0x48L) != 0) {
            if((dirtyFlags & 0x48L) != 0) {
                // A true value hides the app bar: appBarVisibility true gives View.GONE, and false
                // gives View.VISIBLE.
                if(appBarVisibility) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


            // read appBarVisibility ? View.GONE : View.VISIBLE
            appBarLayoutVisibilityViewVISIBLEViewGONE = ((appBarVisibility) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // pending is read when hasContent, requestState or everything is dirty, and a null
        // requestState counts as not pending. The branch bits then select 0x400 for pending and
        // 0x200 otherwise.
        if ((dirtyFlags & 0x54L) != 0) {


            if (requestState != null) {
                // read requestState.pending
                androidxDatabindingViewDataBindingSafeUnboxRequestStateGetPending = requestState.getPending();
            }
            if((dirtyFlags & 0x54L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxRequestStateGetPending) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // enabledState is read when its LiveData, requestState, the view model or everything is
        // dirty.
        if ((dirtyFlags & 0x72L) != 0) {


            if (viewModel != null) {
                // read viewModel.enabledState
                viewModelEnabledState = viewModel.getEnabledState();
            }
            // Observes the LiveData in slot 1. Passing a new or null object replaces the earlier
            // observer.
            updateLiveDataRegistration(1, viewModelEnabledState);


            if (viewModelEnabledState != null) {
                // read viewModel.enabledState.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledState = viewModelEnabledState.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabledState.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledState);
            // safeUnbox turns a null LiveData value into false, so a missing view model or an
            // unset value leaves the finish button disabled. Bit 0x4000 marks true and 0x2000
            // false.
            if((dirtyFlags & 0x72L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledStateGetValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // successful is needed by two branches: when not pending (0x200) for list visibility, and
        // when enabledState is true (0x4000) for the finish button. A null requestState leaves it
        // false.
        if ((dirtyFlags & 0x4200L) != 0) {

                if (requestState != null) {
                    // read requestState.successful
                    androidxDatabindingViewDataBindingSafeUnboxRequestStateGetSuccessful = requestState.getSuccessful();
                }
            // When not pending, the list's hidden condition starts as !successful.
            if((dirtyFlags & 0x200L) != 0) {
                // read !requestState.successful
                androidxDatabindingViewDataBindingSafeUnboxRequestState = !androidxDatabindingViewDataBindingSafeUnboxRequestStateGetSuccessful;
            }
        }
        // Combines the branches into pending || !successful, with pending forcing true. Example:
        // pending false and successful true give false and branch bit 0x80, while pending true
        // gives true and 0x100.
        if ((dirtyFlags & 0x54L) != 0) {

                if(androidxDatabindingViewDataBindingSafeUnboxRequestStateGetPending) {
                    androidxDatabindingViewDataBindingSafeUnboxRequestState = true;
                }
                if((dirtyFlags & 0x54L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxRequestState) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        else {
                // Outside mask 0x54 the list is not updated, so this value goes unused.
                androidxDatabindingViewDataBindingSafeUnboxRequestState = false;
        }
        // the finish button is only enabled when enabledState is true and the request succeeded
        if ((dirtyFlags & 0x72L) == 0 || !androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledStateGetValue) {
                // Example: enabledState true and successful true leave the button enabled. A null
                // or false enabledState, or a null requestState, disables it.
                androidxDatabindingViewDataBindingSafeUnboxRequestStateGetSuccessful = false;
        }
        // Only on branch 0x80, where pending || !successful is false, does hasContent decide;
        // otherwise the list is already hidden.
        if ((dirtyFlags & 0x80L) != 0) {

                // read !hasContent
                androidxDatabindingViewDataBindingSafeUnboxHasContent = !hasContent;
        }
        // Worked example: pending false, successful true and hasContent false give hidden true and
        // View.GONE; with hasContent true the result is View.VISIBLE. Bits 0x1000 and 0x800 record
        // the hidden branch.
        if ((dirtyFlags & 0x54L) != 0) {

                if(androidxDatabindingViewDataBindingSafeUnboxRequestState) {
                    androidxDatabindingViewDataBindingSafeUnboxHasContent = true;
                }
                if(androidxDatabindingViewDataBindingSafeUnboxHasContent) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }


                // read (pending || !successful || !hasContent) ? View.GONE : View.VISIBLE
                HasContentViewRecyclerViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxHasContent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.appBarLayout.setVisibility(appBarLayoutVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            this.finishButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxRequestStateGetSuccessful);
        }
        // The child receives hasContent and requestState only when that value or everything
        // changed. A null requestState is passed on as is.
        if ((dirtyFlags & 0x44L) != 0) {
            this.loadingState.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.loadingState.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.recyclerView.setVisibility(HasContentViewRecyclerViewGONEViewVISIBLE);
        }
        // Runs the child's pending bindings in this same pass.
        executeBindingsOn(loadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: loadingState
        0x2L: viewModel.enabledState
        0x4L: hasContent
        0x8L: appBarVisibility
        0x10L: requestState
        0x20L: viewModel
        0x40L: invalidate all
        0x80L / 0x100L: requestState.pending || !requestState.successful is false / true
        0x200L / 0x400L: requestState.pending is false / true
        0x800L / 0x1000L: recyclerView hidden is false / true
        0x2000L / 0x4000L: viewModel.enabledState value is false / true
        0x8000L / 0x10000L: appBarVisibility is false / true
    flag mapping end*/
}
