/*
 * Binds a fragment layout made of a ConstraintLayout root, a LinearLayout and an included
 * loading-state layout, and forwards the RequestState variable into the included binding. Setting
 * requestState sets a dirty bit and schedules a rebind. executeBindings then copies the state to
 * the child binding and runs the child's pending bindings. The dirty bits are shared by the
 * setters, the child-change callback and executeBindings, and are guarded by synchronizing on
 * this. The viewModel variable is only stored and schedules no rebind.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.privevo.reader.BR;
import net.privevo.reader.R;

@SuppressWarnings("unchecked")
public class FragmentCategoriesBindingImpl extends FragmentCategoriesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized for the same 3 views passed to mapBindings; the root at index
        // 0 hosts one include, the loading_state layout, which goes into bindings slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // categories_view is found by its id rather than by a tag, and lands in bindings slot 2.
        sViewsWithIds.put(R.id.categories_view, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the included loading-state
        // binding, whose changes arrive through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[1]
            );
        // Makes this binding the container of the included one, so the child's changes and rebinds
        // are tied to this binding.
        setContainedBinding(this.loadingState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; executeBindings tests the mask 0xa, so a full
                // invalidation reapplies the request state the same way a requestState change
                // (0x2) does.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so the whole tree is redrawn on the next pass.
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
        // Work still pending in the included layout counts as pending here, even when this
        // binding's own bits are clear.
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
        else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.CategoriesViewModel) variable);
        }
        else {
            // Any id other than requestState or viewModel returns false, telling the caller the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.CategoriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
        // Only a whole-object change of the child (BR._all) sets 0x1; that bit is outside the mask
        // 0xa, so it leads only to executeBindingsOn(loadingState).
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
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        // Example: after only setRequestState, dirtyFlags is 0x2 and 0x2 & 0xa is nonzero, so the
        // state is pushed; after only a child change, 0x1 & 0xa is 0 and the push is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.loadingState.setRequestState(requestState);
        }
        // Runs the child's pending bindings within this same pass.
        executeBindingsOn(loadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
