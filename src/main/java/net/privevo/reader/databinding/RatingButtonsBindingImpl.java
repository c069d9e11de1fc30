/*
 * Turns a nullable Review into the rating_buttons views: the star rating, the rate button label
 * and the comment button label. Setters and invalidateAll only record bits in mDirtyFlags and
 * request a rebind. Later, executeBindings takes and clears those bits under the lock. When bit
 * 0x1 (review changed) or 0x2 (everything invalid) is set, it recomputes all three values from the
 * review and pushes them to the views. Derived bits such as 0x40 exist only in the local copy and
 * steer which sub-expressions get evaluated.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class RatingButtonsBindingImpl extends RatingButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, because every view here carries a
        // binding expression and mapBindings finds it through its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RatingButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root plus the three bound views, in the index
        // order the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RatingButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched. Index 1 is the rate
        // button, 2 the rating bar and 3 the comment button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.RatingBar) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        // The tags are cleared once each view is held in a field, so they no longer mark binding
        // slots.
        this.commentButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ownRatingBar.setTag(null);
        this.rateButton.setTag(null);
        // Stores this binding on the root so a later bind(view) can return it instead of mapping
        // the views again.
        setRootTag(root);
        // Marks everything dirty so the first pass draws the null-review state: Rate, WriteComment
        // and zero stars.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It replaces any partial flags, since a full pass
                // covers them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so a caller that sets variables generically can tell this
        // layout does not declare them.
        if (BR.ownReview == variableId) {
            setOwnReview((net.privevo.reader.data.model.Review) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOwnReview(@Nullable net.privevo.reader.data.model.Review OwnReview) {
        this.mOwnReview = OwnReview;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags.
            // A change made during a pass is therefore not lost; it waits for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the ownReview property are told now, while the view update is only
        // scheduled here.
        notifyPropertyChanged(BR.ownReview);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing the flags lets setters keep running; anything they set
            // after this point triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.data.model.Review ownReview = mOwnReview;
        java.lang.String ownReviewText = null;
        java.lang.Integer ownReviewRating = null;
        boolean ownReviewIsNull = false;
        boolean ownReviewTextIsNull = false;
        int ownReviewRatingUnboxed = 0;
        java.lang.String rateButtonText = null;
        boolean ownReviewTextIsEmpty = false;
        boolean commentTextIsEmpty = false;
        java.lang.String commentButtonText = null;

        // Bit 0x1 or 0x2 means the review changed or everything is invalid, and either way all
        // three outputs are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (ownReview != null) {
                    // read ownReview.text
                    ownReviewText = ownReview.getText();
                    // read ownReview.rating
                    ownReviewRating = ownReview.getRating();
                }

                // read ownReview == null
                ownReviewIsNull = (ownReview) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(ownReviewIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read ownReview.text == null
                ownReviewTextIsNull = (ownReviewText) == (null);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ownReview.rating)
                ownReviewRatingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ownReviewRating);
                // read (ownReview == null) ? (R.string.Rate) : (R.string.ChangeRating)
                rateButtonText = rateButton.getResources().getString((ownReviewIsNull) ? (R.string.Rate) : (R.string.ChangeRating));
            if((dirtyFlags & 0x3L) != 0) {
                if(ownReviewTextIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Bit 0x40 was set above only when the text is not null, so calling isEmpty here cannot
        // fail.
        if ((dirtyFlags & 0x40L) != 0) {
                if (ownReviewText != null) {
                    // read ownReview.text.isEmpty()
                    ownReviewTextIsEmpty = ownReviewText.isEmpty();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read (ownReview.text == null) ? (true) : (ownReview.text.isEmpty())
                commentTextIsEmpty = (ownReviewTextIsNull) ? (true) : (ownReviewTextIsEmpty);
            if((dirtyFlags & 0x3L) != 0) {
                if(commentTextIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (commentTextIsEmpty) ? (R.string.WriteComment) : (R.string.EditComment)
                commentButtonText = commentButton.getResources().getString((commentTextIsEmpty) ? (R.string.WriteComment) : (R.string.EditComment));
        }
        // The same mask guards the writes, so the views are only touched in a pass that recomputed
        // their values.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.commentButton, commentButtonText);
            RatingBarBindingAdapter.setRating(this.ownRatingBar, ownReviewRatingUnboxed);
            TextViewBindingAdapter.setText(this.rateButton, rateButtonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ownReview
        flag 1 (0x2L): null
        flag 2 (0x4L): ((ownReview.text == null) ? (true) : (ownReview.text.isEmpty())) ? (R.string.WriteComment) : (R.string.EditComment)
        flag 3 (0x8L): ((ownReview.text == null) ? (true) : (ownReview.text.isEmpty())) ? (R.string.WriteComment) : (R.string.EditComment)
        flag 4 (0x10L): (ownReview == null) ? (R.string.Rate) : (R.string.ChangeRating)
        flag 5 (0x20L): (ownReview == null) ? (R.string.Rate) : (R.string.ChangeRating)
        flag 6 (0x40L): (ownReview.text == null) ? (true) : (ownReview.text.isEmpty())
        flag 7 (0x80L): (ownReview.text == null) ? (true) : (ownReview.text.isEmpty())
    flag mapping end*/
}
