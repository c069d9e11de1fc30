/*
 * Binds the inspiration screen, which is a frame holding a loading-state child binding, a
 * pull-to-refresh container and a list. Callers set hasContent and an InspirationViewModel, and
 * each setter records a dirty bit and requests a rebind. The requestState LiveData read from the
 * view model is observed, so its changes set their own bit. executeBindings takes and clears the
 * bits under a lock, passes hasContent and the current request state down to the child binding,
 * and shows the list only while hasContent is true and the request is not pending. The child
 * binding is invalidated, given the lifecycle owner and executed together with this binding.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import net.privevo.reader.BR;
import net.privevo.reader.R;

/**
 * Fills the view fields of FragmentInspirationBinding from the mapped view array and keeps the
 * dirty bits that decide which views each pass refreshes.
 */
public class FragmentInspirationBindingImpl extends FragmentInspirationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots in all: 0 is the root frame, 1 the list, 2 the included loading state
        // and 3 the refresh container.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The loading_state layout included directly under slot 0 is bound into slot 2 as its own
        // child binding.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // The refresh container is found by its id and stored in slot 3.
        sViewsWithIds.put(R.id.refresh, 3);
    }
    /**
     * Root FrameLayout from slot 0, kept so its tag can be reset after mapping.
     */
    private final android.widget.FrameLayout mboundView0;

    public FragmentInspirationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a four-element array using the tables
        // above, and the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentInspirationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the loading-state child and slot
        // 1 the request-state LiveData, matching the cases in onFieldChange. The remaining
        // arguments must follow the parent constructor's order: child binding, list, refresh.
        super(bindingComponent, root, 2
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Makes this binding the child's container, so a rebind the child requests runs through
        // this binding's pass.
        setContainedBinding(this.loadingState);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Views found through their binding tags get the tag reset to null once mapped.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass applies all values, including the default
        // false for hasContent and a null view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone matches every mask tested in
                // executeBindings; any other pending bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        // The child keeps its own flags, so it has to be invalidated separately.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the child still has any.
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
        // Ids not handled here return false, so the caller knows the variable does not belong to
        // this layout. A null value for hasContent throws NullPointerException when it is unboxed
        // into the primitive setter parameter.
        if (BR.hasContent == variableId) {
            setHasContent((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.InspirationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasContent(boolean HasContent) {
        this.mHasContent = HasContent;
        synchronized(this) {
            // Bit 0x4 falls in masks 0x1e and 0x14. It re-evaluates list visibility and pushes
            // hasContent to the child, but does not re-read the request state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }

    @Override
    public void setViewModel(net.privevo.reader.viewmodel.InspirationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in masks 0x1e and 0x1a, so a new view model re-reads and re-registers
            // its requestState and recomputes list visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child's LiveData observers follow the same lifecycle.
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registrations: 0 for the child binding and 1 for the LiveData
        // registered in executeBindings. Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeViewModelRequestState((androidx.lifecycle.LiveData<net.privevo.reader.data.model.RequestState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(net.privevo.reader.databinding.LoadingStateBinding LoadingState, int fieldId) {
        // Only a whole-object change sets the bit; a notice about a single property of the child
        // is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRequestState(androidx.lifecycle.LiveData<net.privevo.reader.data.model.RequestState> ViewModelRequestState, int fieldId) {
        // A change to the observed LiveData sets bit 0x2, which re-reads its value on the next
        // pass.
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
        // The bits are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasContent = mHasContent;
        net.privevo.reader.viewmodel.InspirationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<net.privevo.reader.data.model.RequestState> viewModelRequestState = null;
        net.privevo.reader.data.model.RequestState viewModelRequestStateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRequestStateValueGetPendingViewModelRequestStateGetValuePending = false;
        boolean viewModelRequestStateNotPending = false;
        boolean BooleanTrueHasContentViewModelRequestStateValueGetPendingCastViewModelRequestStateGetValuePending = false;

        // Branch bits 0x40 and 0x20 record which arm of hasContent ? !pending : false applies, so
        // pending is read only when hasContent is true.
        if ((dirtyFlags & 0x1eL) != 0) {
            if(hasContent) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // The request state is read whenever it, the view model or everything is dirty. With a
        // null view model it stays null.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRequestState()
                    viewModelRequestState = viewModel.getRequestState();
                }
            // Observes the LiveData in local slot 1. Registering a different or null object
            // replaces the earlier observer, so switching view models stops updates from the old
            // one.
            updateLiveDataRegistration(1, viewModelRequestState);


                if (viewModelRequestState != null) {
                    // read viewModel.requestState.getValue()
                    viewModelRequestStateGetValue = viewModelRequestState.getValue();
                }
        }
        // Repeats the read for the true arm and takes pending from it. A null state value leaves
        // pending false, so the list counts as not pending.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRequestState()
                    viewModelRequestState = viewModel.getRequestState();
                }
            updateLiveDataRegistration(1, viewModelRequestState);


                if (viewModelRequestState != null) {
                    // read viewModel.requestState.getValue()
                    viewModelRequestStateGetValue = viewModelRequestState.getValue();
                }


                if (viewModelRequestStateGetValue != null) {
                    // read viewModel.requestState.getValue().getPending()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRequestStateValueGetPendingViewModelRequestStateGetValuePending = viewModelRequestStateGetValue.getPending();
                }
                viewModelRequestStateNotPending = !androidxDatabindingViewDataBindingSafeUnboxViewModelRequestStateValueGetPendingViewModelRequestStateGetValuePending;
        }
        // Worked example: hasContent true with pending true gives false, and hasContent true with
        // a null request state gives true. hasContent false gives false without ever reading
        // pending.
        if ((dirtyFlags & 0x1eL) != 0) {
                // read hasContent ? !viewModel.requestState.getValue().getPending() : false
                BooleanTrueHasContentViewModelRequestStateValueGetPendingCastViewModelRequestStateGetValuePending = (hasContent) ? (viewModelRequestStateNotPending) : false;
        }
        // Mask 0x14 means hasContent or invalidate all.
        if ((dirtyFlags & 0x14L) != 0) {
            this.loadingState.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null request state is passed down as is when the view model or its LiveData value
            // is null.
            this.loadingState.setRequestState(viewModelRequestStateGetValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.recyclerView, BooleanTrueHasContentViewModelRequestStateValueGetPendingCastViewModelRequestStateGetValuePending);
        }
        // Runs the child's pending bindings now, so it updates in the same pass as this binding.
        executeBindingsOn(loadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: loadingState
        0x2L: viewModel.requestState
        0x4L: hasContent
        0x8L: viewModel
        0x10L: invalidate all
        0x20L: hasContent is false
        0x40L: hasContent is true
    flag mapping end*/
}
