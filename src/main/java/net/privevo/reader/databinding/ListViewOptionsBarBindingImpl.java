/*
 * Binds the options bar to a view-format id and a title. Each setter stores its value, ORs one bit
 * into mDirtyFlags and requests a rebind. executeBindings takes and clears the flags under the
 * lock and updates only the views whose masks match. A null view-format id hides the whole bar
 * with GONE. Otherwise the bar is shown and the id is handed to viewFormatIcon for the image view.
 * The title goes to the title text view.
 */
package net.privevo.reader.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import net.privevo.reader.BR;
import net.privevo.reader.R;

public class ListViewOptionsBarBindingImpl extends ListViewOptionsBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // viewFormatButton has an id but no expression, so mapBindings places it in slot 3 of the
        // four-slot array, and its tag is never cleared.
        sViewsWithIds.put(R.id.viewFormatButton, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits are set until invalidateAll in the constructor narrows the value to 0x4, the bit
     * that both masks in executeBindings include.
     */
    private long mDirtyFlags = -1L;
    public ListViewOptionsBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListViewOptionsBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.viewFormatImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // An unknown id returns false; a non-String value for either id fails the cast.
        if (BR.viewFormatId == variableId) {
            setViewFormatId((String) variable);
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
    public void setViewFormatId(@Nullable java.lang.String ViewFormatId) {
        this.mViewFormatId = ViewFormatId;
        synchronized(this) {
            // Bit 0x1 is tested through mask 0x5, which covers both the bar's visibility and its
            // icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewFormatId);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 is tested through mask 0x6, which only sets the title text.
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
        java.lang.String viewFormatId = mViewFormatId;
        java.lang.String title = mTitle;
        int viewFormatIdViewGoneViewGone = 0;
        boolean viewFormatIdNull = false;

        // Example: setViewFormatId(null) leaves the flags at 0x1. Because 0x1 & 0x5 is nonzero,
        // the root layout becomes GONE and viewFormatIcon still runs with null. Because 0x1 & 0x6
        // is zero, the title is not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

                // read viewFormatId == null
                viewFormatIdNull = (viewFormatId) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(viewFormatIdNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewFormatId == null ? View.GONE : View.VISIBLE
                viewFormatIdViewGoneViewGone = ((viewFormatIdNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility is set on the root layout itself, so GONE collapses the bar together with
            // all its children.
            this.rootLayout.setVisibility(viewFormatIdViewGoneViewGone);
            net.privevo.reader.adapter.BindingAdaptersKt.viewFormatIcon(this.viewFormatImageView, viewFormatId);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.title, title);
        }
    }

}
