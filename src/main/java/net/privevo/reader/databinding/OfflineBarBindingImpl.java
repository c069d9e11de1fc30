/*
 * Binds an offline-mode bar: a boolean shows or hides the card container and checks or unchecks
 * the switch, and a count of seconds becomes the status text through
 * StringFormatter.getOfflineStatus. Each setter stores its value, sets one bit in mDirtyFlags
 * under the object lock, notifies listeners and requests a rebind. executeBindings takes and
 * clears those bits and updates only the views whose inputs changed.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.privevo.reader.BR;

public class OfflineBarBindingImpl extends OfflineBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public OfflineBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers the layout's three views; the private constructor takes the card container from
        // index 0, the status text from 1 and the switch from 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OfflineBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        // Clears the tags by which mapBindings located these views, now that the views are held in
        // fields.
        this.offlineModeContainer.setTag(null);
        this.offlineStatusTextView.setTag(null);
        this.offlineSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are set, not ORed: bit 0x4 alone is enough because both masks in
                // executeBindings, 0x5 and 0x6, include it, so every view is refreshed.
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
        if (BR.offlineMode == variableId) {
            // The unboxing casts need a non-null Boolean here and a non-null Long below; null
            // throws NullPointerException and any other type throws ClassCastException. Unknown
            // ids return false.
            setOfflineMode((boolean) variable);
        }
        else if (BR.offlineExpireSeconds == variableId) {
            setOfflineExpireSeconds((long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOfflineMode(boolean OfflineMode) {
        this.mOfflineMode = OfflineMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offlineMode);
        super.requestRebind();
    }
    @Override
    public void setOfflineExpireSeconds(long OfflineExpireSeconds) {
        this.mOfflineExpireSeconds = OfflineExpireSeconds;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.offlineExpireSeconds);
        super.requestRebind();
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
            // Snapshots and clears the flags under the lock, so a setter running meanwhile sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean offlineMode = mOfflineMode;
        java.lang.String offlineStatusTextViewOfflineStatus = null;
        long offlineExpireSeconds = mOfflineExpireSeconds;

        boolean offlineMode_offlineModeContainer_1 = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // read offlineMode
            offlineMode_offlineModeContainer_1 = offlineMode;
        }
        // Example: after only setOfflineExpireSeconds, dirtyFlags is 0x2. Then 0x2 & 0x5 is 0, so
        // the container and switch are left alone, while 0x2 & 0x6 is nonzero, so the status text
        // is reformatted.
        if ((dirtyFlags & 0x6L) != 0) {
            // read StringFormatter.getOfflineStatus(context, offlineExpireSeconds)
            offlineStatusTextViewOfflineStatus = net.privevo.reader.transform.StringFormatter.getOfflineStatus(getRoot().getContext(), offlineExpireSeconds);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.offlineModeContainer, offlineMode_offlineModeContainer_1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.offlineSwitch, offlineMode);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offlineStatusTextView, offlineStatusTextViewOfflineStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offlineMode
        flag 1 (0x2L): offlineExpireSeconds
        flag 2 (0x4L): null
    flag mapping end*/
}
