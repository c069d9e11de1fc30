/*
 * Turns the dialog's bindable values into view state. Each setter stores its value, sets a dirty
 * bit under the object's lock and requests a rebind. executeBindings later snapshots and clears
 * the bits, derives list visibility, empty-message visibility and the return button's enabled
 * state from the inputs whose bits are set. It then pushes hasContent and requestState into the
 * included loading-state binding before running that binding's own pass. invalidateAll marks
 * everything dirty, and the constructor calls it so the first pass writes every view.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.RequestState;

public class FragmentReturnBooksDialogBindingImpl extends FragmentReturnBooksDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sets up eight binding slots. The loading_state layout is included inside slot 1, the
        // books FrameLayout, and its binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"loading_state"},
            new int[] {5},
            new int[] {R.layout.loading_state});
        // These views are found by id alone: messageTextView goes into slot 6 and cancelButton
        // into slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageTextView, 6);
        sViewsWithIds.put(R.id.cancelButton, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty bits: 0x1 loadingState, 0x2 isSelected, 0x4 hasContent, 0x8 requestState,
    // 0x20 emptyListMessage, 0x40 invalidateAll, higher bits mark branches taken while binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentReturnBooksDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentReturnBooksDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracks one local field (id 0), the included loadingState binding. The casts follow slot
        // order from mapBindings: 0 root, 1 books, 2 list, 3 empty message, 4 return button. Any
        // layout change must keep these indices in step.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.books.setTag(null);
        this.booksRecyclerView.setTag(null);
        this.emptyListMessage.setTag(null);
        // Registers the included binding as local field 0, so its change notifications reach
        // onFieldChange.
        setContainedBinding(this.loadingState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.returnButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidateAll bit, so the first pass
        // recomputes every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 is part of every test that reads the flags
                // in executeBindings. The included binding is invalidated as well.
                mDirtyFlags = 0x40L;
        }
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also returns true while the included binding has work pending, so a caller checking
            // for a settled view sees both layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare. The boolean casts unbox, so passing
     * null for isSelected or hasContent throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (BR.hasContent == variableId) {
            setHasContent((boolean) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((RequestState) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.emptyListMessage == variableId) {
            setEmptyListMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    public void setHasContent(boolean HasContent) {
        this.mHasContent = HasContent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }
    public void setRequestState(@Nullable RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    public void setEmptyListMessage(@Nullable String EmptyListMessage) {
        this.mEmptyListMessage = EmptyListMessage;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.emptyListMessage);
        super.requestRebind();
    }
    /**
     * Only stores the listener. Unlike the other setters, it sets no dirty bit and requests no
     * rebind, and executeBindings never reads it.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle.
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
        // A whole-binding change of the included layout sets 0x1 and returns true, so the base
        // class schedules a pass.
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
        // Reads and clears the flags under the lock, so a bit set by a concurrent setter lands
        // either in this snapshot or in the next pass; no bit is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = mIsSelected;
        boolean hasContent = mHasContent;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        java.lang.String emptyListMessage = mEmptyListMessage;
        boolean noContent = false;
        boolean requestStatePending = false;
        boolean notPending = false;
        boolean requestStateSuccessful = false;
        boolean adapterIsGone = false;
        boolean adapterIsVisible = false;

        // 0x4c covers hasContent, requestState and invalidateAll. The chosen branch is recorded in
        // high bits: no content sets 0x400 and 0x1000, content sets 0x200 and 0x800. Later blocks
        // then read only what that branch needs.
        if ((dirtyFlags & 0x4cL) != 0) {
                // read !hasContent
                noContent = !hasContent;
            if((dirtyFlags & 0x4cL) != 0) {
                if(noContent) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // 0x4a covers isSelected, requestState and invalidateAll. A null requestState counts as
        // not pending. The outcome is recorded as 0x100 for not pending or 0x80 for pending.
        if ((dirtyFlags & 0x4aL) != 0) {
                // read requestState.pending
                requestStatePending = (requestState != null) ? requestState.getPending() : false;
                // read !requestState.pending
                notPending = !requestStatePending;
            if((dirtyFlags & 0x4aL) != 0) {
                if(notPending) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // Covers the case where only hasContent changed, because the block above did not run then.
        // Example: dirty 0x4 with hasContent false sets 0x400 and 0x1000, skips the 0x4a block,
        // and reaches here to read both successful and pending.
        if ((dirtyFlags & 0x1400L) != 0) {
            if ((dirtyFlags & 0x1000L) != 0) {
                    // read requestState.successful
                    requestStateSuccessful = (requestState != null) ? requestState.getSuccessful() : false;
            }
            if((dirtyFlags & 0x400L) != 0) {
                    // read requestState.pending
                    requestStatePending = (requestState != null) ? requestState.getPending() : false;
                    // read !requestState.pending
                    notPending = !requestStatePending;
                if((dirtyFlags & 0x4aL) != 0) {
                    if(notPending) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // With content, both results stay false. With no content, the list is marked gone when no
        // request is pending, and the empty message is marked visible when the request succeeded.
        // For example, a null requestState gives gone true and visible false.
        if ((dirtyFlags & 0x4cL) != 0) {
                // read !hasContent ? !requestState.pending : false
                adapterIsGone = noContent ? notPending : false;
                // read !hasContent ? requestState.successful : false
                adapterIsVisible = noContent ? requestStateSuccessful : false;
        }
        // The return button is enabled only when something is selected and no request is pending;
        // pending true forces false whatever isSelected holds.
        if ((dirtyFlags & 0x4aL) != 0) {
                // read !requestState.pending ? isSelected : false
                isSelected = notPending ? isSelected : false;
        }
        if (((dirtyFlags & 0x4cL) != 0)) {
                BindingAdaptersKt.setIsGone(this.booksRecyclerView, adapterIsGone);
                BindingAdaptersKt.setIsVisible(this.emptyListMessage, adapterIsVisible);
        }
        // 0x60 is emptyListMessage or invalidateAll, so the text is rewritten only when that value
        // changes or everything is invalidated.
        if ((dirtyFlags & 0x60L) != 0) {
                // read emptyListMessage
                TextViewBindingAdapter.setText(this.emptyListMessage, emptyListMessage);
        }
        // hasContent and requestState are pushed into the included binding before
        // executeBindingsOn below, so its pass sees this pass's values.
        if ((dirtyFlags & 0x44L) != 0) {
                // read hasContent
                this.loadingState.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // read requestState
                this.loadingState.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
                this.returnButton.setEnabled(isSelected);
        }
        // Runs the included binding's pending work now instead of waiting for its own scheduled
        // pass.
        executeBindingsOn(loadingState);
    }
}
