/*
 * Binds the custom list options sheet to a title string and a RequestState. While a request is
 * pending, the rename and delete buttons are hidden and a progress bar is shown in their place;
 * otherwise the reverse holds. Setters set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and updates the title and the
 * visibility group independently. Nothing is observed, so a change inside the same RequestState
 * object shows only after setRequestState or invalidateAll.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public class BottomSheetCustomListOptionsBindingImpl extends BottomSheetCustomListOptionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only separator is mapped by id, to slot 5 of a 6-slot array; slots 0 to 4 come from
        // tags.
        sViewsWithIds.put(R.id.separator, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView4;

    public BottomSheetCustomListOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetCustomListOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields. The ProgressBar at slot 4 has no
        // public handle and is kept in mboundView4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.deleteListButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.renameListButton.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit and lies inside both masks, 0x5 and 0x6.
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
        // BR.requestState and BR.title are the only accepted ids; any other id returns false.
        if (BR.requestState == variableId) {
            setRequestState((RequestState) variable);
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
    public void setRequestState(@Nullable RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            // 0x1 lies only in mask 0x5, so a new state redoes visibility and leaves the title
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // 0x2 lies only in mask 0x6, so a new title rewrites just titleTextView.
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        java.lang.String title = mTitle;
        int requestStateIsPendingViewVISIBLEViewINVISIBLE = 0;
        boolean requestStatePending = false;
        int requestStateIsPendingViewINVISIBLEViewVISIBLE = 0;

        // 0x5 is 0x1 | 0x4, meaning the request state changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null requestState counts as not pending, so the buttons become VISIBLE and the
                // progress bar INVISIBLE.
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
            if((dirtyFlags & 0x5L) != 0) {
                if(requestStatePending) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read requestState.getPending() ? View.VISIBLE : View.INVISIBLE
                requestStateIsPendingViewVISIBLEViewINVISIBLE = ((requestStatePending) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read requestState.getPending() ? View.INVISIBLE : View.VISIBLE
                requestStateIsPendingViewINVISIBLEViewVISIBLE = ((requestStatePending) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // 0x6 is 0x2 | 0x4, meaning the title changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleTextView, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The two values always differ, so exactly one of the progress bar or the button pair
            // is visible; INVISIBLE keeps their space in the layout so the sheet does not resize.
            this.deleteListButton.setVisibility(requestStateIsPendingViewINVISIBLEViewVISIBLE);
            this.mboundView4.setVisibility(requestStateIsPendingViewVISIBLEViewINVISIBLE);
            this.renameListButton.setVisibility(requestStateIsPendingViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requestState
        flag 1 (0x2L): title
        flag 2 (0x4L): null
        flag 3 (0x8L): !requestState.getPending()
        flag 4 (0x10L): requestState.getPending()
        flag 5 (0x20L): !requestState.getPending()
        flag 6 (0x40L): requestState.getPending()
    flag mapping end*/
}
