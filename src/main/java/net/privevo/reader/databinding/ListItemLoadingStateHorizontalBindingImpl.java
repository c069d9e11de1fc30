/*
 * Keeps the three loading-state views in step with the RequestState: a progress bar while the
 * request is pending, and an error label with a retry button only once it has finished without
 * success. Setting a state or invalidating marks bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and recomputes both
 * visibilities from the current state. No listener watches the state object, since onFieldChange
 * returns false, so a change inside an existing RequestState shows only after the state is set
 * again or invalidateAll runs.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.data.model.RequestState;

public class ListItemLoadingStateHorizontalBindingImpl extends ListItemLoadingStateHorizontalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first pass;
     * bit 0x1 marks a new requestState and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ListItemLoadingStateHorizontalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Expects four bound views, located by tag because no id table is given: the root at index
        // 0, then the progress bar, error text and retry button at indexes 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemLoadingStateHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (TextView) bindings[2]
                , (ProgressBar) bindings[1]
        );
        this.errorRetryButton.setTag(null);
        this.errorTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which with a still-null state hides all three views until a
        // real state arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x2 alone still satisfies every 0x3 check in
            // executeBindings, so all views are recomputed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.requestState == variableId) {
            setRequestState((RequestState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRequestState(RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized (this) {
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
        // Copying and then zeroing under the lock means a setter running during this pass sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RequestState requestState = mRequestState;
        boolean requestStateNull = false;
        boolean requestStateNotNull = false;
        boolean requestStatePending = false;
        boolean requestStateNullOrPending = false;
        boolean requestStateSuccessful = false;
        int progressBarVisibility = 0;
        int errorVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            requestStateNull = requestState == null;
            requestStateNotNull = requestState != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (requestStateNull) {
                    // The bits from 0x4 to 0x800 only record which branch each condition took
                    // during this pass; they decide which getters are read and are never stored
                    // back.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (requestStateNotNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // 0x10 and 0x800 are both set exactly when the state is non-null, so pending is read only
        // from a real state.
        if ((dirtyFlags & 0x810L) != 0 && requestState != null) {
            // read requestState.pending
            requestStatePending = requestState.getPending();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // a missing request state counts as pending for the error views
            requestStateNullOrPending = requestStateNull ? true : requestStatePending;
            if (!requestStateNotNull) {
                requestStatePending = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (requestStateNullOrPending) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (requestStatePending) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            progressBarVisibility = requestStatePending ? View.VISIBLE : View.GONE;
        }
        // Reached only when the state is neither null nor pending, which skips the successful
        // getter in those two cases.
        if ((dirtyFlags & 0x40L) != 0 && requestState != null) {
            // read requestState.successful
            requestStateSuccessful = requestState.getSuccessful();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the error views are shown only for a finished, unsuccessful request
            boolean errorHidden = requestStateNullOrPending ? true : requestStateSuccessful;
            if ((dirtyFlags & 0x3L) != 0) {
                if (errorHidden) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // For example, a non-null state with pending false and successful false gives
            // errorHidden false, so both error views become VISIBLE while the progress bar is
            // GONE. A pending state gives the progress bar VISIBLE and both error views GONE.
            errorVisibility = errorHidden ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.errorRetryButton.setVisibility(errorVisibility);
            this.errorTextView.setVisibility(errorVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
}
