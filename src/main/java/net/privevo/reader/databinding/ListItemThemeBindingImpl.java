/*
 * Writes a Theme into a row showing a title, a main image and up to three cover cards, and
 * attaches a click listener to one card. setTheme and setThemeClicked store their values, set a
 * bit in mDirtyFlags and request a rebind. executeBindings reads and clears the bits, reads the
 * theme and its three cover images once, and pushes the results through BindingAdaptersKt helpers.
 * Theme data and the listener are refreshed independently, and invalidateAll refreshes both.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.CoverImage;
import net.privevo.reader.data.model.Theme;

public class ListItemThemeBindingImpl extends ListItemThemeBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // container is located by id only, into slot 10 of the 11-entry bindings array, and no
        // binding expression writes to it.
        sViewsWithIds.put(R.id.container, 10);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Card at slot 1 that receives the themeClicked listener.
     */
    private final MaterialCardView mboundView1;
    /**
     * Loaded from the theme's own image URL.
     */
    private final ImageView mboundView2;
    /**
     * These three image views are loaded with the URLs of covers one, two and three respectively.
     */
    private final ImageView mboundView5;
    private final ImageView mboundView7;
    private final ImageView mboundView9;

    public ListItemThemeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 6 and 8 hold the cover cards and slot 3 holds the title. The local field count
        // is 0 because nothing observable is watched.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[10]
            , (MaterialCardView) bindings[4]
            , (MaterialCardView) bindings[6]
            , (MaterialCardView) bindings[8]
            , (TextView) bindings[3]
            );
        this.coverImage1.setTag(null);
        this.coverImage2.setTag(null);
        this.coverImage3.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x5 and 0x6 masks, so a full pass reloads the images and
                // sets the listener again.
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
            if (BR.theme == variableId) {
                setTheme((net.privevo.reader.data.model.Theme) variable);
            }
            else if (BR.themeClicked == variableId) {
                setThemeClicked((android.view.View.OnClickListener) variable);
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
            // Bit 0x1 matches only the 0x5 mask, so a new theme reloads all images and text but
            // leaves the listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.theme);
        super.requestRebind();
    }
    @Override
    public void setThemeClicked(android.view.View.OnClickListener ThemeClicked) {
        this.mThemeClicked = ThemeClicked;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6 mask, so changing the listener reloads no image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.themeClicked);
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
            // Snapshot and clear under the lock. A setter called during the pass sets new bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        Theme theme = mTheme;
        android.view.View.OnClickListener themeClicked = mThemeClicked;
        java.lang.String themeImageUrl = null;
        java.lang.String themeTitle = null;
        java.lang.String themeCoverImage1Url = null;
        java.lang.Double themeCoverImage1AspectRatio = null;
        // Placeholder colors stay 0, a fully transparent ARGB value, when the matching cover or
        // the theme is missing.
        int themeCoverImage1PlaceholderColor = 0;
        java.lang.String themeCoverImage2Url = null;
        java.lang.Double themeCoverImage2AspectRatio = null;
        int themeCoverImage2PlaceholderColor = 0;
        boolean themeCoverImage2Null = false;
        java.lang.String themeCoverImage3Url = null;
        java.lang.Double themeCoverImage3AspectRatio = null;
        int themeCoverImage3PlaceholderColor = 0;
        boolean themeCoverImage3Null = false;

        if ((dirtyFlags & 0x5L) != 0) {
            CoverImage themeCoverImage1 = null;
            CoverImage themeCoverImage2 = null;
            CoverImage themeCoverImage3 = null;

                // With a null theme all three covers stay null, so both null flags become true and
                // every URL, ratio and color keeps its default.
                if (theme != null) {
                    themeImageUrl = theme.getImageUrl();
                    themeCoverImage1 = theme.coverImage1();
                    themeCoverImage3 = theme.coverImage3();
                    themeTitle = theme.getTitle();
                    themeCoverImage2 = theme.coverImage2();
                }

                // Cover one gets no null flag. When it is absent, its card just receives color 0
                // and a null ratio.
                if (themeCoverImage1 != null) {
                    themeCoverImage1Url = themeCoverImage1.getUrl();
                    themeCoverImage1AspectRatio = themeCoverImage1.getAspectRatio();
                    themeCoverImage1PlaceholderColor = themeCoverImage1.getPlaceholderColor();
                }

                if (themeCoverImage3 != null) {
                    themeCoverImage3Url = themeCoverImage3.getUrl();
                    themeCoverImage3PlaceholderColor = themeCoverImage3.getPlaceholderColor();
                    themeCoverImage3AspectRatio = themeCoverImage3.getAspectRatio();
                }

                // the second and third covers are hidden when missing
                themeCoverImage2Null = (themeCoverImage2) == (null);
                themeCoverImage3Null = (themeCoverImage3) == (null);

                // Example: a theme with two covers gives themeCoverImage2Null false and
                // themeCoverImage3Null true. coverImage3 is then passed true to setIsGone, and its
                // URL stays null.
                if (themeCoverImage2 != null) {
                    themeCoverImage2PlaceholderColor = themeCoverImage2.getPlaceholderColor();
                    themeCoverImage2Url = themeCoverImage2.getUrl();
                    themeCoverImage2AspectRatio = themeCoverImage2.getAspectRatio();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.coverImage1.setCardBackgroundColor(themeCoverImage1PlaceholderColor);
            // The ratio stays a nullable Double, so a missing cover passes null to
            // bindAspectRatioTheme.
            BindingAdaptersKt.bindAspectRatioTheme(this.coverImage1, themeCoverImage1AspectRatio);
            this.coverImage2.setCardBackgroundColor(themeCoverImage2PlaceholderColor);
            BindingAdaptersKt.bindAspectRatioTheme(this.coverImage2, themeCoverImage2AspectRatio);
            BindingAdaptersKt.setIsGone(this.coverImage2, themeCoverImage2Null);
            this.coverImage3.setCardBackgroundColor(themeCoverImage3PlaceholderColor);
            BindingAdaptersKt.bindAspectRatioTheme(this.coverImage3, themeCoverImage3AspectRatio);
            BindingAdaptersKt.setIsGone(this.coverImage3, themeCoverImage3Null);
            BindingAdaptersKt.bindImageFromUrl(this.mboundView2, themeImageUrl);
            BindingAdaptersKt.bindImageFromUrl(this.mboundView5, themeCoverImage1Url);
            BindingAdaptersKt.bindImageFromUrl(this.mboundView7, themeCoverImage2Url);
            BindingAdaptersKt.bindImageFromUrl(this.mboundView9, themeCoverImage3Url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, themeTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The listener may be null. Only the card at slot 1 gets it through this binding.
            this.mboundView1.setOnClickListener(themeClicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): themeClicked
        flag 2 (0x4L): all (set by invalidateAll)
    flag mapping end*/
}
