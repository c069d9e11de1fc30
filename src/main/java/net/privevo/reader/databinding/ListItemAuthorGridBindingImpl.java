/*
 * Binds an author grid cell. The cover image sets the picture, its aspect ratio and a placeholder
 * tint, and the author sets the title and a badge. The span count sets the cell width, and the
 * click listener goes to a button. Each setter ORs one bit into a shared dirty mask and requests a
 * rebind. executeBindings snapshots and clears the mask, reads only the models whose bits are set
 * and updates just the matching views. Nothing is observed, so only the setters and invalidateAll
 * cause rebinding.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.privevo.reader.BR;

public class ListItemAuthorGridBindingImpl extends ListItemAuthorGridBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * Dirty bits are 0x1 for coverImage, 0x2 for gridSpanCount, 0x4 for clickListener, 0x8 for
     * author and 0x10 for a full invalidation. The constructor replaces the initial -1 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListItemAuthorGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps seven slots: 0 root, 1 image, 2 and 3 shadows, 4 button, 5 badge, 6 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListItemAuthorGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        this.badgeTextView.setTag(null);
        this.bookImageView.setTag(null);
        this.firstShadow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.secondShadow.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Called after every view field is assigned, so the first pass can touch them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask, 0x11, 0x12, 0x14 and 0x18, so all view groups are rebound.
            mDirtyFlags = 0x10L;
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
        // Returns false for ids other than the four bindable variables.
        boolean variableSet = true;
        if (BR.coverImage == variableId) {
            setCoverImage((net.privevo.reader.data.model.CoverImage) variable);
        }
        else if (BR.gridSpanCount == variableId) {
            setGridSpanCount((java.lang.Integer) variable);
        }
        else if (BR.clickListener == variableId) {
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

    public void setCoverImage(@Nullable net.privevo.reader.data.model.CoverImage CoverImage) {
        this.mCoverImage = CoverImage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coverImage);
        super.requestRebind();
    }

    /**
     * Null is accepted and passed unchanged to gridItemWidth.
     */
    public void setGridSpanCount(@Nullable java.lang.Integer GridSpanCount) {
        this.mGridSpanCount = GridSpanCount;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.gridSpanCount);
        super.requestRebind();
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setAuthor(@Nullable net.privevo.reader.data.model.Author Author) {
        this.mAuthor = Author;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            // The copy and reset happen under the lock so that bits set during the pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String coverImageUrl = null;
        java.lang.String authorNewBookCount2 = null;
        net.privevo.reader.data.model.Author mAuthor = this.mAuthor;
        net.privevo.reader.data.model.CoverImage mCoverImage = this.mCoverImage;
        java.lang.Integer mGridSpanCount = this.mGridSpanCount;
        int authorNewBookCountInt2 = 0;
        java.lang.Double coverImageAspectRatio = null;
        android.view.View.OnClickListener mClickListener = this.mClickListener;
        int coverImagePlaceholderColor = 0;
        java.lang.Integer authorNewBookCount = null;
        boolean authorNewBookCount3 = false;
        java.lang.String authorName = null;

        // Runs for a cover change (0x1) or an invalidation. A null cover leaves url and aspect
        // ratio null and the placeholder color 0.
        if ((dirtyFlags & 0x11L) != 0) {



                if (mCoverImage != null) {
                    // read coverImage.url
                    coverImageUrl = mCoverImage.getUrl();
                    // read coverImage.aspectRatio
                    coverImageAspectRatio = mCoverImage.getAspectRatio();
                    // read coverImage.placeholderColor
                    coverImagePlaceholderColor = mCoverImage.getPlaceholderColor();
                }
        }
        // Runs for an author change (0x8) or an invalidation. A null author gives a null name and
        // a null count, which unboxes to 0.
        if ((dirtyFlags & 0x18L) != 0) {





                if (mAuthor != null) {
                    // read author.name
                    authorName = mAuthor.getName();
                    // read author.newBookCount
                    authorNewBookCount = mAuthor.getNewBookCount();
                }


            // read safeUnbox(author.newBookCount)
            authorNewBookCountInt2 = androidx.databinding.ViewDataBinding.safeUnbox(authorNewBookCount);
            // read author.newBookCount.toString()
            authorNewBookCount2 = (authorNewBookCount != null) ? authorNewBookCount.toString() : null;
            // read safeUnbox(author.newBookCount) > 0
            authorNewBookCount3 = authorNewBookCountInt2 > 0;
        }
        // For a newBookCount of 4, the badge shows "4" and is visible. For 0, the text is "0" but
        // the badge is hidden. For null, the text is null and the badge is hidden.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeTextView, authorNewBookCount2);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.badgeTextView, authorNewBookCount3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, authorName);
        }
        // On a cover change the two shadows and the image get the placeholder tint, and the same
        // aspect ratio goes to both the image and the root container. Below that SDK level the
        // tint is skipped but the ratio and image URL are still applied.
        if ((dirtyFlags & 0x11L) != 0) {
            // background tint lists need API 21
            if (getBuildSdkInt() >= 21) {

                this.bookImageView.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(coverImagePlaceholderColor));
                this.firstShadow.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(coverImagePlaceholderColor));
                this.secondShadow.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(coverImagePlaceholderColor));
            }
            net.privevo.reader.adapter.BindingAdaptersKt.bindAspectRatioGrid(this.bookImageView, coverImageAspectRatio);
            net.privevo.reader.adapter.BindingAdaptersKt.bindRoundedCornerImageFromUrl(this.bookImageView, coverImageUrl);
            net.privevo.reader.adapter.BindingAdaptersKt.bindAspectRatioGrid(this.mboundView0, coverImageAspectRatio);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // If only setGridSpanCount ran, the mask is 0x2, so only the width is recomputed.
            net.privevo.reader.adapter.BindingAdaptersKt.gridItemWidth(this.mboundView0, mGridSpanCount);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs only when the clickListener bit 0x4 or an invalidation is set.
            this.mboundView4.setOnClickListener(mClickListener);
        }
    }
}
