/*
 * Binds a BookDetailsShortInfoViewModel to a layout that holds a short-info block and a loading
 * container. When the view model reports loading or error, the loading container is shown and the
 * content container is hidden. Setters and the included block's change callback record work as
 * bits in mDirtyFlags, and requestRebind later leads to executeBindings. executeBindings takes and
 * clears those bits under the object lock, derives one visibility flag, and pushes it and the view
 * model into the child views. invalidateAll marks this binding dirty and cascades to both
 * contained bindings, so the whole tree rebinds in one pass.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class ItemBookDetailsShortInfoBindingImpl extends ItemBookDetailsShortInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count passed to mapBindings: 0 to 2 are tagged layout views, 3 and 4
        // hold included layouts, and 5 is the separator found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The block included under view 1 is stored in slot 3 and becomes shortInfoBlock; the
        // loading layout included under view 2 goes to slot 4 and becomes mboundView2.
        sIncludes.setIncludes(1, 
            new String[] {"book_short_info_block"},
            new int[] {3},
            new int[] {R.layout.book_short_info_block});
        sIncludes.setIncludes(2, 
            new String[] {"loading_item_short_info"},
            new int[] {4},
            new int[] {R.layout.loading_item_short_info});
        sViewsWithIds = new SparseIntArray();
        // The separator has no binding expression, so it is located by id and lands in slot 5.
        sViewsWithIds.put(R.id.separator, 5);
    }
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final LoadingItemShortInfoBinding mboundView2;

    public ItemBookDetailsShortInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBookDetailsShortInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included shortInfoBlock,
        // whose changes come back through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (net.privevo.reader.databinding.BookShortInfoBlockBinding) bindings[3]
            );
        // Views are captured by now, so the tags mapBindings used to find them are cleared.
        this.loadingContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (net.privevo.reader.databinding.LoadingItemShortInfoBinding) bindings[4];
        // Registering both included bindings as contained lets this binding drive their rebinds
        // from executeBindings.
        setContainedBinding(this.mboundView2);
        setContainedBinding(this.shortInfoBlock);
        setRootTag(root);
        // The field starts with every bit set, and this call also requests the first bind even if
        // setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning resets to only the invalidate-all bit, 0x4, which still matches the
                // 0x6 mask tested in executeBindings, so a full pass follows.
                mDirtyFlags = 0x4L;
        }
        shortInfoBlock.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so a caller waiting on this binding
        // waits for the whole tree.
        if (shortInfoBlock.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is handled; any other id returns false so the caller knows nothing
        // was applied.
        if (BR.vm == variableId) {
            setVm((net.privevo.reader.viewmodel.BookDetailsShortInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable net.privevo.reader.viewmodel.BookDetailsShortInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes executeBindings recompute the visibility flag and hand the new view
            // model to shortInfoBlock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shortInfoBlock.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included shortInfoBlock; any other id returns false, meaning no
                // rebind is needed.
                return onChangeShortInfoBlock((net.privevo.reader.databinding.BookShortInfoBlockBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShortInfoBlock(net.privevo.reader.databinding.BookShortInfoBlockBinding ShortInfoBlock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x6 mask, so it triggers a pass that changes no
                    // views here but still runs executeBindingsOn for the children.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.viewmodel.BookDetailsShortInfoViewModel vm = mVm;
        boolean vmIsInLoadingState = false;
        boolean isVisibleVmIsInLoadingStateVmIsInErrorState = false;
        boolean vmIsInErrorState = false;

        if ((dirtyFlags & 0x6L) != 0) {


                // With a null vm both states stay false, so the flag is false: loading is not
                // shown and content is not hidden.
                if (vm != null) {
                    vmIsInLoadingState = vm.isInLoadingState();
                }
            // Bits 0x10 and 0x8 exist only in this local copy; 0x8 marks the not-loading branch
            // and gates the error-state read below.
            if((dirtyFlags & 0x6L) != 0) {
                if(vmIsInLoadingState) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the error state is only read when not loading
                vmIsInErrorState = ((dirtyFlags & 0x8L) != 0 && vm != null) ? vm.isInErrorState() : false;
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // Example: loading true gives true whatever the error state; loading false with
                // error true gives true; both false gives false.
                if (vmIsInLoadingState) {
                    isVisibleVmIsInLoadingStateVmIsInErrorState = true;
                } else {
                    isVisibleVmIsInLoadingStateVmIsInErrorState = vmIsInErrorState;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both containers take the same flag, so the loading container and the content
            // container switch together.
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.loadingContainer, isVisibleVmIsInLoadingStateVmIsInErrorState);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsGone(this.mboundView1, isVisibleVmIsInLoadingStateVmIsInErrorState);
            this.shortInfoBlock.setViewModel(vm);
        }
        // Children bind last, so they see the view model passed to shortInfoBlock earlier in this
        // same pass.
        executeBindingsOn(shortInfoBlock);
        executeBindingsOn(mboundView2);
    }
    // dirty flag bits: 0x1 shortInfoBlock, 0x2 vm, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
