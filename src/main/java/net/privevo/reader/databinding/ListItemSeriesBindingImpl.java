/*
 * Implements the cover-stack binding with a dirty-bit mask: bit 0x1 marks the listener, 0x2 the
 * cover and 0x4 a full invalidate. The setters set bits under the instance lock and request a
 * rebind. executeBindings takes a snapshot of the mask, clears it, and then updates the image and
 * shadows or the button's listener, depending on which bits were set. The constructor calls
 * invalidateAll, so the first pass binds every view.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.privevo.reader.BR;
import net.privevo.reader.data.model.CoverImage;

public class ListItemSeriesBindingImpl extends ListItemSeriesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because this layout includes no other layouts and has no views that are looked up
        // only by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView4;

    /**
     * All bits are set until the constructor's invalidateAll replaces the mask with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ListItemSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 5 tagged views of the layout into slots; slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ListItemSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the cover image, 2 and 3 are the shadows and 4 is a button kept only in a
        // private field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.bookImageView.setTag(null);
        this.firstShadow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.secondShadow.setTag(null);
        // Tags the root with this binding so bind(view) can return the existing instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because both view groups in executeBindings test for 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set; this binding has no children to check.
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
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.coverImage == variableId) {
            setCoverImage((CoverImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setCoverImage(@Nullable CoverImage CoverImage) {
        this.mCoverImage = CoverImage;
        synchronized(this) {
            // Bit 0x2 covers the aspect ratio, placeholder colour and URL together, because all
            // three come from the one cover object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.coverImage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs after this point is picked
        // up by the next pass, not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            View.OnClickListener clickListener = mClickListener;
        CoverImage coverImage = mCoverImage;

        // With a null cover these defaults are used: a null aspect ratio, colour 0 for the tints
        // and a null URL for the image loader.
        java.lang.Double coverImageAspectRatio = null;
        int coverImageGetPlaceholderColor = 0;
        java.lang.String coverImageUrl = null;

        // Mask 0x6 is the cover bit or invalidate-all. A listener-only change (0x1) gives 0x1 &
        // 0x6 = 0, so the image is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {



                if (coverImage != null) {
                    // read coverImage.getAspectRatio()
                    coverImageAspectRatio = coverImage.getAspectRatio();
                    // read coverImage.getPlaceholderColor()
                    coverImageGetPlaceholderColor = coverImage.getPlaceholderColor();
                    // read coverImage.getUrl()
                    coverImageUrl = coverImage.getUrl();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // setBackgroundTintList exists only from API 21, so on older devices the placeholder
            // tint is skipped and only the ratio and image are bound.
            if (getBuildSdkInt() >= 21) {

                    // The converter wraps the single int colour in a ColorStateList, so every view
                    // state shows the same tint.
                    this.bookImageView.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(coverImageGetPlaceholderColor));
                    this.firstShadow.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(coverImageGetPlaceholderColor));
                    this.secondShadow.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(coverImageGetPlaceholderColor));
            }
            // The aspect ratio is applied before the image load, so the view's shape is set before
            // the URL adapter runs.
            net.privevo.reader.adapter.BindingAdaptersKt.bindAspectRatio(this.bookImageView, coverImageAspectRatio);

                net.privevo.reader.adapter.BindingAdaptersKt.bindRoundedCornerImageFromUrl(this.bookImageView, coverImageUrl);
        }
        // Mask 0x5 is the listener bit or invalidate-all, so a cover-only change (0x2) leaves the
        // click listener as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView4.setOnClickListener(clickListener);
        }
    }
    // flag mapping
    //   flag 0 (0x1L): clickListener
    //   flag 1 (0x2L): coverImage
    //   flag 2 (0x4L): invalidate all
    // flag mapping end
}
