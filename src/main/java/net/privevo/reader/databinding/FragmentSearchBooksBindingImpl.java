/*
 * Binds the search-books fragment layout: a root ConstraintLayout that holds two included layouts
 * (an options bar and a loading-state panel), a SwipeRefreshLayout and a RecyclerView. The setters
 * for requestState, viewFormatId and hasContent store the value, raise one bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, forwards only
 * the changed values into the included bindings, and runs their own pending work. The included
 * bindings are local fields 0 and 1, so their whole-object changes come back through
 * onFieldChange.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class FragmentSearchBooksBindingImpl extends FragmentSearchBooksBinding  {

    /**
     * Describes five view slots: slot 0 is the root, and slots 1 and 2 are filled by the
     * list_view_options_bar and loading_state layouts that the root includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"list_view_options_bar", "loading_state"},
                new int[] {1, 2}, new int[] {R.layout.list_view_options_bar,
                        R.layout.loading_state});
        // Views found by id instead of by binding tag: refresh goes to slot 3 and recyclerView to
        // slot 4, which the private constructor casts back out.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchBooksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the five-slot array that the private constructor
        // unpacks, so the count 5 must cover every slot number above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBooksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two included bindings that onFieldChange
        // handles as ids 0 and 1.
        super(bindingComponent, root, 2
            , (net.privevo.reader.databinding.ListViewOptionsBarBinding) bindings[1]
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        setContainedBinding(this.listViewOptions);
        setContainedBinding(this.loadingState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag was only needed by mapBindings, so it is cleared before
        // setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field value with only the invalidateAll bit, so the first
        // executeBindings pushes every variable into the included layouts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Only 0x20 remains, and every mask in executeBindings
                // contains 0x20, so all three pushes run on the next pass.
                mDirtyFlags = 0x20L;
        }
        listViewOptions.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listViewOptions.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.viewFormatId == variableId) {
            setViewFormatId((java.lang.String) variable);
        }
        else if (BR.hasContent == variableId) {
            setHasContent((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setViewFormatId(@Nullable java.lang.String ViewFormatId) {
        this.mViewFormatId = ViewFormatId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewFormatId);
        super.requestRebind();
    }
    @Override
    public void setHasContent(boolean HasContent) {
        this.mHasContent = HasContent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both included bindings follow the same lifecycle owner as this one.
        listViewOptions.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListViewOptions((net.privevo.reader.databinding.ListViewOptionsBarBinding) object, fieldId);
            case 1 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListViewOptions(net.privevo.reader.databinding.ListViewOptionsBarBinding ListViewOptions, int fieldId) {
        // Only a whole-object change marks bit 0x1. No mask in executeBindings reads that bit, but
        // executeBindingsOn still runs the included binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(net.privevo.reader.databinding.LoadingStateBinding LoadingState, int fieldId) {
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
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a setter that runs after this
            // re-marks its bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        java.lang.String viewFormatId = mViewFormatId;
        boolean hasContent = mHasContent;

        // Example: after only setViewFormatId the flags are 0x8. 0x8 & 0x28 is nonzero, so the
        // options bar is updated, while 0x8 & 0x30 and 0x8 & 0x24 are zero, so loadingState keeps
        // its values.
        if ((dirtyFlags & 0x28L) != 0) {
            this.listViewOptions.setViewFormatId(viewFormatId);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.loadingState.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.loadingState.setRequestState(requestState);
        }
        // Runs after the values are pushed, so the included bindings apply them in this same pass.
        executeBindingsOn(listViewOptions);
        executeBindingsOn(loadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listViewOptions
        flag 1 (0x2L): loadingState
        flag 2 (0x4L): requestState
        flag 3 (0x8L): viewFormatId
        flag 4 (0x10L): hasContent
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
