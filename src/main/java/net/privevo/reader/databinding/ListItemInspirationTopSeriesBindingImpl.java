/*
 * Implements the top-series row binding. The row's root includes a title layout and a
 * loading-state layout, and also holds a recycler view found by id. The four setters each set a
 * dirty bit and request a rebind. executeBindings then passes title and click listener to the
 * title binding, and requestState and hasContent to the loading-state binding, before running both
 * included bindings. Invalidation, pending checks and the lifecycle owner are all passed on to
 * both included bindings.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.privevo.reader.BR;

public class ListItemInspirationTopSeriesBindingImpl extends ListItemInspirationTopSeriesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots. Root slot 0 includes title_horizontal_list in slot 1 and loading_state in
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_horizontal_list", "loading_state"},
            new int[] {1, 2},
            new int[] {net.privevo.reader.R.layout.title_horizontal_list, net.privevo.reader.R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view has no binding tag, so it is found by its id and placed in slot 3.
        sViewsWithIds.put(net.privevo.reader.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final net.privevo.reader.databinding.TitleHorizontalListBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public ListItemInspirationTopSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemInspirationTopSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observed slot, the loading-state binding. The title binding is held as a plain
        // field.
        super(bindingComponent, root, 1
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Ties each included binding to this one before the first invalidateAll, which invalidates
        // them too.
        setContainedBinding(this.loadingState);
        this.mboundView0 = (net.privevo.reader.databinding.TitleHorizontalListBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-rebind bit. Every mask in executeBindings (0x30, 0x22,
                // 0x28, 0x24) contains it.
                mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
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
        // Work is pending if any of the three bindings has dirty bits.
        if (mboundView0.hasPendingBindings()) {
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
        if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.hasContent == variableId) {
            // Unboxing here throws on a null value.
            setHasContent((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState requestState) {
        this.mRequestState = requestState;
        synchronized(this) {
            // Bits: 0x2 requestState, 0x4 clickListener, 0x8 title, 0x10 hasContent. Each one
            // gates exactly one forwarding call below.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setHasContent(boolean hasContent) {
        this.mHasContent = hasContent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings share this row's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(net.privevo.reader.databinding.LoadingStateBinding LoadingState, int fieldId) {
        // A whole-object change in the loading-state binding sets bit 0x1. Single-property changes
        // return false.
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
        // Snapshot and clear under the lock, so setters called during the pass mark the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String title = mTitle;
        boolean hasContent = mHasContent;

        if ((dirtyFlags & 0x30L) != 0) {

            // For example, after setHasContent the flags are 0x10. Only this call and the two
            // executeBindingsOn calls run.
            this.loadingState.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.loadingState.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // mboundView0 is the included title binding, not a view. Its own executeBindings
            // applies the title.
            this.mboundView0.setTitle(title);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView0.setClickListener(clickListener);
        }
        // Both included bindings run their pending work now, so the values passed to them show in
        // this same pass.
        executeBindingsOn(mboundView0);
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
