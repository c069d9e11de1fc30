/*
 * Binds the series list screen's layout: an options bar and a loading-state view, each an included
 * layout with its own binding, plus a swipe-refresh container and a recycler view found by id.
 * Setters store a value, set its bit in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears the flags and pushes only the affected values into the
 * two included bindings. The collection count becomes the options bar title through a plural
 * string, the view format id goes to the options bar, and the request state goes to the
 * loading-state binding. The included bindings are invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class FragmentSeriesListBindingImpl extends FragmentSeriesListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: the root at index 0, the two included layouts at 1 and 2, and the
        // two id-only views at 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Both layouts are included under root slot 0, with list_view_options_bar landing in slot
        // 1 and loading_state in slot 2, which matches the casts in the private constructor.
        sIncludes.setIncludes(0, 
            new String[] {"list_view_options_bar", "loading_state"},
            new int[] {1, 2},
            new int[] {net.privevo.reader.R.layout.list_view_options_bar,
                net.privevo.reader.R.layout.loading_state});
        // Views that take no data but are still exposed as fields, keyed by resource id to their
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSeriesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 must equal the slot count above, because the private constructor indexes the
        // resulting array up to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSeriesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two included bindings, which
        // onFieldChange receives as ids 0 and 1.
        super(bindingComponent, root, 2
            , (net.privevo.reader.databinding.ListViewOptionsBarBinding) bindings[1]
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Attaches each included binding to this one as its container, so their rebinds are
        // scheduled through this binding.
        setContainedBinding(this.listViewOptions);
        setContainedBinding(this.loadingState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidate bit set, so the first pass sets the title, format id and
        // request state even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x40 alone already selects every value branch in
                // executeBindings, so earlier bits can be dropped.
                mDirtyFlags = 0x40L;
        }
        // The children's own state is not covered by this class's flags, so they must be
        // invalidated separately.
        listViewOptions.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the included-binding bits 0x1 and 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since executeBindings runs them
        // too.
        if (listViewOptions.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this layout does not declare; a value of the wrong type fails at
        // the cast with a ClassCastException.
        boolean variableSet = true;
        // 21: collectionCount, 20: collection, 75: requestState, 99: viewFormatId
        if (BR.collectionCount == variableId) {
            setCollectionCount((Integer) variable);
        }
        else if (BR.collection == variableId) {
            setCollection((java.util.List) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.viewFormatId == variableId) {
            setViewFormatId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollectionCount(Integer CollectionCount) {
        // The field is written before the flag, so the rebind that follows reads the new value;
        // null is accepted and later yields an empty title.
        this.mCollectionCount = CollectionCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.collectionCount);
        super.requestRebind();
    }
    @Override
    public void setCollection(java.util.List Collection) {
        // Only stores the list: no dirty bit, notification or rebind follows, and executeBindings
        // does not read mCollection.
        this.mCollection = Collection;
    }
    @Override
    public void setRequestState(net.privevo.reader.data.model.RequestState RequestState) {
        // Bit 0x10 leads only to the loading-state binding update.
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setViewFormatId(java.lang.String ViewFormatId) {
        // Bit 0x20 leads only to the options bar's format id.
        this.mViewFormatId = ViewFormatId;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewFormatId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two included bindings counted in the constructor; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeListViewOptions((net.privevo.reader.databinding.ListViewOptionsBarBinding) object, fieldId);
            case 1 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole included binding changed
    private boolean onChangeListViewOptions(net.privevo.reader.databinding.ListViewOptionsBarBinding ListViewOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the options bar, but the change is recorded under bit 0x2.
     */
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings need the same owner so that any lifecycle-aware values they
        // observe follow this screen.
        super.setLifecycleOwner(lifecycleOwner);
        listViewOptions.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int CollectionCountPluralsStringVar = 0;
        // Copies the current values into locals so the whole pass works from one snapshot.
        java.lang.Integer CollectionCount = mCollectionCount;
        java.lang.String viewFormatId = mViewFormatId;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        java.lang.String titleCollectionCountLength0 = null;
        boolean collectionCountNull = false;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs after this
            // block leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x44 is the count bit 0x4 or the full-invalidate bit 0x40; either one picks the title
        // branch by adding 0x80 for a present count or 0x100 for null.
        if ((dirtyFlags & 0x44L) != 0) {
            collectionCountNull = (CollectionCount) == (null);
            if ((dirtyFlags & 0x44L) != 0) {
                if (collectionCountNull) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {
            if (CollectionCount != null) {
                 CollectionCountPluralsStringVar = CollectionCount;
            }
                    // With a count of 3, both the quantity that picks the plural form and the
                    // format argument are 3.
                    titleCollectionCountLength0 = getRoot().getResources().getQuantityString(net.privevo.reader.R.plurals.series_count, CollectionCountPluralsStringVar, CollectionCount);
        }

        // A null count gives an empty title instead of a formatted string.
        if (collectionCountNull) {
                titleCollectionCountLength0 = "";
        }

        // Uses the same 0x44 mask, so the title is pushed only when the count changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x44L) != 0) {
            this.listViewOptions.setTitle(titleCollectionCountLength0);
        }
        // 0x60 is the format id bit 0x20 or the full-invalidate bit 0x40.
        if ((dirtyFlags & 0x60L) != 0) {
            this.listViewOptions.setViewFormatId(viewFormatId);
        }
        // 0x50 is the request state bit 0x10 or the full-invalidate bit 0x40.
        if ((dirtyFlags & 0x50L) != 0) {
            this.loadingState.setRequestState(requestState);
        }
        // Runs the included bindings' pending work in this same pass, so the values set just above
        // reach their views now.
        ViewDataBinding.executeBindingsOn(this.listViewOptions);
        ViewDataBinding.executeBindingsOn(this.loadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: listViewOptions
        0x2L: loadingState
        0x4L: collectionCount
        0x10L: requestState
        0x20L: viewFormatId
        0x40L: all (invalidateAll)
        0x80L: collectionCount != null
        0x100L: collectionCount == null
    */
}
