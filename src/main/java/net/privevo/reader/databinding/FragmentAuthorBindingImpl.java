/*
 * Connects the author screen variables to its two included sections through a set of dirty-flag
 * bits. Each setter stores its value, sets one bit and requests a rebind. executeBindings later
 * takes the bits, clears them and pushes only the affected values into the sort and loading-state
 * bindings, then runs their own pending bindings. The bits are 0x4 hasContent, 0x8 sorting, 0x10
 * requestState, 0x20 vm, 0x40 viewFormatId, 0x1 and 0x2 for changes in the included bindings, and
 * 0x80 for a full refresh that matches every mask.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.viewmodel.AuthorViewModel;

public class FragmentAuthorBindingImpl extends FragmentAuthorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root view at index 0 contains two included layouts: sort at binding index 1 and
        // loading_state at index 2. Five slots cover these, the root and the two views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"sort", "loading_state"},
            new int[] {1, 2},
            new int[] {net.privevo.reader.R.layout.sort,
                net.privevo.reader.R.layout.loading_state});
        // Maps view ids to binding slots, so mapBindings finds refresh at slot 3 and recyclerView
        // at slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with the
     * full-refresh bit alone.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slots for observing the two included bindings: 0 for
        // loadingState and 1 for sort, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (net.privevo.reader.databinding.SortBinding) bindings[1]
            );
        setContainedBinding(this.loadingState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.sort);
        setRootTag(root);
        // Schedules the first full pass, so every value reaches the includes, including the fixed
        // setHasSorting(true).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x80 alone already matches every mask in
                // executeBindings, so older bits add nothing.
                mDirtyFlags = 0x80L;
        }
        // The includes are invalidated too, so their own views refresh in the same pass.
        sort.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which setters and executeBindings may touch from different
        // threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observable data in the included layouts follows the same lifecycle as
        // this binding.
        sort.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a value of the wrong type fails
        // its cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.hasContent == variableId) {
            setHasContent((Boolean) variable);
        }
        else if (BR.sorting == variableId) {
            setSorting((String) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((RequestState) variable);
        }
        else if (BR.vm == variableId) {
            setVm((AuthorViewModel) variable);
        }
        else if (BR.viewFormatId == variableId) {
            setViewFormatId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasContent(@Nullable Boolean HasContent) {
        this.mHasContent = HasContent;
        synchronized(this) {
            // The bit is set under the lock before the rebind request, so the pending pass is sure
            // to see it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }
    @Override
    public void setSorting(@Nullable String Sorting) {
        this.mSorting = Sorting;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sorting);
        super.requestRebind();
    }
    @Override
    public void setRequestState(@Nullable RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable AuthorViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setViewFormatId(@Nullable String ViewFormatId) {
        this.mViewFormatId = ViewFormatId;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewFormatId);
        super.requestRebind();
    }

    /**
     * Routes a change from an observed included binding to its handler by local field slot; an
     * unknown slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState(((net.privevo.reader.databinding.LoadingStateBinding) object), fieldId);
            case 1 :
                return onChangeSort(((net.privevo.reader.databinding.SortBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(net.privevo.reader.databinding.LoadingStateBinding LoadingState, int fieldId) {
        // Reacts only to a whole-object change; a single-property change returns false and marks
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSort(net.privevo.reader.databinding.SortBinding Sort, int fieldId) {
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
            // Taking and clearing the flags in one locked step means a setter called during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass uses one consistent set of values.
        java.lang.Boolean hasContent = mHasContent;
        java.lang.String sorting = mSorting;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        // The local has type BasePagingBookListViewModel, so AuthorViewModel must be a subtype of
        // it.
        net.privevo.reader.viewmodel.BasePagingBookListViewModel vm = mVm;
        java.lang.String viewFormatId = mViewFormatId;
        boolean androidxDatabindingVieDataBindingSafeUnboxHasContent = false;
        java.lang.Integer booksCount = null;

        // 0x84 is hasContent or full refresh; safeUnbox turns a null hasContent into false, so
        // loadingState always receives a primitive.
        if ((dirtyFlags & 0x84L) != 0) {

                // read ViewDataBinding.safeUnbox(hasContent)
                androidxDatabindingVieDataBindingSafeUnboxHasContent = androidx.databinding.ViewDataBinding.safeUnbox(hasContent);
        }
        // 0xa0 is vm or full refresh; with a null vm booksCount stays null, and that null is what
        // sort.setBookCount receives.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (vm != null) {
                    // read vm.getBooksCount()
                    booksCount = vm.getBooksCount();
                }
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.loadingState.setHasContent(androidxDatabindingVieDataBindingSafeUnboxHasContent);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.loadingState.setRequestState(requestState);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.sort.setBookCount(booksCount);
        }
        // Only a full refresh sends this constant; changing any single variable never sends it
        // again.
        if ((dirtyFlags & 0x80L) != 0) {

            this.sort.setHasSorting(true);
        }
        // For example, after setSorting alone the snapshot is 0x8; 0x88 & 0x8 is nonzero, so this
        // runs, while 0x84, 0x90, 0xa0, 0x80 and 0xc0 give zero and those setters are skipped.
        if ((dirtyFlags & 0x88L) != 0) {

            this.sort.setSorting(sorting);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.sort.setViewFormatId(viewFormatId);
        }
        // Runs the includes' own pending bindings now, after the values above were pushed into
        // them.
        androidx.databinding.ViewDataBinding.executeBindingsOn(sort);
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingState);
    }
}
