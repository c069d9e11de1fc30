/*
 * Binds a cover image, a rating and a click listener to the horizontal series item. A dirty-bit
 * mask lets each pass update only the views tied to changed variables. Setters store the value,
 * set a bit under the object lock, notify property listeners and request a rebind. executeBindings
 * takes and clears the mask, copies state into locals and applies it. Bit 0x10 appears in every
 * mask, so invalidateAll refreshes all bound views at once.
 */
package net.privevo.reader.databinding;

import androidx.databinding.adapters.Converters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import net.privevo.reader.BR;
import net.privevo.reader.R;

public class ListItemSeriesHorizontalBindingImpl extends ListItemSeriesHorizontalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // footer, bookRatingBar and bookTypeImageView are found by id rather than by tag, and they
        // fill slots 7, 8 and 9 of the ten-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer, 7);
        sViewsWithIds.put(R.id.bookRatingBar, 8);
        sViewsWithIds.put(R.id.bookTypeImageView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView5;

    public ListItemSeriesHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemSeriesHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 come from tags (card 1, image 2, shadows 3 and 4, button 5, rating text 6),
        // and slots 7 to 9 come from the id table.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (ImageView) bindings[2]
            , (RatingBar) bindings[8]
            , (TextView) bindings[6]
            , (ImageView) bindings[9]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[4]
            );
        // Only the tag-mapped views have their tags reset; the id-mapped views in slots 7 to 9
        // keep their tags.
        this.bookCardView.setTag(null);
        this.bookImageView.setTag(null);
        this.bookRatingTextView.setTag(null);
        this.firstShadow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.secondShadow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x10, which every test in executeBindings (0x11, 0x14,
                // 0x18) includes.
                mDirtyFlags = 0x10L;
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
        if (BR.coverImage == variableId) {
            setCoverImage((net.privevo.reader.data.model.CoverImage) variable);
        }
        else if (BR.audiobook == variableId) {
            // Casting Object to boolean unboxes through Boolean, so a null value throws
            // NullPointerException and any other type throws ClassCastException; the float cast
            // below behaves the same way.
            setAudiobook((boolean) variable);
        }
        else if (BR.rating == variableId) {
            setRating((float) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudiobook(boolean Audiobook) {
            this.mAudiobook = Audiobook;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setCoverImage(@Nullable net.privevo.reader.data.model.CoverImage CoverImage) {
        this.mCoverImage = CoverImage;
        synchronized(this) {
            // The bit is set under the lock that executeBindings holds while it takes the mask, so
            // a change arriving mid-pass is picked up by the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coverImage);
        super.requestRebind();
    }
    @Override
    public void setRating(float Rating) {
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rating);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared together; the pass then relies only on the copy.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        float rating = 0f;
        net.privevo.reader.data.model.CoverImage coverImage = mCoverImage;
        java.lang.Double coverImageAspectRatio = null;
        int coverImagePlaceholderColor = 0;
        java.lang.String coverImageUrl = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // The rating is read only under 0x14, and it is applied under the same mask, so the 0f
        // default is never applied in its place.
        if ((dirtyFlags & 0x14L) != 0) {

            rating = mRating;
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // A null cover leaves the url and aspect ratio null and the placeholder color 0.
            if (coverImage != null) {
                // read coverImage.url
                coverImageUrl = coverImage.getUrl();
                // read coverImage.aspectRatio
                coverImageAspectRatio = coverImage.getAspectRatio();
                // read coverImage.placeholderColor
                coverImagePlaceholderColor = coverImage.getPlaceholderColor();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The aspect ratio goes to the card, while the URL goes to the image inside it.
            net.privevo.reader.adapter.BindingAdaptersKt.bindAspectRatio(this.bookCardView, coverImageAspectRatio);
            net.privevo.reader.adapter.BindingAdaptersKt.bindImageFromUrl(this.bookImageView, coverImageUrl);
            // Background tint lists need API 21, so older devices skip the tinting.
            if(getBuildSdkInt() >= 21) {
                this.bookImageView.setBackgroundTintList(Converters.convertColorToColorStateList(coverImagePlaceholderColor));
                this.firstShadow.setBackgroundTintList(Converters.convertColorToColorStateList(coverImagePlaceholderColor));
                this.secondShadow.setBackgroundTintList(Converters.convertColorToColorStateList(coverImagePlaceholderColor));
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            net.privevo.reader.adapter.BindingAdaptersKt.bindRating(this.bookRatingTextView, rating);
        }
        // 0x18 means the listener changed or a full invalidation; the listener is set only on the
        // Button in slot 5.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView5.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coverImage
        flag 2 (0x4L): rating
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
