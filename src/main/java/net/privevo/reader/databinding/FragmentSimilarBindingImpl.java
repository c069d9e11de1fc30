/*
 * Binds the similar-books screen. It maps the inflated layout's views and two included layouts,
 * stores four bindable values, and pushes those values into the includes when a rebind runs. Each
 * setter stores its value, ORs one bit into mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings later takes and clears the bits in one step and forwards only the values
 * whose own bit, or the rebind-all bit 0x40, is set. Changes raised by either include arrive
 * through onFieldChange and only mark this binding dirty; both includes share the lifecycle owner
 * and are re-executed at the end of every pass.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.viewmodel.BasePagingBookListViewModel;

public class FragmentSimilarBindingImpl extends FragmentSimilarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds two includes at binding slots 1 and 2, giving five slots in all;
        // this matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"book_no_zero_count", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.book_no_zero_count, R.layout.loading_state});
        // These are views with ids but no expressions: refresh sits at slot 3 and recyclerView at
        // slot 4, and the private constructor casts exactly these slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSimilarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSimilarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields, which onFieldChange numbers 0 for loadingState
        // and 1 for bookCount.
        super(bindingComponent, root, 2
            , (net.privevo.reader.databinding.BookNoZeroCountBinding) bindings[1]
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Makes this binding the container of each include, so a rebind an include requests is
        // routed through this binding.
        setContainedBinding(this.bookCount);
        setContainedBinding(this.loadingState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root view; setRootTag then stores this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just 0x40, so the first pass
        // pushes every value, including the fixed setHasSorting(false).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The includes are reset as well, so a full rebind also refreshes their own bindings.
        bookCount.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding still has bits set, or if either include does; the lock keeps
            // the read consistent with setters running on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bookCount.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. An id this layout doesn't declare returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException. hasContent must be
        // non-null, because it is unboxed to the primitive parameter of setHasContent.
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
        else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.SimilarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        // Every setter follows the same order: store the value, mark its bit under the lock,
        // notify observers of the property, then request a rebind; the views change later in
        // executeBindings, not here.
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
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.SimilarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bookCount.setLifecycleOwner(lifecycleOwner);
        this.loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeBookCount((net.privevo.reader.databinding.BookNoZeroCountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(net.privevo.reader.databinding.LoadingStateBinding LoadingState, int fieldId) {
        // Only a BR._all change from the include sets bit 0x1; any other field id returns false,
        // so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookCount(net.privevo.reader.databinding.BookNoZeroCountBinding BookCount, int fieldId) {
        // Same rule as the loadingState handler, using bit 0x2 for the bookCount include.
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
        // Copy and zero the flags in one locked step, so a setter that runs during this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        java.lang.String viewFormatId = mViewFormatId;
        java.lang.Integer bookCountBooksCount = null;
        boolean hasContent = mHasContent;
        BasePagingBookListViewModel viewModel = mViewModel;

        // 0x60 is viewModel (0x20) or rebind-all (0x40). With a null viewModel the count stays
        // null, and that null is still passed to bookCount.
        if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    bookCountBooksCount = viewModel.getBooksCount();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.bookCount.setBookCount(bookCountBooksCount);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.bookCount.setHasSorting(false);
        }
        // Worked example: after setRequestState alone the flags are 0x4. The mask 0x44 matches, so
        // both includes get the state, while 0x60, 0x48 and 0x50 do not match, leaving the count,
        // format id and hasContent untouched.
        if ((dirtyFlags & 0x44L) != 0) {
            this.bookCount.setRequestState(requestState);
            this.loadingState.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.bookCount.setViewFormatId(viewFormatId);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.loadingState.setHasContent(hasContent);
        }
        // The includes' pending bindings run on every pass, so values just set on them take effect
        // now.
        executeBindingsOn(bookCount);
        executeBindingsOn(loadingState);
    }
    // dirty flag bits: 0x1 loadingState, 0x2 bookCount, 0x4 requestState,
    // 0x8 viewFormatId, 0x10 hasContent, 0x20 viewModel, 0x40 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
