/*
 * Keeps the favorite-authors screen in step with four bound values: an author count, a list of
 * authors, a request state and a view format id. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, recomputes only what depends on changed inputs, and pushes the results into the
 * options-bar binding, the loading-state binding and the hint TextView. The two included bindings
 * are watched as local fields 0 and 1, so their own changes also mark this binding dirty.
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
import net.privevo.reader.data.model.Author;
import net.privevo.reader.data.model.ListOfAuthors;
import net.privevo.reader.data.model.RequestState;

public class FragmentFavoriteAuthorsBindingImpl extends FragmentFavoriteAuthorsBinding  {

    /**
     * The root view (index 0) includes list_view_options_bar into slot 2 and loading_state into
     * slot 3 of a 6-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"list_view_options_bar", "loading_state"},
                        new int[]{2, 3},
                        new int[]{R.layout.list_view_options_bar, R.layout.loading_state});
        // refresh and recyclerView are found by id, into slots 4 and 5; mapBindings fills the slot
        // array from both tables.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;

    /**
     * Bits: 0x1 options bar changed, 0x2 loading state changed, 0x4 authorsCount, 0x8 list, 0x10
     * requestState, 0x20 viewFormatId, 0x40 everything. It is read and written under
     * synchronized(this), starts as all bits, and the constructor's invalidateAll sets it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentFavoriteAuthorsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteAuthorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (net.privevo.reader.databinding.ListViewOptionsBarBinding) bindings[2]
                , (net.privevo.reader.databinding.LoadingStateBinding) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
                );
        setContainedBinding(this.listViewOptions);
        setContainedBinding(this.loadingState);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings located these views by tag; the tags are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings treat every input as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed: 0x40 alone selects every input branch in executeBindings, since
            // each input mask there (0x44, 0x48, 0x50, 0x54, 0x60) includes it.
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
        // Routes a value by BR id to its typed setter. An unknown id changes nothing and returns
        // false, and a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (BR.authorsCount == variableId) {
            setAuthorsCount((Integer) variable);
        }
        else if (BR.list == variableId) {
            setList((ListOfAuthors) variable);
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
    public void setAuthorsCount(Integer authorsCount) {
        // Stores the count, marks 0x4 under the lock, notifies observers of authorsCount and
        // schedules executeBindings. The three setters below do the same with 0x8, 0x10 and 0x20.
        this.mAuthorsCount = authorsCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.authorsCount);
        super.requestRebind();
    }
    @Override
    public void setList(ListOfAuthors list) {
        this.mList = list;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.list);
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
        super.setLifecycleOwner(lifecycleOwner);
        this.listViewOptions.setLifecycleOwner(lifecycleOwner);
        this.loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the two included bindings are watched; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeListViewOptions((net.privevo.reader.databinding.ListViewOptionsBarBinding) object, fieldId);
            case 1 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListViewOptions(net.privevo.reader.databinding.ListViewOptionsBarBinding ListViewOptions, int fieldId) {
        // Only a whole-binding change (BR._all) marks 0x1 and returns true; the loading-state
        // handler below does the same with 0x2.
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
            // Taking and clearing the bits in one locked step means a setter called during this
            // pass sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Integer authorsCount = mAuthorsCount;
        ListOfAuthors list = mList;
        RequestState requestState = mRequestState;
        String viewFormatId = mViewFormatId;
        java.lang.String listViewOptionsTitleAndroidRootContextResourcesGetQuantityStringRString = null;
        java.lang.String listViewOptionsTitleListEmptyMboundView1AndroidStringEmptyString = null;
        // True only when the list holds at least one author; it is handed to loadingState as
        // hasContent.
        boolean listEmpty = false;
        List<Author> list2 = null;
        int mboundView1Visibility = View.VISIBLE;
        boolean authorsCountInt01 = false;
        boolean authorsCountNull = false;
        boolean requestStatePending = false;
        boolean requestStatePending1 = false;
        boolean authorsCountInt01RequestStatePending1 = false;

        // Runs when the count, the request state or everything changed. Bits set from here on
        // exist only in the local copy: 0x1000/0x800 mean count zero or not, 0x100/0x80 count null
        // or not, and 0x400/0x200 hint shown or hidden. safeUnbox turns a null count into 0, so a
        // null count also sets 0x1000.
        if ((dirtyFlags & 0x54L) != 0) {
                // read safeUnbox(authorsCount) == 0
                authorsCountInt01 = ViewDataBinding.safeUnbox(authorsCount) == 0;
            if((dirtyFlags & 0x54L) != 0) {
                if(authorsCountInt01) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0) {
                    // read authorsCount == null
                    authorsCountNull = authorsCount == null;
                if((dirtyFlags & 0x44L) != 0) {
                    if(authorsCountNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x48L) != 0) {
                // A null list and a null author list both count as size 0, giving false.
                if (list != null) {
                    // read list.authors
                    list2 = list.getAuthors();
                }
            // read list.authors.size() > 0
            listEmpty = (list2 != null ? list2.size() : 0) > 0;
        }

        // 0x80 is set only for a non-null count, so intValue never unboxes null here. The count
        // chooses the plural form and is also the format argument.
        if ((dirtyFlags & 0x80L) != 0) {
            listViewOptionsTitleAndroidRootContextResourcesGetQuantityStringRString = getRoot().getResources().getQuantityString(R.plurals.authors_count, authorsCount.intValue(), authorsCount);
        }

        // Pending is read only when the count is zero. Otherwise requestStatePending1 stays false,
        // which the && below would reject anyway. A null requestState counts as not pending.
        if((dirtyFlags & 0x1000L) != 0) {
                if (requestState != null) {
                    // read requestState.pending
                    requestStatePending = requestState.getPending();
                }
                // read !requestState.pending
                requestStatePending1 = !requestStatePending;
        }

        if ((dirtyFlags & 0x44L) != 0) {
            // no title while the count is unknown
            listViewOptionsTitleListEmptyMboundView1AndroidStringEmptyString = authorsCountNull ? "" : listViewOptionsTitleAndroidRootContextResourcesGetQuantityStringRString;
        }

        if ((dirtyFlags & 0x54L) != 0) {
            // the empty hint shows only when there are no authors and nothing is loading
            authorsCountInt01RequestStatePending1 = authorsCountInt01 && requestStatePending1;
            if((dirtyFlags & 0x54L) != 0) {
                if(authorsCountInt01RequestStatePending1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // For example, count 0 with a null requestState is not pending, so the hint is
            // VISIBLE. Count 5 gives GONE whatever the state.
            mboundView1Visibility = authorsCountInt01RequestStatePending1 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x44L) != 0) {
            listViewOptions.setTitle(listViewOptionsTitleListEmptyMboundView1AndroidStringEmptyString);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            listViewOptions.setViewFormatId(viewFormatId);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            loadingState.setHasContent(listEmpty);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            loadingState.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        // Running the included bindings now lets the title, format, hasContent and request state
        // set above reach their views in this same pass.
        executeBindingsOn(listViewOptions);
        executeBindingsOn(loadingState);
    }

}
