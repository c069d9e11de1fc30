/*
 * Drives a list placeholder from a RequestState and a hasContent flag: it shows or hides the outer
 * container, the retry button, the status text and an included loading layout, and picks a
 * connection-error or empty-list message. setHasContent and setRequestState set bits 0x1 and 0x2
 * and request a rebind; invalidateAll sets 0x10 and also invalidates the included binding.
 * executeBindings turns the request state into negated and combined booleans and records which
 * branch each condition took as extra bits in its local copy of the flags. It uses those bits to
 * compute !hasContent only where a later choice reads it.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class PlaceholderListBooksHorizontalBindingImpl extends PlaceholderListBooksHorizontalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings that the root, index 0, contains an include of
        // loading_list_books_horizontal whose binding goes into slot 3 of the four-slot array.
        sIncludes.setIncludes(0, 
            new String[] {"loading_list_books_horizontal"},
            new int[] {3},
            new int[] {R.layout.loading_list_books_horizontal});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final net.privevo.reader.databinding.LoadingListBooksHorizontalBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public PlaceholderListBooksHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root container 0, status text 1, retry button 2 and the included loading
        // binding 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlaceholderListBooksHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.errorRetryButton.setTag(null);
        this.loadingStateTextView.setTag(null);
        this.mboundView0 = (net.privevo.reader.databinding.LoadingListBooksHorizontalBinding) bindings[3];
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it is invalidated too; hasPendingBindings
        // and setLifecycleOwner below likewise forward to it.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hasContent == variableId) {
            setHasContent((boolean) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.isHorizontal == variableId) {
            setIsHorizontal((boolean) variable);
        }
        else if (BR.loadingItemRes == variableId) {
            setLoadingItemRes((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasContent(boolean HasContent) {
        this.mHasContent = HasContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }
    @Override
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setIsHorizontal(boolean IsHorizontal) {
        this.mIsHorizontal = IsHorizontal;
    }
    @Override
    public void setLoadingItemRes(@Nullable Integer LoadingItemRes) {
        this.mLoadingItemRes = LoadingItemRes;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String loadingStateText = null;
        boolean hasContent = mHasContent;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        boolean requestStateGetPending = false;
        boolean requestStateGetSuccessful = false;
        boolean notSuccessful = false;
        boolean notPending = false;
        boolean notSuccessfulOrPending = false;
        boolean notSuccessfulAndNotPending = false;
        boolean noContent = false;
        boolean loadingStateTextViewVisible = false;
        boolean errorRetryButtonVisible = false;
        boolean containerVisible = false;

        // Mask 0x13 covers hasContent, requestState and a full rebind, so any input change
        // re-reads the request state; a null state leaves successful and pending both false.
        if ((dirtyFlags & 0x13L) != 0) {
            if (requestState != null) {
                // read requestState.getSuccessful()
                requestStateGetSuccessful = requestState.getSuccessful();
                // read requestState.getPending()
                requestStateGetPending = requestState.getPending();
            }
            notSuccessful = !requestStateGetSuccessful;
            notPending = !requestStateGetPending;
            // Bits 0x20 and above are never stored in mDirtyFlags; they only record, in the local
            // copy, which side of each condition was taken, for the checks further down.
            if ((dirtyFlags & 0x13L) != 0) {
                if (notSuccessful) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (notSuccessful) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (notPending) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // The message changes only with the request state (mask 0x12): ConnectionError when
            // the request is not successful, EmptyList otherwise.
            if ((dirtyFlags & 0x12L) != 0) {
                // read (!requestState.getSuccessful()) ? @string/ConnectionError : @string/EmptyList
                loadingStateText = loadingStateTextView.getResources().getString(notSuccessful ? R.string.ConnectionError : R.string.EmptyList);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // notSuccessfulOrPending is !successful || pending and notSuccessfulAndNotPending is
            // !successful && !pending, written as conditionals.
            notSuccessfulOrPending = notSuccessful ? true : requestStateGetPending;
            notSuccessfulAndNotPending = notSuccessful ? notPending : false;
            if ((dirtyFlags & 0x13L) != 0) {
                if (notSuccessfulOrPending) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (notSuccessfulAndNotPending) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // !hasContent is computed only where a later conditional reads it: when not pending
        // (0x10000) for the status text, when notSuccessfulOrPending is false (0x80) for the
        // container, and when notSuccessfulAndNotPending is true (0x400) for the retry button.
        if ((dirtyFlags & 0x10000L) != 0) {
            noContent = !hasContent;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            loadingStateTextViewVisible = notPending ? noContent : false;
        }
        if ((dirtyFlags & 0x480L) != 0) {
            noContent = !hasContent;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Example with no content: a failed request (not successful, not pending) shows the
            // container, the retry button and the status text; a pending one shows only the
            // container and the loading layout; a successful one shows the container and the
            // EmptyList text. A successful request with content hides the container.
            containerVisible = notSuccessfulOrPending ? true : noContent;
            errorRetryButtonVisible = notSuccessfulAndNotPending ? noContent : false;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.errorRetryButton, errorRetryButtonVisible);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.loadingStateTextView, loadingStateTextViewVisible);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.mboundView01, containerVisible);
        }
        // Runs only when the request state changed or on a full rebind, so a hasContent change
        // alone leaves the text and the loading layout's visibility as they were;
        // requestStateGetPending is already set here because 0x12 lies inside 0x13.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadingStateTextView, loadingStateText);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.mboundView0.getRoot(), requestStateGetPending);
        }
        // Lets the included binding run its own pending bindings in the same pass, after its root
        // visibility was set above.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasContent
        flag 1 (0x2L): requestState
        flag 4 (0x10L): null
    flag mapping end*/
}
