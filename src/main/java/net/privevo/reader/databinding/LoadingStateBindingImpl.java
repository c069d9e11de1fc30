/*
 * Turns a RequestState and a hasContent flag into the visibility of the progress bar, error text
 * and retry button. Each setter stores its value, ORs in its dirty bit, notifies property
 * listeners and requests a rebind. executeBindings then takes and clears the flags under the lock,
 * reads both fields and sets all three visibilities together. invalidateAll overwrites the flags
 * with the refresh bit alone, which still passes the 0x7 check, so a full pass runs after
 * construction.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

/**
 * Binds loading_state. Flag 0x1 is requestState, 0x2 hasContent and 0x4 a full refresh. The progress
 * bar shows while the request is pending, the error text and retry button after it failed, and
 * neither while the screen already has content.
 */
public class LoadingStateBindingImpl extends LoadingStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views are found by id: slot 0 is the root, then the progress bar, error text and button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingProgressBar, 1);
        sViewsWithIds.put(R.id.errorTextView, 2);
        sViewsWithIds.put(R.id.errorRetryButton, 3);
    }
    // views
    @NonNull
    private final View mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LoadingStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoadingStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is the button, [2] the text and [1] the progress bar, in the order the base
        // constructor takes them.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any 0x1 or 0x2 bits already set; nothing is lost, because the
                // refresh bit makes executeBindings recompute every view from the current fields.
                mDirtyFlags = 0x4L;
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
        // The BR id decides which setter runs; an object of the wrong type fails its cast with a
        // ClassCastException.
        if (BR.requestState == variableId) {
            setRequestState((RequestState) variable);
        }
        else if (BR.hasContent == variableId) {
            // safeUnbox maps a null Boolean to false, so passing null clears hasContent instead of
            // throwing.
            setHasContent(ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else {
            // Unknown ids are reported as false, so the caller can tell that this layout has no
            // such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRequestState(@Nullable RequestState RequestState) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for BR.requestState are told of the change before the rebind is queued.
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setHasContent(boolean HasContent) {
        this.mHasContent = HasContent;
        synchronized(this) {
            // OR keeps a pending requestState change marked as well.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasContent);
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
            // Copying and clearing in one locked step means a setter that runs during the bind
            // adds its bit to the cleared word and triggers another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released; a value set in the meantime is picked up
        // by the next pass that its setter schedules.
        RequestState requestState = mRequestState;
        boolean hasContent = mHasContent;

        // 0x7 covers requestState, hasContent and the refresh bit, so any one of them recomputes
        // all three visibilities.
        if ((dirtyFlags & 0x7L) != 0) {
            // With no request state yet, nothing is shown.
            boolean pending = requestState != null && requestState.getPending();
            boolean failed = requestState != null && !requestState.getPending() && !requestState.getSuccessful();
            // For example, a pending request with hasContent false gives a VISIBLE progress bar
            // and GONE error views; once content arrives, hasContent true makes all three GONE.
            int progressVisibility = pending && !hasContent ? View.VISIBLE : View.GONE;
            // A finished request that was not successful shows the text and retry button when
            // there is no content; a successful one leaves them GONE.
            int errorVisibility = failed && !hasContent ? View.VISIBLE : View.GONE;
            this.loadingProgressBar.setVisibility(progressVisibility);
            this.errorTextView.setVisibility(errorVisibility);
            // The button shares the error text's visibility, so the two always appear and
            // disappear together.
            this.errorRetryButton.setVisibility(errorVisibility);
        }
    }
    // dirty flag mapping
    // flag 0 (0x1L): requestState
    // flag 1 (0x2L): hasContent
    // flag 2 (0x4L): null
}
