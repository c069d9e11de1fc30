/*
 * Implements the first theme list item binding over three views: the root layout, an image and a
 * button. Setting the theme or the click listener marks a dirty bit and requests a rebind.
 * executeBindings then loads the theme's image URL into the image through a binding adapter, sets
 * the theme title on the button and attaches the listener, touching only the views whose inputs
 * changed. The dirty mask is guarded by the instance lock because the setters and the rebind pass
 * share it.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class ListItemThemeFirstBindingImpl extends ListItemThemeFirstBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id lookups, so mapping yields only the three slots used
        // below.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final Button mboundView2;

    public ListItemThemeFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemThemeFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange below has no
        // cases and always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks in executeBindings, so it forces every view to
                // update.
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
        // These ids match the ones each setter notifies; any other id returns false.
        if (53 == variableId) {
            setTheme((net.privevo.reader.data.model.Theme) variable);
        }
        else if (30 == variableId) {
            setThemeClicked((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable net.privevo.reader.data.model.Theme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setThemeClicked(@Nullable android.view.View.OnClickListener ThemeClicked) {
        this.mThemeClicked = ThemeClicked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock lets a setter called mid-pass schedule a
            // new rebind instead of being lost.
            mDirtyFlags = 0;
        }
        net.privevo.reader.data.model.Theme theme = mTheme;
        android.view.View.OnClickListener themeClicked = mThemeClicked;
        java.lang.String themeImageUrl = null;
        java.lang.String themeTitle = null;

        // Mask 0x5 means the theme changed or a full invalidate. A null theme leaves both the URL
        // and the title null, and those nulls are still passed on: the button text is cleared and
        // the image adapter receives a null URL.
        if ((dirtyFlags & 0x5L) != 0) {
                if (theme != null) {
                    // read theme.title
                    themeTitle = theme.getTitle();
                    // read theme.imageUrl
                    themeImageUrl = theme.getImageUrl();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            net.privevo.reader.adapter.BindingAdaptersKt.bindImageFromUrl(this.mboundView1, themeImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, themeTitle);
        }
        // Example: after only setThemeClicked the mask is 0x2, so the 0x5 test fails and only the
        // listener is set again, leaving the image and title as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(themeClicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): themeClicked
        flag 2 (0x4L): null
    flag mapping end*/
}
