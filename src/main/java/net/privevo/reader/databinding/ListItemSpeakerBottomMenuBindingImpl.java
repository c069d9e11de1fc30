/*
 * Puts a Speaker's name and a click listener onto a single Button that is the whole layout. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * copies and clears the bits and updates the text, the listener or both. No observable child is
 * watched, so onFieldChange has nothing to handle.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.privevo.reader.BR;

public class ListItemSpeakerBottomMenuBindingImpl extends ListItemSpeakerBottomMenuBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no id-only views, so mapBindings needs only the
        // one bound button.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemSpeakerBottomMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemSpeakerBottomMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button is slot 0, the root itself. The local field count is 0 because nothing
        // observable is watched.
        super(bindingComponent, root, 0
            , (Button) bindings[0]
            );
        this.markButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x5 and 0x6 masks, so this one bit refreshes both the
                // listener and the text.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.clickListener == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (BR.speaker == variableId) {
                setSpeaker((net.privevo.reader.data.model.Speaker) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 matches only the 0x5 mask, so the speaker name is not reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSpeaker(net.privevo.reader.data.model.Speaker Speaker) {
        this.mSpeaker = Speaker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.speaker);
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
            // Clearing under the lock means a setter that races this pass sets a new bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        net.privevo.reader.data.model.Speaker speaker = mSpeaker;
        java.lang.String speakerName = null;

        // Example: after setSpeaker alone, dirtyFlags is 0x2. 0x2 & 0x6 is nonzero, so the name is
        // reread, while 0x2 & 0x5 is zero, so the listener is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null speaker leaves speakerName null, and the button text is set to null.
                if (speaker != null) {
                    speakerName = speaker.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.markButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.markButton, speakerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): speaker
        flag 2 (0x4L): all (set by invalidateAll)
    flag mapping end*/
}
