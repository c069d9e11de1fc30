/*
 * Binds the reading-language layout: a progress bar in slot 1 shows or hides with the
 * RequestState's pending flag, and a RadioGroup in slot 2 is handed to the superclass.
 * setRequestState sets dirty bit 0x1 and requests a rebind. executeBindings reads and clears the
 * flags under the lock, then sets the progress bar's visibility when bit 0x1 or the invalidateAll
 * bit 0x4 is set. setReadingLanguage only stores its value.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.data.model.ReadingLanguage;
import net.privevo.reader.data.model.RequestState;

public class FragmentReadingLanguageBindingImpl extends FragmentReadingLanguageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RadioGroup has an id entry; the progress bar in slot 1 has none here.
        sViewsWithIds.put(R.id.radioGroup, 2);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final ProgressBar mboundView1;

    public FragmentReadingLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentReadingLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioGroup) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidateAll bit and is part of mask 0x5, so a full refresh
                // reapplies the visibility.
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
        if (BR.requestState == variableId) {
            setRequestState((RequestState) variable);
        }
        else if (BR.readingLanguage == variableId) {
            setReadingLanguage((ReadingLanguage) variable);
        }
        else {
            // Returning false tells the caller that this id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReadingLanguage(ReadingLanguage readingLanguage) {
        this.mReadingLanguage = readingLanguage;
    }
    @Override
    public void setRequestState(RequestState requestState) {
        this.mRequestState = requestState;
        synchronized(this) {
            // 0x1 selects the visibility update through mask 0x5.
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
            // Reading and clearing in one locked step means a later setRequestState is not lost:
            // it sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RequestState requestState = mRequestState;

        int viewBooleanViewGONE = 0;
        // Stays false when requestState is null, which hides the progress bar.
        boolean requestStatePending = false;

        // 0x5 is the requestState bit 0x1 or the invalidateAll bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                if (requestState != null) {
                    // read requestState.getPending()
                    requestStatePending = requestState.getPending();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(requestStatePending) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read requestState.getPending() ? View.VISIBLE : View.GONE
                viewBooleanViewGONE = ((requestStatePending) ? (View.VISIBLE) : (View.GONE));
        }
            // For example, setRequestState with pending true leaves dirtyFlags at 0x1, and 0x1 &
            // 0x5 is nonzero, so the bar becomes VISIBLE; with pending false or a null state it
            // becomes GONE and takes no layout space.
            if ((dirtyFlags & 0x5L) != 0) {
                this.mboundView1.setVisibility(viewBooleanViewGONE);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requestState
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): requestState.pending ? View.VISIBLE : View.GONE
        flag 4 (0x10L): requestState.pending ? View.VISIBLE : View.GONE
    flag mapping end*/
}
