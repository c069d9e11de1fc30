/*
 * Concrete binding for the theme item layout. It holds three views by slot, keeps a bit mask of
 * which inputs changed, and on each binding pass redoes only the work those bits affect. setTheme
 * and setThemeClicked, or setVariable with ids 82 and 83, store the value, set a bit, notify
 * observers and request a rebind. executeBindings takes and clears the mask under the lock, then
 * loads the image and title from the theme and sets the listener on the button.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.data.model.Theme;

public class ListItemThemeHorizontalFirstBindingImpl extends ListItemThemeHorizontalFirstBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;

    public ListItemThemeHorizontalFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so mapBindings fills slots 0 to 2 without an id table. Slot 0 is
        // the root, 1 the image and 2 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemThemeHorizontalFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Bit 2 stands for everything. It falls inside both masks tested in
                // executeBindings, 0x5 and 0x6, so a full invalidation refreshes the image, the
                // title and the listener.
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
        // 82 and 83 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller this binding has no such variable.
        if (82 == variableId) {
            setTheme((Theme) variable);
        }
        else if (83 == variableId) {
            setThemeClicked((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable Theme Theme) {
        this.mTheme = Theme;
        // The flags are changed under the same lock that executeBindings uses to read and clear
        // them, so a bit set here is not lost to a pass running at the same time.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setThemeClicked(@Nullable android.view.View.OnClickListener ThemeClicked) {
        this.mThemeClicked = ThemeClicked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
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
        // Copying and then zeroing the flags in one locked step means a setter that runs during
        // this pass sets a fresh bit and triggers another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String themeTitle = null;
        net.privevo.reader.data.model.Theme theme = mTheme;
        android.view.View.OnClickListener themeClicked = mThemeClicked;
        java.lang.String theme1ImageUrl = null;

        // 0x5 selects the theme bit or invalidate-all. For example, after only setThemeClicked the
        // mask is 0x2, and 0x2 & 0x5 is 0, so the theme is not read again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null theme, both the title and the URL stay null and are still passed to
                // the image adapter and to setText below.
                if (theme != null) {
                    // read theme.title
                    themeTitle = theme.getTitle();
                    // read theme.imageUrl
                    theme1ImageUrl = theme.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            net.privevo.reader.adapter.BindingAdaptersKt.bindImageFromUrl(this.mboundView1, theme1ImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, themeTitle);
        }
        // 0x6 selects the listener bit or invalidate-all. A null listener is passed on as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setOnClickListener(themeClicked);
        }
    }
    // bit 0 (0x1L): theme, bit 1 (0x2L): themeClicked, bit 2 (0x4L): invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
