/*
 * Binds a series collection and its cover image to the grid item's views. It tracks which of four
 * variables changed in one bit mask, so each binding pass touches only the affected views. Each
 * setter stores its value, sets its bit under the object lock, notifies property listeners and
 * requests a rebind. executeBindings later takes and clears the mask, copies the variables into
 * locals, reads derived values from the model objects and applies them. Bit 0x10 is included in
 * every mask test, so invalidateAll, which sets only that bit, refreshes every bound view.
 */
package net.privevo.reader.databinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.privevo.reader.BR;


public class ListItemSeriesGridBindingImpl extends ListItemSeriesGridBinding {

    /**
     * Both stay null: there are no included layouts, and every bound view is located through its
     * binding tag rather than by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView4;

    public ListItemSeriesGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree and fills a seven-slot array indexed by the binding tags
        // of this layout; slot 0 holds the ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemSeriesGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout's tags, not the parameter order: badge is 5, image 1,
        // shadows 2 and 3, title 6. A local field count of 0 matches onFieldChange, which never
        // reports a change.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (TextView) bindings[6]
            );
        // Once mapBindings has run, each mapped view's tag is reset to null.
        this.badgeTextView.setTag(null);
        this.bookImageView.setTag(null);
        this.firstShadow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.secondShadow.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view, so it can later be retrieved from that view.
        setRootTag(root);
        // Schedules the first pass, so the views receive values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x10 alone is enough because every mask in
                // executeBindings (0x11, 0x12, 0x14, 0x18) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR id to its typed setter. An id this layout does not declare changes nothing
        // and returns false; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.coverImage == variableId) {
            setCoverImage((net.privevo.reader.data.model.CoverImage) variable);
        }
        else if (BR.collection == variableId) {
            setCollection((net.privevo.reader.data.model.Collection) variable);
        }
        else if (BR.gridSpanCount == variableId) {
            setGridSpanCount((java.lang.Integer) variable);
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
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to take and clear the mask,
            // so a change arriving during a pass is kept for the next pass rather than lost.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setCollection(@Nullable net.privevo.reader.data.model.Collection Collection) {
        this.mCollection = Collection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.collection);
        super.requestRebind();
    }
    @Override
    public void setCoverImage(@Nullable net.privevo.reader.data.model.CoverImage CoverImage) {
        this.mCoverImage = CoverImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coverImage);
        super.requestRebind();
    }
    @Override
    public void setGridSpanCount(@Nullable java.lang.Integer GridSpanCount) {
        this.mGridSpanCount = GridSpanCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.gridSpanCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared atomically, and the rest of the pass works only from
            // the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        net.privevo.reader.data.model.CoverImage coverImage = mCoverImage;
        net.privevo.reader.data.model.Collection collection = mCollection;
        java.lang.String collectionNewBookCountToString = null;
        java.lang.Double coverImageAspectRatio = null;
        int coverImagePlaceholderColor = 0;
        boolean javaLangObjectNullIsVisibleBooleanTrueFalse = false;
        java.lang.String coverImageUrl = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Integer collectionNewBookCount = null;
        java.lang.String collectionTitle = null;
        java.lang.Integer gridSpanCount = mGridSpanCount;

        // 0x11 means the coverImage bit or a full invalidation. A null cover leaves the url and
        // aspect ratio null and the placeholder color 0.
        if ((dirtyFlags & 0x11L) != 0) {



                if (coverImage != null) {
                    // read coverImage.url
                    coverImageUrl = coverImage.getUrl();
                    // read coverImage.aspectRatio
                    coverImageAspectRatio = coverImage.getAspectRatio();
                    // read coverImage.placeholderColor
                    coverImagePlaceholderColor = coverImage.getPlaceholderColor();
                }
        }
        // 0x12 means the collection bit or a full invalidation. A newBookCount of 3 gives the text
        // "3" and a visible badge; 0 gives "0" but hidden; null gives null text, and safeUnbox
        // maps it to 0, so the badge is hidden.
        if ((dirtyFlags & 0x12L) != 0) {



                if (collection != null) {
                    // read collection.newBookCount
                    collectionNewBookCount = collection.getNewBookCount();
                    // read collection.title
                    collectionTitle = collection.getTitle();
                }


                // read collection.newBookCount.toString()
                collectionNewBookCountToString = (collectionNewBookCount) == null ? (java.lang.String) null : collectionNewBookCount.toString();


                // read collection.newBookCount>0
                javaLangObjectNullIsVisibleBooleanTrueFalse = (safeUnbox(collectionNewBookCount)>0);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.badgeTextView, collectionNewBookCountToString);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.badgeTextView, javaLangObjectNullIsVisibleBooleanTrueFalse);
            TextViewBindingAdapter.setText(this.title, collectionTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // setBackgroundTintList exists only from API 21, so on older devices the tint is
            // skipped.
            if(getBuildSdkInt() >= 21) {
                this.bookImageView.setBackgroundTintList(Converters.convertColorToColorStateList(coverImagePlaceholderColor));
                this.firstShadow.setBackgroundTintList(Converters.convertColorToColorStateList(coverImagePlaceholderColor));
                this.secondShadow.setBackgroundTintList(Converters.convertColorToColorStateList(coverImagePlaceholderColor));
            }
            // The same aspect ratio is passed both to the image and to the root ConstraintLayout.
            net.privevo.reader.adapter.BindingAdaptersKt.bindAspectRatioGrid(this.bookImageView, coverImageAspectRatio);
            net.privevo.reader.adapter.BindingAdaptersKt.bindRoundedCornerImageFromUrl(this.bookImageView, coverImageUrl);
            net.privevo.reader.adapter.BindingAdaptersKt.bindAspectRatioGrid(this.mboundView0, coverImageAspectRatio);
        }
        // 0x14 means gridSpanCount changed or a full invalidation; only the root view is passed to
        // gridItemWidth.
        if ((dirtyFlags & 0x14L) != 0) {

            net.privevo.reader.adapter.BindingAdaptersKt.gridItemWidth(this.mboundView0, gridSpanCount);
        }
        // 0x18 means the listener changed or a full invalidation. The listener goes to the Button
        // in slot 4, not to the root.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView4.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coverImage
        flag 1 (0x2L): collection
        flag 2 (0x4L): gridSpanCount
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
