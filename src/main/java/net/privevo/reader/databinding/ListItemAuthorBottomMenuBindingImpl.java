/*
 * Fills the bottom-menu button, setting its text to the author's name and its click listener to
 * the one supplied. Each setter sets a bit in a dirty mask and requests a rebind. executeBindings
 * copies and clears that mask and updates only what the set bits cover. Nothing is observed, so
 * only the setters and invalidateAll cause rebinding.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.privevo.reader.BR;

public class ListItemAuthorBottomMenuBindingImpl extends ListItemAuthorBottomMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Dirty bits are 0x1 for clickListener, 0x2 for author and 0x4 for a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ListItemAuthorBottomMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is a single slot, because the root view is the button itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ListItemAuthorBottomMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[0]
        );
        this.markButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks, 0x5 and 0x6, so a full invalidation rebinds both the
            // listener and the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than clickListener or author returns false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.author == variableId) {
            setAuthor((net.privevo.reader.data.model.Author) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setAuthor(@Nullable net.privevo.reader.data.model.Author Author) {
        this.mAuthor = Author;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.author);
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
        synchronized (this) {
            // The mask is snapshot and cleared under the lock, so bits set by a setter during the
            // pass survive to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.data.model.Author mAuthor = this.mAuthor;
        android.view.View.OnClickListener mClickListener = this.mClickListener;
        java.lang.String authorName = null;

        // Runs for an author change (0x2) or an invalidation. A null author leaves the name null,
        // so the button text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (mAuthor != null) {
                    // read author.name
                    authorName = mAuthor.getName();
                }
        }
        // For example, if only setClickListener ran, the mask 0x1 matches 0x5 but not 0x6, so only
        // the listener is updated.
        if ((dirtyFlags & 0x5L) != 0) {

            this.markButton.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.markButton, authorName);
        }
    }
}
