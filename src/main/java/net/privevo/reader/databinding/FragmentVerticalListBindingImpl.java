/*
 * Binds a vertical list screen made of a root ConstraintLayout, an empty-state TextView, a
 * SwipeRefreshLayout, a RecyclerView and two included bindings, bookCount and loadingState. Each
 * of the six setters stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, pushes only the affected
 * values to the TextView and the includes, then executes both includes. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach into both includes, and the includes report
 * whole-object changes through onFieldChange as bits 0x1 and 0x2.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.privevo.reader.BR;

public class FragmentVerticalListBindingImpl extends FragmentVerticalListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count given to mapBindings: 0 is the root, 1 the empty-text
        // TextView, 2 and 3 the two includes, 4 refresh and 5 recyclerView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Both includes sit directly under slot 0, the root, and the three arrays are matched by
        // position, so book_no_zero_count fills slot 2 and loading_state fills slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"book_no_zero_count", "loading_state"},
            new int[] {2, 3},
            new int[] {net.privevo.reader.R.layout.book_no_zero_count,
                net.privevo.reader.R.layout.loading_state});
        // Views that carry ids but no binding expressions get fixed slots here so mapBindings can
        // place them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.privevo.reader.R.id.refresh, 4);
        sViewsWithIds.put(net.privevo.reader.R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentVerticalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views in the slot order set up
        // in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVerticalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per include, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (net.privevo.reader.databinding.BookNoZeroCountBinding) bindings[2]
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Marks each include as contained in this binding, so its rebinds are driven from here;
        // executeBindings runs them explicitly at its end.
        setContainedBinding(this.bookCount);
        setContainedBinding(this.loadingState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the static bind helpers can return it again for
        // the same view.
        setRootTag(root);
        // Runs last so every field is assigned before the first full bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x100 instead of OR-ing is enough because every mask tested in executeBindings
        // includes 0x100, so this one bit refreshes every target.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        bookCount.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first under the lock; the includes are asked only when
            // this binding has nothing pending.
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
        // Ids not listed fall through to false, so a caller can tell this layout has no such
        // variable. A value of the wrong type throws ClassCastException, and a null hasContent
        // throws NullPointerException when it is unboxed.
        boolean variableSet = true;
        if (BR.hasContent == variableId) {
            setHasContent((boolean) variable);
        }
        else if (BR.hasSorting == variableId) {
            setHasSorting((java.lang.Boolean) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.viewFormatId == variableId) {
            setViewFormatId((java.lang.String) variable);
        }
        else if (BR.categoryId == variableId) {
            setCategoryId((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.BasePagingBookListViewModel) variable);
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
            // Each setter owns one bit from the flag table; the value is stored before the bit is
            // set, so the pass requested below reads the new value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }
    @Override
    public void setHasSorting(@Nullable java.lang.Boolean HasSorting) {
        this.mHasSorting = HasSorting;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasSorting);
        super.requestRebind();
    }
    @Override
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setViewFormatId(@Nullable java.lang.String ViewFormatId) {
        this.mViewFormatId = ViewFormatId;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewFormatId);
        super.requestRebind();
    }
    @Override
    public void setCategoryId(@Nullable java.lang.String CategoryId) {
        this.mCategoryId = CategoryId;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.categoryId);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.BasePagingBookListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner so anything they observe follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        bookCount.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is bookCount and 1 is loadingState; any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeBookCount((net.privevo.reader.databinding.BookNoZeroCountBinding) object, fieldId);
            case 1 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookCount(net.privevo.reader.databinding.BookNoZeroCountBinding BookCount, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; a change to a single property of the
        // include returns false and leaves the flags untouched.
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
        // Taking and clearing the flags in one synchronized step means a setter that runs during
        // this pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are cleared, so any setter running from here on has
        // already set a new bit and will be applied again on the next pass.
        boolean hasContent = mHasContent;
        java.lang.Boolean hasSorting = mHasSorting;
        java.lang.String viewFormatId = mViewFormatId;
        java.lang.String categoryId = mCategoryId;
        net.privevo.reader.viewmodel.BasePagingBookListViewModel viewModel = mViewModel;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        // A null requestState counts as neither pending nor successful and a null viewModel leaves
        // the book count null; for example a null requestState ends with pendingOrFailed true and
        // the empty text GONE.
        java.lang.Integer viewModelBooksCount = null;
        boolean requestStatePending = false;
        boolean requestStateSuccessful = false;
        boolean requestStateNotSuccessful = false;
        boolean requestStatePendingOrFailed = false;
        boolean hideEmptyText = true;
        int emptyTextVisibility = android.view.View.VISIBLE;

        // 0x114 is invalidate-all, requestState or hasContent, the three inputs of the empty-text
        // visibility; the pending result picks bit 0x400 or 0x200, and only 0x200 lets the next
        // step read getSuccessful.
        if ((dirtyFlags & 0x114L) != 0) {
                if (requestState != null) {
                    requestStatePending = requestState.getPending();
                }
            if((dirtyFlags & 0x114L) != 0) {
                if(requestStatePending) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x180 is invalidate-all or viewModel; the count is read only then, and setBookCount
        // below is gated by the same mask, so the null default is never pushed on other passes.
        if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    viewModelBooksCount = viewModel.getBooksCount();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {
                if (requestState != null) {
                    requestStateSuccessful = requestState.getSuccessful();
                }
                requestStateNotSuccessful = !requestStateSuccessful;
        }
        if ((dirtyFlags & 0x114L) != 0) {
                // When pending is true the successful value was never read, yet the result is
                // still true because pending alone decides it.
                requestStatePendingOrFailed = ((requestStatePending) ? (true) : (requestStateNotSuccessful));
            if((dirtyFlags & 0x114L) != 0) {
                if(requestStatePendingOrFailed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // the empty text only shows after a successful load without content
                hideEmptyText = ((requestStatePendingOrFailed) ? (true) : (hasContent));
            if((dirtyFlags & 0x114L) != 0) {
                if(hideEmptyText) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // Example: pending false, successful true, hasContent false gives pendingOrFailed
                // false, hideEmptyText false and VISIBLE; the same with hasContent true gives
                // GONE; pending true gives GONE whatever hasContent is.
                emptyTextVisibility = hideEmptyText ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Each target is updated only when one of its inputs or invalidate-all is dirty;
        // requestState feeds both includes under the one mask 0x110.
        if ((dirtyFlags & 0x180L) != 0) {
            this.bookCount.setBookCount(viewModelBooksCount);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.bookCount.setHasSorting(hasSorting);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.bookCount.setRequestState(requestState);
            this.loadingState.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.bookCount.setViewFormatId(viewFormatId);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.loadingState.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            this.mboundView1.setVisibility(emptyTextVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The TextView's text comes from the categoryEmptyText adapter keyed on categoryId,
            // tracked separately from its visibility.
            net.privevo.reader.adapter.BindingAdaptersKt.categoryEmptyText(this.mboundView1, categoryId);
        }
        // The includes execute after receiving their new values so they apply them in this same
        // pass.
        executeBindingsOn(bookCount);
        executeBindingsOn(loadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: bookCount
        0x2L: loadingState
        0x4L: hasContent
        0x8L: hasSorting
        0x10L: requestState
        0x20L: viewFormatId
        0x40L: categoryId
        0x80L: viewModel
        0x100L: invalidate all
        0x200L / 0x400L: requestState.pending false / true
        0x800L / 0x1000L: empty text shown / hidden
        0x2000L / 0x4000L: request neither pending nor failed / pending or failed
    */
}
