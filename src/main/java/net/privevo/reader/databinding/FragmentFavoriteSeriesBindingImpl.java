/*
 * Keeps the favorite-series screen in step with a collection, its count, a request state and a
 * view format id. Setters store a value, set its bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, recomputes only the values whose
 * inputs changed, and pushes them into the options-bar binding, the loading-state binding and the
 * hint TextView. The title comes from the count, while hasContent and the hint come from the
 * collection itself. The hint also needs a finished, successful request.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public class FragmentFavoriteSeriesBindingImpl extends FragmentFavoriteSeriesBinding  {

    /**
     * Slot layout: the includes go in slots 2 and 3 under the root, refresh in 4 and recyclerView
     * in 5, 6 slots in all.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"list_view_options_bar", "loading_state"},
                        new int[]{2, 3},
                        new int[]{R.layout.list_view_options_bar, R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;

    /**
     * Input bits: 0x1 options bar, 0x2 loading state, 0x4 collectionCount, 0x8 collection, 0x10
     * requestState, 0x20 viewFormatId, 0x40 everything. They are guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentFavoriteSeriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteSeriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (net.privevo.reader.databinding.ListViewOptionsBarBinding) bindings[2]
                , (net.privevo.reader.databinding.LoadingStateBinding) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
                );
        setContainedBinding(this.listViewOptions);
        setContainedBinding(this.loadingState);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x40 so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is part of every input mask in executeBindings, so it alone selects all
            // branches.
            mDirtyFlags = 0x40L;
        }
        listViewOptions.invalidateAll();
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
        boolean variableSet = true;
        if (BR.collectionCount == variableId) {
            setCollectionCount((Integer) variable);
        }
        else if (BR.collection == variableId) {
            setCollection((List) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((RequestState) variable);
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
    public void setCollection(List collection) {
        // Each setter stores its value, marks its bit (0x8 here, 0x4 count, 0x10 state, 0x20
        // format), notifies observers of that property and schedules executeBindings.
        this.mCollection = collection;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.collection);
        super.requestRebind();
    }
    @Override
    public void setCollectionCount(Integer collectionCount) {
        this.mCollectionCount = collectionCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.collectionCount);
        super.requestRebind();
    }
    @Override
    public void setRequestState(RequestState requestState) {
        this.mRequestState = requestState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setViewFormatId(String viewFormatId) {
        this.mViewFormatId = viewFormatId;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewFormatId);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.listViewOptions.setLifecycleOwner(lifecycleOwner);
        this.loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListViewOptions((net.privevo.reader.databinding.ListViewOptionsBarBinding) object, fieldId);
            case 1 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListViewOptions(net.privevo.reader.databinding.ListViewOptionsBarBinding ListViewOptions, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty, with 0x1 here and 0x2
        // for loading state. Other property changes return false.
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
            // Bits are taken and cleared together under the lock, so a setter racing this pass
            // sets them for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Integer collectionCount = mCollectionCount;
        List collection = mCollection;
        RequestState requestState = mRequestState;
        String viewFormatId = mViewFormatId;
        boolean collectionCountNull = false;
        boolean collectionEmpty = false;
        boolean collectionNotEmpty = false;
        java.lang.String collectionCountQuantityString = null;
        java.lang.String listViewOptionsTitle = null;
        boolean requestStatePending = false;
        boolean requestStatePending1 = false;
        boolean collectionEmptyRequestStatePending1 = false;
        boolean requestStateSuccessful = false;
        boolean collectionEmptyRequestStateSuccessful = false;
        int mboundView1Visibility = View.VISIBLE;

        // Local-only branch bits: 0x4000/0x2000 mean count null or not, 0x100/0x80 collection
        // empty or not, 0x400/0x200 empty and not pending, and 0x1000/0x800 hint shown or hidden.
        if ((dirtyFlags & 0x44L) != 0) {
                // read collectionCount == null
                collectionCountNull = collectionCount == null;
            if((dirtyFlags & 0x44L) != 0) {
                if(collectionCountNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // 0x58 covers the collection, the request state or everything, since the hint depends on
        // both.
        if ((dirtyFlags & 0x58L) != 0) {
            // hasContent needs only the collection, so it is recomputed on 0x48 alone. A null
            // collection counts as size 0, giving false.
            if ((dirtyFlags & 0x48L) != 0) {
                // read collection.size() > 0
                collectionNotEmpty = (collection != null ? collection.size() : 0) > 0;
            }
            // collectionEmpty stays false for a null collection, so a null collection keeps the
            // hint hidden.
            if (collection != null) {
                // read collection.isEmpty()
                collectionEmpty = collection.isEmpty();
            }
            if((dirtyFlags & 0x58L) != 0) {
                if(collectionEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x2000 is set only for a non-null count, so intValue never unboxes null. The count
        // chooses the plural form and fills the format argument.
        if ((dirtyFlags & 0x2000L) != 0) {
            collectionCountQuantityString = getRoot().getResources().getQuantityString(R.plurals.series_count, collectionCount.intValue(), collectionCount);
        }
        // Pending is read only for an empty collection; a null requestState counts as not pending.
        if((dirtyFlags & 0x100L) != 0) {
                if (requestState != null) {
                    // read requestState.pending
                    requestStatePending = requestState.getPending();
                }
                // read !requestState.pending
                requestStatePending1 = !requestStatePending;
        }
        if ((dirtyFlags & 0x58L) != 0) {
            collectionEmptyRequestStatePending1 = collectionEmpty && requestStatePending1;
            if((dirtyFlags & 0x58L) != 0) {
                if(collectionEmptyRequestStatePending1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // no title while the count is unknown
            listViewOptionsTitle = collectionCountNull ? "" : collectionCountQuantityString;
        }
        // Successful is read only once the collection is empty and nothing is pending. A null
        // requestState leaves it false, which hides the hint.
        if((dirtyFlags & 0x400L) != 0) {
                if (requestState != null) {
                    // read requestState.successful
                    requestStateSuccessful = requestState.getSuccessful();
                }
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // the empty hint shows only after a successful load that returned no series
            collectionEmptyRequestStateSuccessful = collectionEmptyRequestStatePending1 && requestStateSuccessful;
            if((dirtyFlags & 0x58L) != 0) {
                if(collectionEmptyRequestStateSuccessful) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // For example, an empty list with a request that is not pending and successful gives
            // VISIBLE. The same list with a null requestState gives GONE, since successful stays
            // false.
            mboundView1Visibility = collectionEmptyRequestStateSuccessful ? View.VISIBLE : View.GONE;
        }

        // Each view update reruns only when one of its inputs is dirty.
        if ((dirtyFlags & 0x44L) != 0) {
            listViewOptions.setTitle(listViewOptionsTitle);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            listViewOptions.setViewFormatId(viewFormatId);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            loadingState.setHasContent(collectionNotEmpty);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            loadingState.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        // The included bindings apply the values set above in this same pass.
        executeBindingsOn(listViewOptions);
        executeBindingsOn(loadingState);
    }

}
