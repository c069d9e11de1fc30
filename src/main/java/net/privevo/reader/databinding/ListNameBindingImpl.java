/*
 * Binds a name-entry layout to four variables: two click listeners, a request state and a title.
 * Each setter stores its value, ORs one bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those flags under the lock and touches only the views
 * whose bits are set. The request state's pending flag swaps visibility between the two buttons
 * and the progress bar, and the title is written into the edit text rather than the title text
 * view. invalidateAll sets a bit that every mask in executeBindings includes, so the first pass
 * after construction writes every bound view.
 */
package net.privevo.reader.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import net.privevo.reader.BR;
import net.privevo.reader.R;

public class ListNameBindingImpl extends ListNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // mapBindings puts the view with this id into slot 5 of its six-slot array, and the
        // private constructor passes that slot on as the title text view.
        sViewsWithIds.put(R.id.listNameTitleTextView, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    private final android.widget.ProgressBar progressBar;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x10, the
     * bit that every update mask in executeBindings tests.
     */
    private long mDirtyFlags = -1L;
    public ListNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        // Tags are cleared only on views this class writes to; the title text view, found by id,
        // keeps its tag.
        this.cancelButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.nameEditText.setTag(null);
        this.okButton.setTag(null);
        setRootTag(root);
        // Schedules a first bind while every variable is still null, which shows both buttons and
        // hides the progress bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any earlier per-variable bits are replaced by the
                // one bit that all four masks below include.
                mDirtyFlags = 0x10L;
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
        // Maps a variable id to its typed setter; an unknown id returns false without storing
        // anything, while a value of the wrong type throws ClassCastException at the cast.
        if (BR.cancelClickListener == variableId) {
            setCancelClickListener((View.OnClickListener) variable);
        }
        else if (BR.okClickListener == variableId) {
            setOkClickListener((View.OnClickListener) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCancelClickListener(@Nullable View.OnClickListener CancelClickListener) {
        this.mCancelClickListener = CancelClickListener;
        synchronized(this) {
            // Bit 0x1 is tested through mask 0x11, so this change rewrites only the cancel
            // button's listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cancelClickListener);
        super.requestRebind();
    }
    @Override
    public void setOkClickListener(@Nullable View.OnClickListener OkClickListener) {
        this.mOkClickListener = OkClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.okClickListener);
        super.requestRebind();
    }
    @Override
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            // Bit 0x4 is tested through mask 0x14, which drives the visibility of both buttons and
            // the progress bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x8 is tested through mask 0x18. Example: with flags at 0x8 alone, 0x8 & 0x14 is
            // zero, so visibility is left alone, while 0x8 & 0x18 is 0x8, so only the edit text is
            // set.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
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
            // Copying and zeroing under the lock means a setter that runs while views are being
            // written marks a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener cancelClickListener = mCancelClickListener;
        android.view.View.OnClickListener okClickListener = mOkClickListener;
        boolean pending = false;
        int requestStateGoneUnGone = 0;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        java.lang.String title = mTitle;
        int requestStateGoneUnGoneRequestStateGoneUnGone1 = 0;

        if ((dirtyFlags & 0x14L) != 0) {

                // A null request state keeps pending false, so the buttons end up VISIBLE and the
                // progress bar INVISIBLE.
                if (requestState != null) {
                    // read requestState.pending
                    pending = requestState.getPending();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(pending) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read requestState.pending ? View.INVISIBLE : View.VISIBLE
                requestStateGoneUnGoneRequestStateGoneUnGone1 = ((pending) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read requestState.pending ? View.VISIBLE : View.INVISIBLE
                requestStateGoneUnGone = ((pending) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // The two buttons always get the same visibility and the progress bar gets the opposite
        // one; INVISIBLE rather than GONE keeps their space in the layout.
        if ((dirtyFlags & 0x14L) != 0) {

            this.cancelButton.setVisibility(requestStateGoneUnGoneRequestStateGoneUnGone1);
            this.progressBar.setVisibility(requestStateGoneUnGone);
            this.okButton.setVisibility(requestStateGoneUnGoneRequestStateGoneUnGone1);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.cancelButton.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The title goes into nameEditText through TextViewBindingAdapter.setText, which skips
            // the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.nameEditText, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.okButton.setOnClickListener(okClickListener);
        }
    }

}
