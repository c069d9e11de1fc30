/*
 * Turns a nullable RequestState into the visibility of three views. The progress bar shows only
 * while the state is non-null and pending. The error text and retry button show only when the
 * state is non-null, not pending and not successful, so a null state, loading, or success all hide
 * them. The extra dirty bits set inside executeBindings record which side of each condition was
 * taken. They let the code call getPending and getSuccessful only when the result can matter.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.privevo.reader.BR;

public class ListItemLoadingStateBindingImpl extends ListItemLoadingStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id lookups: all four views are found through their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemLoadingStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, progress bar 1, error text 2, retry button 3. The constructor casts
        // follow this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemLoadingStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.errorRetryButton.setTag(null);
        this.errorTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Together with 0x1 it makes the 0x3 mask that guards
                // each visibility step.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean requestStateSuccessful = false;
        boolean requestStatePending = false;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        boolean requestStateNull = false;
        boolean requestStateNotNull = false;
        boolean nullOrPending = false;
        boolean progressVisible = false;
        boolean errorHidden = true;
        int progressBarVisibility = 0;
        int errorVisibility = 0;

        // Runs when the state changed (0x1) or on a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // read requestState == null
                requestStateNull = (requestState) == (null);
                // read requestState != null
                requestStateNotNull = (requestState) != (null);
                if((dirtyFlags & 0x3L) != 0) {
                    // The branch bits are local to this pass. 0x10 means not null and 0x20 means
                    // null. Likewise 0x800 means not null and 0x400 means null. For example, a
                    // null state sets 0x20 and 0x400, so the 0x810 test below fails and getPending
                    // is never called.
                    if(requestStateNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(requestStateNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        // Both 0x10 and 0x800 mean the state is non-null. The null check inside repeats that
        // guard.
        if ((dirtyFlags & 0x810L) != 0) {

                if (requestState != null) {
                    // read requestState.pending
                    requestStatePending = requestState.getPending();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read requestState == null ? true : requestState.pending
                nullOrPending = requestStateNull ? true : requestStatePending;
                // read requestState != null ? requestState.pending : false
                progressVisible = requestStateNotNull ? requestStatePending : false;
                if((dirtyFlags & 0x3L) != 0) {
                    if(nullOrPending) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            // 0x40 records "non-null and not pending". That is the only case where
                            // getSuccessful is needed.
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(progressVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                progressBarVisibility = (progressVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Example: a state that is not pending sets 0x40, so successful is read. A pending state
        // sets 0x80 instead, so successful is skipped.
        if ((dirtyFlags & 0x40L) != 0) {

                if (requestState != null) {
                    // read requestState.successful
                    requestStateSuccessful = requestState.getSuccessful();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // the error views stay hidden while there is no state, while loading and after success
                errorHidden = nullOrPending ? true : requestStateSuccessful;
                if((dirtyFlags & 0x3L) != 0) {
                    if(errorHidden) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                errorVisibility = (errorHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // The error text and retry button always share one visibility. The progress bar has its
        // own.
        if ((dirtyFlags & 0x3L) != 0) {

            this.errorRetryButton.setVisibility(errorVisibility);
            this.errorTextView.setVisibility(errorVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requestState
        flag 1 (0x2L): null
        flag 2 (0x4L): requestState != null ? requestState.pending : false
        flag 3 (0x8L): requestState != null ? requestState.pending : false
        flag 4 (0x10L): requestState == null
        flag 5 (0x20L): requestState == null
        flag 6 (0x40L): requestState == null ? true : requestState.pending
        flag 7 (0x80L): requestState == null ? true : requestState.pending
        flag 8 (0x100L): (requestState == null ? true : requestState.pending) ? true : requestState.successful
        flag 9 (0x200L): (requestState == null ? true : requestState.pending) ? true : requestState.successful
        flag 10 (0x400L): requestState != null
        flag 11 (0x800L): requestState != null
    flag mapping end*/
}
