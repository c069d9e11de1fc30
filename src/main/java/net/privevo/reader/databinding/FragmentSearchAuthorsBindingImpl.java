/*
 * Drives the author search layout. setHasContent and setRequestState each store a value, set a
 * dirty bit under the lock and request a rebind. executeBindings then forwards only the changed
 * values into the included loading-state binding before running that binding's pass. The included
 * binding is tracked as local field 0, so its own changes mark this binding dirty. The lifecycle
 * owner, invalidation and pending checks are all passed down to it.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public class FragmentSearchAuthorsBindingImpl extends FragmentSearchAuthorsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sets up three slots. The loading_state layout is included directly in the root (slot 0)
        // with its binding in slot 1, and the list is found by id in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty bits: 0x1 loadingState, 0x2 requestState, 0x4 hasContent, 0x8 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSearchAuthorsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSearchAuthorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes one field, the included binding, which is registered as local field 0 below.
        super(bindingComponent, root, 1
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.loadingState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x8, which every test in executeBindings
        // includes, so the first pass forwards both values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidates the included binding too, so both recompute on the next pass.
                mDirtyFlags = 0x8L;
        }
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
        // Pending work in the included layout counts as pending here.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only hasContent and requestState. The boolean cast unboxes, so a null hasContent
        // throws NullPointerException.
        boolean variableSet = true;
        if (BR.hasContent == variableId) {
            setHasContent((boolean) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((RequestState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasContent(boolean HasContent) {
        this.mHasContent = HasContent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }
    public void setRequestState(@Nullable RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // A whole-binding change of the included layout sets 0x1 and returns true, so a pass is
        // scheduled.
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
        // Reading and clearing under the lock keeps any bit set by a concurrent setter, either in
        // this snapshot or for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        boolean hasContent = mHasContent;

        // 0xc is hasContent or invalidateAll, and 0xa below is requestState or invalidateAll.
        // Changing one value therefore forwards only that value, for example dirty 0x2 skips this
        // block.
        if ((dirtyFlags & 0xcL) != 0) {
                // read hasContent
                this.loadingState.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // read requestState
                this.loadingState.setRequestState(requestState);
        }
        // Runs the included binding now, so it applies the values just forwarded.
        executeBindingsOn(loadingState);
    }
}
