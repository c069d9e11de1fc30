/*
 * Forwards a BookDetailsViewModel into the included book-info-top binding and links the two
 * bindings' rebind cycles. setViewModel and the included binding's change callback mark bits in
 * mDirtyFlags. executeBindings clears those bits under the lock and passes the view model down
 * only when it changed or a full invalidation is pending. It then always runs the included
 * binding's pending work. The lifecycle owner and invalidateAll are forwarded, so the child
 * observes and rebinds together with this binding.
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

public class ItemBookDetailsTopBindingImpl extends ItemBookDetailsTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root at 0 and the included layout at 1; no view is looked up by id alone,
        // so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"book_info_top"},
            new int[] {1},
            new int[] {R.layout.book_info_top});
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;

    public ItemBookDetailsTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBookDetailsTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included bookInfoTop at index 0.
        super(bindingComponent, root, 1
            , (net.privevo.reader.databinding.BookInfoTopBinding) bindings[1]
            );
        setContainedBinding(this.bookInfoTop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x6 mask in executeBindings, so the view model is passed down
                // again on the next pass.
                mDirtyFlags = 0x4L;
        }
        bookInfoTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bookInfoTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is handled; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.BookDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.BookDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bookInfoTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookInfoTop((net.privevo.reader.databinding.BookInfoTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookInfoTop(net.privevo.reader.databinding.BookInfoTopBinding BookInfoTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x6 mask, so a child change leads only to
                    // executeBindingsOn for the child.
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
        net.privevo.reader.viewmodel.BookDetailsViewModel viewModel = mViewModel;
        // Example: setViewModel sets 0x2, and 0x2 & 0x6 is nonzero, so the model is forwarded; a
        // child change alone leaves 0x1, which skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
            this.bookInfoTop.setBookInfoViewModel(viewModel);
        }
        // Runs after forwarding, so the child binds with the view model set in this pass.
        executeBindingsOn(bookInfoTop);
    }
    // dirty flag bits: 0x1 bookInfoTop, 0x2 viewModel, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
