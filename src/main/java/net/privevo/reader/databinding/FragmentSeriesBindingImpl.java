/*
 * Binds the series layout and derives part of its state. It forwards requestState, viewFormatId
 * and the view model's book count into the included book-count and loading-state bindings, and it
 * computes the RecyclerView's visibility from requestState. Setters mark bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots the bits, reads only the inputs whose bits are set,
 * records which branch of each condition it took in higher bits of its local copy, and applies
 * only the affected views. The two included bindings are local fields 0 and 1 and report
 * whole-object changes through onFieldChange.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class FragmentSeriesBindingImpl extends FragmentSeriesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the RecyclerView, 2 and 3 the included book_count and
        // loading_state layouts, and 4 the refresh view found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"book_count", "loading_state"},
                new int[] {2, 3}, new int[] {R.layout.book_count,
                        R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only refresh is looked up by id. The RecyclerView is not listed, so mapBindings finds
        // slot 1 through its binding tag.
        sViewsWithIds.put(R.id.refresh, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 matches the two included bindings, and the casts map slot
        // numbers onto the base-class argument order.
        super(bindingComponent, root, 2
            , (net.privevo.reader.databinding.BookCountBinding) bindings[2]
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        setContainedBinding(this.bookCount);
        setContainedBinding(this.loadingState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Like the root's, the RecyclerView's binding tag was only needed by mapBindings and is
        // cleared once the view sits in slot 1.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves only 0x20 set, so the first pass computes visibility, pushes every variable and
        // sets hasSorting to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        bookCount.invalidateAll();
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
        // Returns false for ids other than requestState, viewFormatId and viewModel, and a value
        // of the wrong type fails its cast.
        boolean variableSet = true;
        if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.viewFormatId == variableId) {
            setViewFormatId((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.CollectionViewModel) variable);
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
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.CollectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 feeds only mask 0x30, so a new view model re-reads and re-sends just the
            // book count.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bookCount.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookCount((net.privevo.reader.databinding.BookCountBinding) object, fieldId);
            case 1 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookCount(net.privevo.reader.databinding.BookCountBinding BookCount, int fieldId) {
        // Only BR._all from bookCount marks 0x1. Nothing in executeBindings tests that bit, but
        // executeBindingsOn still runs the child.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        java.lang.String viewFormatId = mViewFormatId;
        // True means the list must be hidden. It keeps its false default unless the requestState
        // or invalidateAll bit is set.
        boolean requestStateGetSuccessfulViewRecyclerViewSuccessfulViewLoadingViewViewVISIBLEViewGONE = false;
        // 0 equals View.VISIBLE, but the value is applied only under mask 0x24, after it has been
        // recomputed.
        int viewRecyclerViewSuccessfulViewLoadingViewViewVISIBLEViewGONE = 0;
        net.privevo.reader.viewmodel.CollectionViewModel viewModel = mViewModel;
        boolean requestStatePending = false;
        java.lang.Integer viewModelBookCount = null;
        boolean requestStateSuccessful = false;

        if ((dirtyFlags & 0x24L) != 0) {



                // A null requestState leaves pending false, which leads to the not-pending path
                // below.
                if (requestState != null) {
                    // read requestState.pending
                    requestStatePending = requestState.getPending();
                }
            if((dirtyFlags & 0x24L) != 0) {
                if(requestStatePending) {
                        // These marks go only into the local copy. They steer the successful read
                        // below and are never written back to mDirtyFlags.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // A null view model leaves the count null, and that null is still pushed to
                // bookCount.
                if (viewModel != null) {
                    // read viewModel.bookCount
                    viewModelBookCount = viewModel.bookCount();
                }
        }
        // Bit 0x100 is set only when the 0x24 block above found the request not pending, so this
        // block must stay after that one.
        if ((dirtyFlags & 0x100L) != 0) {



                // A null requestState leaves successful false, so the list ends up hidden.
                if (requestState != null) {
                    // read requestState.successful
                    requestStateSuccessful = requestState.getSuccessful();
                }


                // read !requestState.successful
                requestStateGetSuccessfulViewRecyclerViewSuccessfulViewLoadingViewViewVISIBLEViewGONE = !requestStateSuccessful;
        }
        if((dirtyFlags & 0x24L) != 0) {
            // the list is hidden while a request is pending or has not succeeded
            if(requestStatePending) {
                    // The 0x100 block is skipped when the request is pending, so this line alone
                    // sets the hidden value in that case.
                    requestStateGetSuccessfulViewRecyclerViewSuccessfulViewLoadingViewViewVISIBLEViewGONE = true;
            }
        }
        // Example: pending false with successful true gives hidden false, bit 0x40 and
        // View.VISIBLE. A pending request, successful false, or a null requestState gives
        // View.GONE. The 0x40 and 0x80 marks are not read afterwards.
        if((dirtyFlags & 0x24L) != 0) {
            if(requestStateGetSuccessfulViewRecyclerViewSuccessfulViewLoadingViewViewVISIBLEViewGONE) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            viewRecyclerViewSuccessfulViewLoadingViewViewVISIBLEViewGONE = ((requestStateGetSuccessfulViewRecyclerViewSuccessfulViewLoadingViewViewVISIBLEViewGONE) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x30L) != 0) {
            this.bookCount.setBookCount(viewModelBookCount);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on invalidateAll, since no setter raises 0x20, so this layout never turns
            // sorting on.
            this.bookCount.setHasSorting(false);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Both included bindings receive the same requestState object.
            this.bookCount.setRequestState(requestState);
            this.loadingState.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.bookCount.setViewFormatId(viewFormatId);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Applies the visibility under the same mask that computed it, so a stale value is
            // never set.
            this.recyclerView.setVisibility(viewRecyclerViewSuccessfulViewLoadingViewViewVISIBLEViewGONE);
        }
        // Runs last, so the children bind the values pushed in this pass.
        executeBindingsOn(bookCount);
        executeBindingsOn(loadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookCount
        flag 1 (0x2L): loadingState
        flag 2 (0x4L): requestState
        flag 3 (0x8L): viewFormatId
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): recyclerView visible
        flag 7 (0x80L): recyclerView gone
        flag 8 (0x100L): requestState not pending
        flag 9 (0x200L): requestState pending
    flag mapping end*/
}
