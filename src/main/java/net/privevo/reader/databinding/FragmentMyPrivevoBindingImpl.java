/*
 * Implements the my-privevo binding by forwarding its two variables into the nested loading_state
 * binding rather than setting views directly. The setters and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings reads and clears the mask under lock. It
 * pushes hasContent and requestState to loadingState when their own bit or the full-rebind bit is
 * set, then runs the nested binding's pending work through executeBindingsOn. Invalidation,
 * pending checks and the lifecycle owner are all passed down to loadingState as well.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class FragmentMyPrivevoBindingImpl extends FragmentMyPrivevoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 is the number of slots in the bindings array. setIncludes(0, ...) places the include
        // inside the view in slot 0 and its binding in slot 1, which is why the constructor casts
        // bindings[1] to LoadingStateBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.privateListsRecyclerView, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyPrivevoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyPrivevoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, which onFieldChange maps at index 0 to loadingState.
        super(bindingComponent, root, 1
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Registers this binding as the container of loadingState, so a rebind requested by the
        // nested binding goes through this one.
        setContainedBinding(this.loadingState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Both 0x8 & 0xc and 0x8 & 0xa are nonzero, so both
                // values are pushed on the next pass.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the nested binding too, so a full rebind also refreshes the included loading
        // view.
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
        // Pending work in the nested binding counts as pending here, since executeBindings runs
        // it.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.hasContent == variableId) {
            // Casts to Boolean and unboxes, so a null value here throws NullPointerException.
            setHasContent((Boolean) variable);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }
    @Override
    public void setRequestState(net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner as this binding.
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(net.privevo.reader.databinding.LoadingStateBinding LoadingState, int fieldId) {
        // Reacts only to BR._all from the nested binding, setting bit 0x1 and returning true; any
        // other field id is ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        boolean hasContent = mHasContent;

        // 0xc covers hasContent (0x4) and full rebind (0x8). Example: after only setHasContent,
        // 0x4 & 0xc is 0x4, so hasContent is pushed, while 0x4 & 0xa is 0, so requestState is
        // skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.loadingState.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.loadingState.setRequestState(requestState);
        }
        // Runs outside the dirty checks, so the nested binding applies the values just set, and
        // any changes of its own, in this same pass.
        executeBindingsOn(loadingState);
    }
    // dirty flag: 0x1L loadingState, 0x2L requestState, 0x4L hasContent, 0x8L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
