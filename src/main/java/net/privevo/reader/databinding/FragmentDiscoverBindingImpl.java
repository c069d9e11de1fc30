/*
 * Binds a fragment layout whose FrameLayout root holds an included loading-state layout, a
 * swipe-refresh container and a recycler view, and passes two variables, a request state and a
 * has-content flag, into the included binding. Each setter stores its value, sets a bit in
 * mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes and
 * clears those bits and pushes only the changed values to loadingState before running that
 * binding's own pending work. Invalidating this binding also invalidates the included one, and
 * pending work in either counts as pending here.
 */
package net.privevo.reader.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class FragmentDiscoverBindingImpl extends FragmentDiscoverBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all, which mapBindings fills by index: 0 is the root, 1 is the included
        // loading layout, 2 is the refresh view and 3 is the recycler view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root, includes the loading_state layout, and its binding lands in slot 1,
        // the index the private constructor casts to LoadingStateBinding.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions take the remaining slots 2 and 3, matching the casts
        // passed to the superclass constructor.
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public FragmentDiscoverBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: there is one observed field, the included loadingState,
        // at local id 0, which onFieldChange routes.
        super(bindingComponent, root, 1
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag that the layout put on the root view; setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views receive values even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Only bit 3 is left set, but that bit lies in both
                // masks used by executeBindings (0xc and 0xa), so a full rebind pushes both
                // hasContent and requestState.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so its own views are redrawn on the next pass.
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
        // Pending work in the included binding also makes this one report pending.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 36 goes to setRequestState and id 18 goes to setHasContent, the same ids those
        // setters pass to notifyPropertyChanged. Any other id leaves the state unchanged and
        // returns false.
        if (36 == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (18 == variableId) {
            // Casting an Object to boolean unboxes a Boolean, so a null value throws
            // NullPointerException here.
            setHasContent((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequestState(net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            // Bit 0x2 falls only under the 0xa mask. Setting requestState alone therefore makes
            // the next pass push requestState and not hasContent.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setHasContent(boolean HasContent) {
        this.mHasContent = HasContent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner down, so the included binding is tied to the same lifecycle as this
        // one.
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included loadingState binding.
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(net.privevo.reader.databinding.LoadingStateBinding LoadingState, int fieldId) {
        // Only a whole-binding change of the included layout sets bit 0x1; any other field id is
        // ignored and returns false. Bit 0x1 is in neither value mask, so it re-pushes nothing,
        // and executeBindingsOn still runs at the end of the pass.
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
            // Takes the flags and zeroes them inside the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        boolean hasContent = mHasContent;
        // Mask 0xc covers hasContent (0x4) and full invalidation (0x8). For example, flags 0x4
        // pass this test but fail the 0xa test below.
        if ((dirtyFlags & 0xcL) != 0) {

            this.loadingState.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.loadingState.setRequestState(requestState);
        }
        // This runs on every pass, whatever the flags, so the included binding always applies its
        // own pending bindings.
        executeBindingsOn(loadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingState
        flag 1 (0x2L): requestState
        flag 2 (0x4L): hasContent
        flag 3 (0x8L): null
    flag mapping end*/
}
