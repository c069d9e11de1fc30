/*
 * Concrete binding for the review summary header. It maps the inflated views into a 17-slot array,
 * keeps two of them as included child bindings, and pushes Ratings and own Review values into the
 * views. Setters set bits in mDirtyFlags, notify observers and request a rebind, and child change
 * callbacks set bits too. executeBindings then takes and clears those bits and updates only the
 * views whose bits are set before letting both children bind. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also reach into the two children so the header and its included layouts
 * stay in step.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Map;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.Ratings;
import net.privevo.reader.data.model.Review;

public class ItemReviewsTopBindingImpl extends ItemReviewsTopBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds two included layouts: rating_buttons lands in slot 12 and
        // list_item_comment in slot 13, which is where the constructor reads ratingButtons and
        // ownCommentView from.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(
            0, new String[] {"rating_buttons", "list_item_comment"},
            new int[] {12, 13},
            new int[] {R.layout.rating_buttons,
                R.layout.list_item_comment});
        // Views found only by id get slots 14 to 16; they are stored but never bound, so the
        // constructor leaves their tags untouched.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 14);
        sViewsWithIds.put(R.id.separator, 15);
        sViewsWithIds.put(R.id.barrier, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slots 3 to 7 hold one bar per star level, from five stars in mboundView3 down to one star in
     * mboundView7, as executeBindings assigns them.
     */
    @NonNull
    private final ProgressBar mboundView3;
    @NonNull
    private final ProgressBar mboundView4;
    @NonNull
    private final ProgressBar mboundView5;
    @NonNull
    private final ProgressBar mboundView6;
    @NonNull
    private final ProgressBar mboundView7;
    @NonNull
    private final TextView mboundView8;

    public ItemReviewsTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemReviewsTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 is the number of observed local fields, the two child bindings, numbered
        // 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RatingBar) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (net.privevo.reader.databinding.ListItemCommentBinding) bindings[13]
            , (android.widget.GridLayout) bindings[2]
            , (net.privevo.reader.databinding.RatingButtonsBinding) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // Each bound view's tag is reset to null once mapBindings has used it to place the view in
        // the array.
        this.averageRatingBar.setTag(null);
        this.averageRatingTextView.setTag(null);
        this.commentCountTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Registers the included binding as a child of this one, so its changes are reported to
        // onFieldChange.
        setContainedBinding(this.ownCommentView);
        this.ratingBreakdown.setTag(null);
        setContainedBinding(this.ratingButtons);
        this.separator2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only the 'all' bit, which both masks in
                // executeBindings include, so every view is rebound on the next pass.
                mDirtyFlags = 0x10L;
        }
        ratingButtons.invalidateAll();
        ownCommentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ratingButtons.hasPendingBindings()) {
            return true;
        }
        if (ownCommentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id; an id for neither variable leaves state untouched and returns
        // false.
        if (BR.ratings == variableId) {
            setRatings((net.privevo.reader.data.model.Ratings) variable);
        }
        else if (BR.ownReview == variableId) {
            setOwnReview((net.privevo.reader.data.model.Review) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRatings(@Nullable Ratings Ratings) {
        this.mRatings = Ratings;
        synchronized(this) {
            // Bit 0x4 marks ratings dirty; it is OR-ed in so a pending own-review change or full
            // refresh is kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ratings);
        super.requestRebind();
    }
    @Override
    public void setOwnReview(@Nullable Review OwnReview) {
        this.mOwnReview = OwnReview;
        synchronized(this) {
            // Bit 0x8 marks the own review dirty, which only the 0x18 mask in executeBindings
            // tests.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ownReview);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both included layouts observe the same lifecycle as the header.
        ratingButtons.setLifecycleOwner(lifecycleOwner);
        ownCommentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is ratingButtons and 1 is ownCommentView; any other id is reported
                // as unhandled.
                return onChangeRatingButtons((net.privevo.reader.databinding.RatingButtonsBinding) object, fieldId);
            case 1 :
                return onChangeOwnCommentView((net.privevo.reader.databinding.ListItemCommentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRatingButtons(net.privevo.reader.databinding.RatingButtonsBinding ratingButtons, int fieldId) {
        // Only a whole-object change (BR._all) of the child sets bit 0x1; any narrower field id
        // returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOwnCommentView(net.privevo.reader.databinding.ListItemCommentBinding ownCommentView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called while binding
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float ratingsAverage = 0f;
        Ratings ratings = mRatings;
        Review ownReview = mOwnReview;
        int ratingsVisibility = 0;
        int ratingsCount = 0;
        String ratingsCountText = null;
        String commentsCountText = null;
        int breakdown1 = 0;
        int breakdown2 = 0;
        int breakdown3 = 0;
        int breakdown4 = 0;
        int breakdown5 = 0;

        // 0x14 is the ratings bit or the 'all' bit; setRatings alone leaves 0x4, and 0x4 & 0x14 =
        // 0x4, so this block runs, while setOwnReview alone gives 0x8 & 0x14 = 0 and skips it.
        if ((dirtyFlags & 0x14L) != 0) {
            int ratingsCommentsCount = 0;
            Map<Integer, Integer> ratingsBreakdown = null;
            // With null ratings the average, counts and breakdown keep their defaults of 0, 0 and
            // null.
            if (ratings != null) {
                // read ratings.average
                ratingsAverage = ratings.getAverage();
                // read ratings.commentsCount
                ratingsCommentsCount = ratings.getCommentsCount();
                // read ratings.breakdown
                ratingsBreakdown = ratings.getBreakdown();
                // read ratings.count
                ratingsCount = ratings.getCount();
            }
            // read ratings == null
            boolean ratingsIsNull = (ratings) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(ratingsIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            commentCountTextView.getResources().getQuantityString(R.plurals.number_of_comments, ratingsCommentsCount, ratingsCommentsCount);
            // The plural form is chosen by the count and the count is also the format argument, so
            // a count of 1 and a count of 5 can pick different strings.
            commentsCountText = commentCountTextView.getResources().getQuantityString(R.plurals.number_of_comments, ratingsCommentsCount, ratingsCommentsCount);
            mboundView8.getResources().getQuantityString(R.plurals.number_of_ratings, ratingsCount, ratingsCount);
            ratingsCountText = mboundView8.getResources().getQuantityString(R.plurals.number_of_ratings, ratingsCount, ratingsCount);
            // the rating views stay invisible while no ratings are set
            if (ratingsIsNull) {
                ratingsVisibility = View.INVISIBLE;
            }

            Integer value4 = null;
            Integer value3 = null;
            Integer value2 = null;
            Integer value1 = null;
            Integer value = null;
            // Keys 1 to 5 are star levels; a key missing from the map yields null.
            if (ratingsBreakdown != null) {
                // read breakdown.get(4)
                value4 = ratingsBreakdown.get(4);
                // read breakdown.get(3)
                value3 = ratingsBreakdown.get(3);
                // read breakdown.get(2)
                value2 = ratingsBreakdown.get(2);
                // read breakdown.get(1)
                value1 = ratingsBreakdown.get(1);
                // read breakdown.get(5)
                value = ratingsBreakdown.get(5);
            }
            // safeUnbox turns a null Integer into 0, so a star level absent from the map, or no
            // map at all, shows an empty bar.
            breakdown4 = ViewDataBinding.safeUnbox(value4);
            breakdown3 = ViewDataBinding.safeUnbox(value3);
            breakdown2 = ViewDataBinding.safeUnbox(value2);
            breakdown1 = ViewDataBinding.safeUnbox(value1);
            breakdown5 = ViewDataBinding.safeUnbox(value);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.averageRatingBar, ratingsAverage);
            this.averageRatingBar.setVisibility(ratingsVisibility);
            this.averageRatingTextView.setVisibility(ratingsVisibility);
            // The average also goes to the app's bindRating adapter for the text view.
            BindingAdaptersKt.bindRating(this.averageRatingTextView, ratingsAverage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountTextView, commentsCountText);
            this.commentCountTextView.setVisibility(ratingsVisibility);
            // Each bar's maximum is the total count and its progress is that star level's count;
            // for count 10 and breakdown {5: 6, 1: 4}, mboundView3 shows 6 of 10, mboundView7 4 of
            // 10, the middle three 0.
            this.mboundView3.setMax(ratingsCount);
            this.mboundView3.setProgress(breakdown5);
            this.mboundView4.setMax(ratingsCount);
            this.mboundView4.setProgress(breakdown4);
            this.mboundView5.setMax(ratingsCount);
            this.mboundView5.setProgress(breakdown3);
            this.mboundView6.setMax(ratingsCount);
            this.mboundView6.setProgress(breakdown2);
            this.mboundView7.setMax(ratingsCount);
            this.mboundView7.setProgress(breakdown1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, ratingsCountText);
            this.mboundView8.setVisibility(ratingsVisibility);
            this.ratingBreakdown.setVisibility(ratingsVisibility);
            this.separator2.setVisibility(ratingsVisibility);
        }
        // 0x18 is the own-review bit or the 'all' bit; the same review goes to both the comment
        // child and the rating buttons child.
        if ((dirtyFlags & 0x18L) != 0) {
            this.ownCommentView.setReview(ownReview);
            this.ratingButtons.setOwnReview(ownReview);
        }
        // Children bind after receiving the new review, so they show it in this same pass.
        executeBindingsOn(ratingButtons);
        executeBindingsOn(ownCommentView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ratingButtons
        flag 1 (0x2L): ownCommentView
        flag 2 (0x4L): ratings
        flag 3 (0x8L): ownReview
        flag 4 (0x10L): all
        flag 5 (0x20L): ratings != null
        flag 6 (0x40L): ratings == null
    flag mapping end*/
}
