/*
 * Concrete binding for the top-series row. It holds a title button and an included loading-state
 * layout; the recycler view and the show-all text are only looked up by id. The setters for
 * request state, click listener, title and has-content each set one dirty bit and request a
 * rebind. executeBindings passes hasContent and requestState on to the included binding, sets the
 * button's listener and text, and then runs the child's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also act on the child, so parent and child are
 * refreshed together.
 */
package net.privevo.reader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public class ListItemDiscoverTopSeriesBindingImpl extends ListItemDiscoverTopSeriesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 5 matches the slot count given to mapBindings. Slot 0 is the root, and
        // it includes loading_state, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] {"loading_state"},
            new int[] {2},
            new int[] { R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // The show-all text goes into slot 3 and the recycler view into slot 4. Neither has a
        // bound expression, so both are found only by their ids.
        sViewsWithIds.put(R.id.showAllTextView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    private final ConstraintLayout rootLayout;

    public ListItemDiscoverTopSeriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemDiscoverTopSeriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included loading-state binding, which is watched as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (LoadingStateBinding) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (Button) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit that no setter uses. It appears in every mask in
                // executeBindings (0x30, 0x22, 0x24, 0x28).
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so a full refresh also redraws the loading state.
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
        // A pending update in the child counts as pending for this binding.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids are 36 for request state, 54 for the click listener, 38 for the title and 18 for
        // has-content. The has-content value is unboxed, so it must be a non-null Boolean.
        if (36 == variableId) {
            setRequestState((RequestState) variable);
        }
        else if (54 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (38 == variableId) {
            setTitle((String) variable);
        }
        else if (18 == variableId) {
            setHasContent((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasContent(boolean hasContent) {
        this.mHasContent = hasContent;
        synchronized(this) {
            // Bit 0x10 only affects the 0x30 group, which forwards hasContent to the loading
            // state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setRequestState(RequestState requestState) {
        this.mRequestState = requestState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same lifecycle owner to the child, so its bindings observe with the same owner
        // as this one.
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(LoadingStateBinding LoadingState, int fieldId) {
        // Only a whole-object change (BR._all) of the child marks bit 0x1. Any other field id is
        // ignored. No view group checks 0x1, so returning true only causes a rebind pass.
        if (fieldId == BR._all) {
            synchronized(this) {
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
        boolean hasContent = mHasContent;
        RequestState requestState = mRequestState;
        View.OnClickListener clickListener = mClickListener;
        java.lang.String title = mTitle;

        // Each group runs when its input bit is set or on a full refresh. For example, 0x30 is
        // hasContent or the full-refresh bit.
        if ((dirtyFlags & 0x30L) != 0) {

            this.loadingState.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.loadingState.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.titleButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleButton, title);
        }
        // Runs the child's pending bindings after its inputs were set above, so the loading state
        // updates in the same pass.
        executeBindingsOn(loadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingState
        flag 1 (0x2L): requestState
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): title
        flag 4 (0x10L): hasContent
        flag 5 (0x20L): null
    flag mapping end*/
}
