/*
 * Shows a Theme's title and description in two text views of the header_theme layout. setTheme
 * stores the theme, sets dirty bit 0x1, notifies under id 53 and requests a rebind.
 * executeBindings then reads both strings from the theme and writes them with
 * TextViewBindingAdapter. The layout's root is itself headerThemeMain, so no separate root field
 * is kept.
 */
package net.privevo.reader.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

public class HeaderThemeBindingImpl extends HeaderThemeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only moreTextView is mapped by id. The title and description views are in slots 1 and 2
        // through their expression tags, and the root is in slot 0.
        sViewsWithIds.put(R.id.moreTextView, 3);
    }

    public HeaderThemeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the title at 1, the description at 2 and the button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HeaderThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the marker tags on the root and on the two text views that carry expressions;
        // moreTextView had none.
        this.headerThemeMain.setTag(null);
        this.themeTextView.setTag(null);
        this.themeTitleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag. It falls inside mask 0x3, so after invalidation
                // both texts are rewritten even if no theme was set.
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
        // Only id 53, the id setTheme notifies with, is handled. Any other id returns false.
        if (53 == variableId) {
            setTheme((net.privevo.reader.data.model.Theme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(net.privevo.reader.data.model.Theme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x3, so a theme change alone triggers both the read and
            // the write on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are no observed fields, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so a setTheme running during this
            // pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.data.model.Theme theme = mTheme;
        java.lang.String themeTitle = null;
        java.lang.String themeDescription = null;

        // Mask 0x3 covers a theme change (0x1) and full invalidation (0x2). For example, setTheme
        // gives flags 0x1, which passes; with flags 0, neither block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null theme leaves both strings null, and the null values are then written to
                // the views.
                if (theme != null) {
                    // read theme.title
                    themeTitle = theme.getTitle();
                    // read theme.description
                    themeDescription = theme.getDescription();
                }
        }
        // This uses the same mask as the read, so the views are written on exactly the passes
        // whose values were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.themeTextView, themeDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.themeTitleTextView, themeTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
