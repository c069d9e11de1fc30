/*
 * Binds a theme and its click listener onto a full-width list row made of a header image, a title
 * and up to three cover cards. Each setter stores its value, sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings takes and clears those bits under the lock, reads the theme with
 * null checks, and pushes only the view groups whose bits are set. Bit 0x1 is the theme, 0x2 the
 * listener and 0x4 a full invalidation. The constructor looks up every view once from a
 * twelve-slot array.
 */
package net.privevo.reader.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class ListItemThemeFullWidthBindingImpl extends ListItemThemeFullWidthBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the two guideline ids at slots 10 and 11 of the array that mapBindings fills; the
     * other slots hold views the layout marks for binding.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline0, 10);
        sViewsWithIds.put(R.id.guideline, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final com.google.android.material.card.MaterialCardView mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.ImageView mboundView5;
    private final android.widget.ImageView mboundView7;
    private final android.widget.ImageView mboundView9;

    public ListItemThemeFullWidthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the array size, so valid slots are 0 to 11; each cast in the private constructor
        // reads a fixed slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemThemeFullWidthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once each view is held in a field, and setRootTag then links the root
        // view to this binding.
        this.coverImage1.setTag(null);
        this.coverImage2.setTag(null);
        this.coverImage3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Runs last so that the first pass binds every view from a full invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks, 0x5 and 0x6, so the next pass rebinds the theme
                // views and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the bits; setters and invalidateAll only
            // ever add bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An id that is not in this layout leaves variableSet false, so the caller learns that
        // nothing was stored.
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

    public void setTheme(net.privevo.reader.data.model.Theme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x1 is picked up by mask 0x5 in executeBindings, and only the theme views are
            // refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.theme);
        super.requestRebind();
    }
    public void setThemeClicked(android.view.View.OnClickListener ThemeClicked) {
        this.mThemeClicked = ThemeClicked;
        synchronized(this) {
            // Bit 0x2 is picked up by mask 0x6, and only the card's click listener is reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.themeClicked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slots are registered, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together, so a setter that runs during this pass sets
        // fresh bits for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int coverImage2ColorPlaceholder = 0;
        java.lang.Double coverImage2Ratio = null;
        java.lang.Double coverImage1Ratio = null;
        net.privevo.reader.data.model.Theme theme = mTheme;
        java.lang.String coverImage3Url = null;
        boolean coverImage2GoneGone = false;
        int coverImage1ColorPlaceholder = 0;
        java.lang.String themeImageUrl = null;
        java.lang.String coverImage2Url = null;
        android.view.View.OnClickListener themeClicked = mThemeClicked;
        java.lang.Double coverImage3Ratio = null;
        java.lang.String coverImage1Url = null;
        net.privevo.reader.data.model.CoverImage coverImage2Image = null;
        net.privevo.reader.data.model.CoverImage coverImage1Image = null;
        java.lang.String themeTitle = null;
        int coverImage3ColorPlaceholder = 0;
        net.privevo.reader.data.model.CoverImage coverImage3Image = null;
        boolean coverImage3GoneGone = false;

        // Example: after setTheme alone the flags are 0x1, and 0x1 & 0x5 is nonzero so this block
        // runs; 0x1 & 0x6 is 0, so the listener step below is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null theme every cover image stays null, so urls and ratios are null,
                // placeholder colors are 0 and both gone flags end up true.
                if (theme != null) {
                    // read theme.imageUrl
                    themeImageUrl = theme.getImageUrl();
                    // read theme.coverImage1()
                    coverImage1Image = theme.coverImage1();
                    // read theme.coverImage3()
                    coverImage3Image = theme.coverImage3();
                    // read theme.title
                    themeTitle = theme.getTitle();
                    // read theme.coverImage2()
                    coverImage2Image = theme.coverImage2();
                }


                // read theme.coverImage1().Url
                coverImage1Url = (coverImage1Image != null) ? coverImage1Image.getUrl() : null;
                // read theme.coverImage1().Ratio
                coverImage1Ratio = (coverImage1Image != null) ? coverImage1Image.getAspectRatio() : null;


                // read theme.coverImage1().PlaceholderColor
                coverImage1ColorPlaceholder = (coverImage1Image != null) ? coverImage1Image.getPlaceholderColor() : 0;
                // read theme.coverImage3().Url
                coverImage3Url = (coverImage3Image != null) ? coverImage3Image.getUrl() : null;


                // read theme.coverImage3().PlaceholderColor
                coverImage3ColorPlaceholder = (coverImage3Image != null) ? coverImage3Image.getPlaceholderColor() : 0;
                // read theme.coverImage3().Ratio
                coverImage3Ratio = (coverImage3Image != null) ? coverImage3Image.getAspectRatio() : null;


                // read theme.coverImage3().Gone
                coverImage3GoneGone = coverImage3Image == null;
                // read theme.coverImage2().Gone
                coverImage2GoneGone = coverImage2Image == null;


                // A missing second cover leaves its color at 0 and its url and ratio null, the
                // same defaults that cards 1 and 3 get through their ternaries.
                if (coverImage2Image != null) {
                    // read theme.coverImage2().PlaceholderColor
                    coverImage2ColorPlaceholder = coverImage2Image.getPlaceholderColor();
                    // read theme.coverImage2().Url
                    coverImage2Url = coverImage2Image.getUrl();
                    // read theme.coverImage2().Ratio
                    coverImage2Ratio = coverImage2Image.getAspectRatio();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.coverImage1.setCardBackgroundColor(coverImage1ColorPlaceholder);
            net.privevo.reader.adapter.BindingAdaptersKt.bindAspectRatioThemeVertical(this.coverImage1, coverImage1Ratio);
            this.coverImage2.setCardBackgroundColor(coverImage2ColorPlaceholder);
            net.privevo.reader.adapter.BindingAdaptersKt.bindAspectRatioThemeVertical(this.coverImage2, coverImage2Ratio);
            // Only cards 2 and 3 get setIsGone; card 1 has no visibility call, so it keeps
            // whatever visibility the layout gives it.
            net.privevo.reader.adapter.BindingAdaptersKt.setIsGone(this.coverImage2, coverImage2GoneGone);
            this.coverImage3.setCardBackgroundColor(coverImage3ColorPlaceholder);
            net.privevo.reader.adapter.BindingAdaptersKt.bindAspectRatioThemeVertical(this.coverImage3, coverImage3Ratio);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsGone(this.coverImage3, coverImage3GoneGone);
            // mboundView2 shows the theme's own image, and mboundView5, 7 and 9 receive the first,
            // second and third cover urls in that order.
            net.privevo.reader.adapter.BindingAdaptersKt.bindImageFromUrl(this.mboundView2, themeImageUrl);
            net.privevo.reader.adapter.BindingAdaptersKt.bindImageFromUrl(this.mboundView5, coverImage1Url);
            net.privevo.reader.adapter.BindingAdaptersKt.bindImageFromUrl(this.mboundView7, coverImage2Url);
            net.privevo.reader.adapter.BindingAdaptersKt.bindImageFromUrl(this.mboundView9, coverImage3Url);
            TextViewBindingAdapter.setText(this.title, themeTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener goes on card mboundView1, not on the root; a null listener clears any
            // earlier one.
            this.mboundView1.setOnClickListener(themeClicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
