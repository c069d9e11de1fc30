/*
 * Shows the media-type filter's label and icon for the mediaTypeId string. setMediaTypeId stores
 * the id, sets its dirty bit and requests a rebind. executeBindings then hands the id to
 * BindingAdaptersKt's mediaTypeFilterIcon and mediaTypeFilterText. The id is a plain string and is
 * not observed, so the views change only when it is set again or the binding is invalidated.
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
import net.privevo.reader.adapter.BindingAdaptersKt;

/**
 * Binds custom_options_media_type_filter: mediaTypeId picks the filter's label and icon. Flag 0x1
 * is mediaTypeId and 0x2 a full refresh.
 */
public class CustomOptionsMediaTypeFilterBindingImpl extends CustomOptionsMediaTypeFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.filterButton, 1);
        sViewsWithIds.put(R.id.filterIcon, 2);
        sViewsWithIds.put(R.id.filterTextView, 3);
        sViewsWithIds.put(R.id.placeholder, 4);
    }
    // views
    @NonNull
    private final View mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CustomOptionsMediaTypeFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomOptionsMediaTypeFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since mediaTypeId is a plain string.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass runs both adapters with whatever
                // mediaTypeId holds, null if it has not been set.
                mDirtyFlags = 0x2L;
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
        if (BR.mediaTypeId == variableId) {
            // The value must be a String or null; any other type fails the cast.
            setMediaTypeId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMediaTypeId(@Nullable java.lang.String MediaTypeId) {
        this.mMediaTypeId = MediaTypeId;
        synchronized(this) {
            // 0x1 marks a new id; the next pass reapplies the label and icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mediaTypeId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means an id set during the pass
            // schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String mediaTypeId = mMediaTypeId;

        // Both adapters always run together with the same id, so the label and icon cannot show
        // different filters.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.mediaTypeFilterIcon(this.filterIcon, mediaTypeId);
            BindingAdaptersKt.mediaTypeFilterText(this.filterTextView, mediaTypeId);
        }
    }
}
