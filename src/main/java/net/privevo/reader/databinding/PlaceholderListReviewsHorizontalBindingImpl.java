/*
 * Maps the placeholder layout's views and one included loading layout, and recomputes their
 * visibility from hasContent and requestState whenever either changes. Setters store the value,
 * mark a dirty bit and schedule a rebind. executeBindings later takes and clears the bits under
 * the lock, derives each view's visibility, and applies only what the dirty bits cover. The
 * loading layout is a nested binding, and its invalidation, pending state, lifecycle owner and
 * pending bindings are all forwarded from here.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.RequestState;

public class PlaceholderListReviewsHorizontalBindingImpl extends PlaceholderListReviewsHorizontalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: the root at 0, the three views at 1 to 3, and slot 4 for the
        // loading_list_reviews_horizontal layout included under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"loading_list_reviews_horizontal"},
            new int[] {4},
            new int[] {R.layout.loading_list_reviews_horizontal});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final net.privevo.reader.databinding.LoadingListReviewsHorizontalBinding mboundView0;
    @NonNull
    private final ConstraintLayout mboundView01;
    // variables
    private long mDirtyFlags = -1L;
    
    public PlaceholderListReviewsHorizontalBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlaceholderListReviewsHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false. Slots 2, 3 and 1 become the error text, the retry button and the
        // first-to-comment button.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        // Clears the tag that mapBindings used to find each view.
        this.errorMessageTextView.setTag(null);
        this.errorRetryButton.setTag(null);
        this.firstToCommentButton.setTag(null);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView0 = (net.privevo.reader.databinding.LoadingListReviewsHorizontalBinding) bindings[4];
        // Links the included binding to this one as its container, so its rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, because 0x4 alone passes every mask
                // tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, so hasPendingBindings stays true until it has
        // also rebound.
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasContent(boolean HasContent) {
        this.mHasContent = HasContent;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags inside the
            // same monitor.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the bindable property changed, before
        // the rebind is scheduled.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding runs under the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass marks a
        // fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasContent = mHasContent;
        RequestState requestState = mRequestState;
        boolean firstToCommentButtonVisible = false;
        boolean noContent;

        // noContent feeds the first-to-comment rule. Bit 0x100 records it as true and 0x80 as
        // false.
        if ((dirtyFlags & 0x7L) != 0) {
            noContent = !hasContent;
            if ((dirtyFlags & 0x7L) != 0) {
                if (noContent) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            noContent = false;
        }
        boolean requestStateSuccessful;
        boolean requestStatePending;
        boolean notSuccessful;
        boolean notPending;
        // A null requestState counts as neither successful nor pending, so the error views show
        // and the loading layout hides. Bit 0x400 records not successful and 0x10 records not
        // pending.
        if ((dirtyFlags & 0x6L) != 0) {
            if (requestState != null) {
                requestStateSuccessful = requestState.getSuccessful();
                requestStatePending = requestState.getPending();
            }
            else {
                requestStateSuccessful = false;
                requestStatePending = false;
            }
            notSuccessful = !requestStateSuccessful;
            notPending = !requestStatePending;
            if ((dirtyFlags & 0x6L) != 0) {
                if (notSuccessful) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (notPending) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        else {
            requestStateSuccessful = false;
            requestStatePending = false;
            notSuccessful = false;
            notPending = false;
        }
        // the pending state is also needed when only the content flag changed
        if ((dirtyFlags & 0x500L) != 0) {
            if (requestState != null) {
                requestStatePending = requestState.getPending();
            }
            notPending = !requestStatePending;
            if ((dirtyFlags & 0x6L) != 0) {
                if (notPending) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        boolean noContentAndNotPending;
        // noContentAndNotPending is noContent AND notPending. Bit 0x40 records true and 0x20
        // records false.
        if ((dirtyFlags & 0x7L) != 0) {
            if (noContent) {
                noContentAndNotPending = notPending;
            }
            else {
                noContentAndNotPending = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (noContentAndNotPending) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            noContentAndNotPending = false;
        }
        // Both error views follow one rule: they show only when requestState or everything is
        // dirty and the request is neither pending nor successful. Example: pending false and
        // successful false gives true for both; pending true gives false for both.
        boolean errorRetryButtonVisible = (dirtyFlags & 0x6L) != 0 && notSuccessful ? notPending : false;
        boolean errorMessageTextViewVisible = (dirtyFlags & 0x6L) != 0 ? (notPending ? notSuccessful : false) : false;
        // When only hasContent changed, the successful flag was left false above, so it is reread
        // once the first-to-comment button may show.
        if ((dirtyFlags & 0x40L) != 0 && requestState != null) {
            requestStateSuccessful = requestState.getSuccessful();
        }
        // shown when there is no content yet and the finished request succeeded
        if ((dirtyFlags & 0x7L) != 0 && noContentAndNotPending) {
            firstToCommentButtonVisible = requestStateSuccessful;
        }

        // The error and loading views change only when requestState or everything is dirty. The
        // loading layout's root shows exactly while the request is pending.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdaptersKt.setIsVisible(this.errorMessageTextView, errorMessageTextViewVisible);
            BindingAdaptersKt.setIsVisible(this.errorRetryButton, errorRetryButtonVisible);
            BindingAdaptersKt.setIsVisible(this.mboundView0.getRoot(), requestStatePending);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: hasContent false with a finished, successful request shows the button.
            // hasContent true, a pending request or a null requestState hides it.
            BindingAdaptersKt.setIsVisible(this.firstToCommentButton, firstToCommentButtonVisible);
        }
        // Runs the included layout's own pending bindings after this layout's bindings.
        executeBindingsOn(mboundView0);
    }
}
