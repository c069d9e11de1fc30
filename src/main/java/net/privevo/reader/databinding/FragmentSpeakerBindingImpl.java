/*
 * Binds the speaker screen: it maps the root, a sort include, a loading-state include and two
 * views with ids, then forwards five bindable values into the includes. Setters store a value, set
 * one bit of mDirtyFlags under the lock and request a rebind. executeBindings takes and clears the
 * bits, then pushes each value whose own bit, or the rebind-all bit 0x80, is set. The book count
 * is not stored; it is read from vm during the pass. Changes signalled by either include only mark
 * this binding dirty, and both includes are re-executed at the end of each pass.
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

public class FragmentSpeakerBindingImpl extends FragmentSpeakerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 sort, 2 loading_state, 3 refresh and 4 recyclerView; the
        // casts in the private constructor use these slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"sort", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.sort, R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSpeakerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSpeakerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order, so sort,
        // at slot 1, is passed last.
        super(bindingComponent, root, 2
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (net.privevo.reader.databinding.SortBinding) bindings[1]
            );
        // Makes this binding the container of each include, so the includes' rebind requests go
        // through it.
        setContainedBinding(this.loadingState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root; setRootTag below stores this binding
        // on root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.sort);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x80, so the first pass sets every value,
        // including the fixed setHasSorting(true).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        sort.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or either include has unapplied changes.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout doesn't declare; a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.hasContent == variableId) {
            setHasContent((java.lang.Boolean) variable);
        }
        else if (BR.sorting == variableId) {
            setSorting((java.lang.String) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.vm == variableId) {
            setVm((net.privevo.reader.viewmodel.SpeakerViewModel) variable);
        }
        else if (BR.viewFormatId == variableId) {
            setViewFormatId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * hasContent is boxed here and may be null; executeBindings turns null into false.
     */
    @Override
    public void setHasContent(@Nullable Boolean HasContent) {
        // Each setter stores the value, sets its bit under the lock, notifies observers of that
        // property and requests a rebind; the views change only in executeBindings.
        this.mHasContent = HasContent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }
    @Override
    public void setSorting(@Nullable java.lang.String Sorting) {
        this.mSorting = Sorting;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sorting);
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
    public void setVm(@Nullable net.privevo.reader.viewmodel.SpeakerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setViewFormatId(@Nullable java.lang.String ViewFormatId) {
        this.mViewFormatId = ViewFormatId;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewFormatId);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.sort.setLifecycleOwner(lifecycleOwner);
        this.loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is loadingState and field 1 is sort; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeSort((net.privevo.reader.databinding.SortBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(net.privevo.reader.databinding.LoadingStateBinding LoadingState, int fieldId) {
        // Only a BR._all change from the include marks bit 0x1; the pass then re-executes that
        // include through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSort(net.privevo.reader.databinding.SortBinding Sort, int fieldId) {
        // Same rule for the sort include, using bit 0x2.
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
        // Take and clear the flags in one locked step, so a concurrent setter's bit survives for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // hasContent starts false and is read from mHasContent only when bit 0x4 or 0x80 is set;
        // the 0x84 branch that uses it is skipped in the same cases.
        boolean hasContent = false;
        java.lang.Integer bookCountBooksCount = null;
        java.lang.String sorting = mSorting;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        java.lang.String viewFormatId = mViewFormatId;
        BasePagingBookListViewModel vm = mVm;

        // 0xa0 is vm (0x20) or rebind-all (0x80). A null vm leaves the count null, and that null
        // is still sent to sort.
        if ((dirtyFlags & 0xa0L) != 0) {
                if (vm != null) {
                    bookCountBooksCount = vm.getBooksCount();
                }
        }
        if ((dirtyFlags & 0x84L) != 0) {
                // safeUnbox maps a null mHasContent to false instead of throwing.
                hasContent = ViewDataBinding.safeUnbox(mHasContent);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.sort.setBookCount(bookCountBooksCount);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.sort.setHasSorting(true);
        }
        // Worked example: after setSorting alone the flags are 0x8. Of the masks only 0x88
        // matches, so sort receives the new sorting and nothing else is pushed.
        if ((dirtyFlags & 0x88L) != 0) {
            this.sort.setSorting(sorting);
        }
        // 0xc0 is viewFormatId (0x40) or rebind-all (0x80).
        if ((dirtyFlags & 0xc0L) != 0) {
            this.sort.setViewFormatId(viewFormatId);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.loadingState.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.loadingState.setRequestState(requestState);
        }
        // Both includes run their own pending bindings on every pass, even when this pass changed
        // nothing in them.
        executeBindingsOn(sort);
        executeBindingsOn(loadingState);
    }
    // dirty flag bits: 0x1 loadingState, 0x2 sort, 0x4 hasContent, 0x8 sorting,
    // 0x10 requestState, 0x20 vm, 0x40 viewFormatId, 0x80 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
