/*
 * Implements the large-cover binding: after locating four views, each rebind hands mCoverUrl to
 * bindImageFromUrl for the image view. setCoverUrl sets bit 0x1 and invalidateAll sets bit 0x2 in
 * mDirtyFlags under the object lock, and each then requests a rebind. executeBindings takes and
 * clears the bits together and loads the image if either bit is set.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class ActivityShowLargeBookCoverBindingImpl extends ActivityShowLargeBookCoverBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The app bar and toolbar are found by id into slots 2 and 3, while the tagged container
        // and image take slots 0 and 1. These numbers must match the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    private final android.widget.ImageView mboundView1;

    public ActivityShowLargeBookCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityShowLargeBookCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.container.setTag(null);
        // The image view has no public field, so it is held here as the target of
        // bindImageFromUrl.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The flags become 0x2, so the first pass loads the image even if setCoverUrl was never
        // called, with a null URL in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.coverUrl is accepted; the cast throws ClassCastException for a non-String value.
        if (BR.coverUrl == variableId) {
            setCoverUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCoverUrl(java.lang.String CoverUrl) {
        this.mCoverUrl = CoverUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coverUrl);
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
        java.lang.String coverUrl = mCoverUrl;

        // After construction, 0x2 & 0x3 is nonzero, and after setCoverUrl, 0x1 & 0x3 is nonzero
        // too. With no bits set, the image is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            net.privevo.reader.adapter.BindingAdaptersKt.bindImageFromUrl(this.mboundView1, coverUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coverUrl
    flag mapping end*/
}
