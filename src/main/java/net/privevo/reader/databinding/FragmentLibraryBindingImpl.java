/*
 * Binds the library screen layout by collecting its views and three included layouts (book count,
 * sort, loading state) from the inflated hierarchy. It takes five variables through setters and
 * writes derived values into the views and the included bindings. Each setter, and each observed
 * change, sets a bit in mDirtyFlags and schedules a rebind. executeBindings then snapshots and
 * clears those bits and recomputes only the outputs whose masks overlap them. The observed sources
 * are the three included bindings and the view model's sorting LiveData, numbered 0 to 3 in
 * onFieldChange; LiveData is followed only while a lifecycle owner is set, which setLifecycleOwner
 * also passes to the included bindings.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.privevo.reader.BR;

public class FragmentLibraryBindingImpl extends FragmentLibraryBinding  {

    /**
     * Describes which layouts are included under which parent slot, out of 8 slots in all: the
     * root in slot 0 holds loading_state in slot 6, and the header in slot 1 holds book_count and
     * sort in slots 4 and 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {6},
            new int[] {net.privevo.reader.R.layout.loading_state});
        sIncludes.setIncludes(1, 
            new String[] {"book_count", "sort"},
            new int[] {4, 5},
            new int[] {net.privevo.reader.R.layout.book_count,
                net.privevo.reader.R.layout.sort});
        // Views with an id but no binding expression are found by id during mapping; the refresh
        // layout lands in slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.privevo.reader.R.id.refresh, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Maps the inflated hierarchy into an array of 8 slots whose indices must match the casts in
     * the private constructor.
     */
    public FragmentLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3 as dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (net.privevo.reader.databinding.BookCountBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (net.privevo.reader.databinding.SortBinding) bindings[5]
            );
        setContainedBinding(this.bookCount);
        // Clearing the tag removes the marker the layout used to find this view while mapping.
        this.header.setTag(null);
        setContainedBinding(this.loadingState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.sort);
        setRootTag(root);
        // invalidateAll runs last so every view field is assigned before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        bookCount.invalidateAll();
        sort.invalidateAll();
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
        if (sort.hasPendingBindings()) {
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
        if (BR.hasSorting == variableId) {
            setHasSorting((java.lang.Boolean) variable);
        }
        else if (BR.hasContent == variableId) {
            setHasContent((java.lang.Boolean) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.viewFormatId == variableId) {
            setViewFormatId((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.CategoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasSorting(@Nullable java.lang.Boolean HasSorting) {
        this.mHasSorting = HasSorting;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hasSorting);
        super.requestRebind();
    }
    @Override
    public void setHasContent(@Nullable java.lang.Boolean HasContent) {
        this.mHasContent = HasContent;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }
    @Override
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setViewFormatId(@Nullable java.lang.String ViewFormatId) {
        this.mViewFormatId = ViewFormatId;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewFormatId);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.CategoryListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bookCount.setLifecycleOwner(lifecycleOwner);
        sort.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookCount((net.privevo.reader.databinding.BookCountBinding) object, fieldId);
            case 1 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSorting((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSort((net.privevo.reader.databinding.SortBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookCount(net.privevo.reader.databinding.BookCountBinding BookCount, int fieldId) {
        // Only a whole-object notification (BR._all) sets the bit and returns true, which asks for
        // a rebind; every other field id is ignored.
        if (fieldId == net.privevo.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(net.privevo.reader.databinding.LoadingStateBinding LoadingState, int fieldId) {
        if (fieldId == net.privevo.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSorting(androidx.lifecycle.LiveData<java.lang.String> ViewModelSorting, int fieldId) {
        // A new sorting value arrives as BR._all and sets 0x4, which reruns only the 0x304 block
        // and the sort write at its end.
        if (fieldId == net.privevo.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSort(net.privevo.reader.databinding.SortBinding Sort, int fieldId) {
        if (fieldId == net.privevo.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock the setters use, so a setter that runs during this
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the variables once gives the whole pass one consistent set of values.
        java.lang.Boolean hasSorting = mHasSorting;
        java.lang.Boolean hasContent = mHasContent;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        java.lang.String viewFormatId = mViewFormatId;
        net.privevo.reader.viewmodel.CategoryListViewModel viewModel = mViewModel;
        int viewModelsSortingViewVISIBLEViewGONE = 0;
        boolean hasContentUnboxed = false;
        boolean requestStateSuccessful = false;
        boolean requestStateLoaded = false;
        boolean emptyHintVisible = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSorting = null;
        java.lang.Integer viewModelBooksCount = null;
        java.lang.String viewModelSortingValue = null;

        // Mask 0x210 is hasSorting (0x10) or the invalidate bit (0x200).
        if ((dirtyFlags & 0x210L) != 0) {
            // read safeUnbox(hasSorting)
            boolean hasSorting_ = androidx.databinding.ViewDataBinding.safeUnbox(hasSorting);
            if(hasSorting_) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            // safeUnbox turns null into false, so null or false gives GONE for the sort row and
            // true gives VISIBLE.
            viewModelsSortingViewVISIBLEViewGONE = ((hasSorting_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // read safeUnbox(hasContent)
            hasContentUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(hasContent);
        }
        // Mask 0x260 covers hasContent, requestState and invalidate; a null requestState leaves
        // successful false, which sets 0x4000 and later keeps the empty hint hidden.
        if ((dirtyFlags & 0x260L) != 0) {
            if (requestState != null) {
                // read requestState.successful
                requestStateSuccessful = requestState.getSuccessful();
            }
            if(requestStateSuccessful) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        // Mask 0x304 adds the sorting LiveData bit 0x4 to viewModel and invalidate; the nested
        // 0x300 test skips re-reading the book count when only the sorting value changed.
        if ((dirtyFlags & 0x304L) != 0) {
            if ((dirtyFlags & 0x300L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getBooksCount()
                        viewModelBooksCount = viewModel.getBooksCount();
                    }
            }

                if (viewModel != null) {
                    // read viewModel.getSorting()
                    viewModelSorting = viewModel.getSorting();
                }
            // Registering on each run of this block means that after a new view model is set, its
            // LiveData is the one observed; a null view model passes null.
            updateLiveDataRegistration(2, viewModelSorting);

                if (viewModelSorting != null) {
                    // read viewModel.sorting.getValue()
                    viewModelSortingValue = viewModelSorting.getValue();
                }
        }
        // Bit 0x8000 is set just above only when successful is true, which implies a non-null
        // requestState, so pending is read only then.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read !requestState.pending
            requestStateLoaded = !(requestState != null ? requestState.getPending() : false);
        }
        // Example: successful true and pending false give requestStateLoaded true and bit 0x2000,
        // while successful false forces false whatever pending held.
        if ((dirtyFlags & 0x260L) != 0) {
                // read requestState.successful && !requestState.pending
                if (!requestStateSuccessful) {
                    requestStateLoaded = false;
                }
            if(requestStateLoaded) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        else {
            // Outside mask 0x260 the empty hint is not written in this pass.
            requestStateLoaded = false;
        }
        // hasContent is read again because the 0x220 block may have been skipped when only
        // requestState (0x40) changed.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read !safeUnbox(hasContent)
            hasContentUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(hasContent);
            // Example: successful, not pending and a null hasContent unbox to false, so the hint
            // is visible; hasContent true hides it.
            emptyHintVisible = !hasContentUnboxed;
        }
        // requestState.successful && !requestState.pending && !safeUnbox(hasContent)
        if ((dirtyFlags & 0x260L) == 0 || !requestStateLoaded) {
            emptyHintVisible = false;
        }
        // The book count goes to both the book count and sort layouts; a null view model passes
        // null to both.
        if ((dirtyFlags & 0x300L) != 0) {
                this.bookCount.setBookCount(viewModelBooksCount);
                this.sort.setBookCount(viewModelBooksCount);
        }
        // Only the sort layout's root gets a visibility here; the book count layout receives
        // hasSorting but keeps its own visibility.
        if ((dirtyFlags & 0x210L) != 0) {
                this.bookCount.setHasSorting(hasSorting);
            this.sort.getRoot().setVisibility(viewModelsSortingViewVISIBLEViewGONE);
                this.sort.setHasSorting(hasSorting);
        }
        if ((dirtyFlags & 0x240L) != 0) {
                this.bookCount.setRequestState(requestState);
                this.loadingState.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x280L) != 0) {
                this.bookCount.setViewFormatId(viewFormatId);
                this.sort.setViewFormatId(viewFormatId);
        }
        // The loading layout and the list both follow the unboxed hasContent, so a null hasContent
        // passes false to setIsVisible for the list.
        if ((dirtyFlags & 0x220L) != 0) {
                this.loadingState.setHasContent(hasContentUnboxed);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.recyclerView, hasContentUnboxed);
        }
        // The TextView in slot 3 is shown only for a successful, non-pending state with no
        // content, as traced above.
        if ((dirtyFlags & 0x260L) != 0) {
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.mboundView3, emptyHintVisible);
        }
        // Null reaches the sort layout when there is no view model or the LiveData holds no value.
        if ((dirtyFlags & 0x304L) != 0) {
                this.sort.setSorting(viewModelSortingValue);
        }
        // Running the included bindings now makes them show the values pushed into them in this
        // same pass.
        executeBindingsOn(bookCount);
        executeBindingsOn(sort);
        executeBindingsOn(loadingState);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
