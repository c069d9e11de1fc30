/*
 * Keeps the rating dialog views in step with four plain variables. Each setter stores its value,
 * sets one bit in mDirtyFlags (0x1 rateIsEdited, 0x2 editedRate, 0x4 requestState, 0x8 ownReview,
 * with 0x10 from invalidateAll standing for everything) and requests a rebind. executeBindings
 * then takes and clears the bits and recomputes only the outputs that depend on them. Nothing is
 * observed, so a change inside a RequestState or Review that is already set reaches the views only
 * when its setter is called again or everything is invalidated.
 */
package net.privevo.reader.databinding;

import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.data.model.Review;

public class RateDialogBindingImpl extends RateDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title and cancel button have ids but no binding expressions, so mapBindings finds
        // them by id and stores them at indexes 5 and 6.
        sViewsWithIds.put(R.id.titleTextView, 5);
        sViewsWithIds.put(R.id.cancelButton, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because none of the four variables is observable. The mapped array
        // holds seven views, indexes 0 to 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.RatingBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.doneButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The progress bar is bound but not exposed by the base class, so this field is the
        // binding's only handle on it.
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.ownRatingBar.setTag(null);
        this.tapToRateTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x1a, 0x15, 0x14), so a
                // full refresh recomputes every output.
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
            // Each value must match its setter's type. rateIsEdited is unboxed from Boolean and
            // needs a non-null value; the other three accept null. Unknown ids return false and
            // change nothing.
            if (BR.rateIsEdited == variableId) {
                setRateIsEdited((java.lang.Boolean) variable);
            }
            else if (BR.editedRate == variableId) {
                setEditedRate((java.lang.Integer) variable);
            }
            else if (BR.requestState == variableId) {
                setRequestState((net.privevo.reader.data.model.RequestState) variable);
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
    public void setRateIsEdited(boolean RateIsEdited) {
        this.mRateIsEdited = RateIsEdited;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rateIsEdited);
        super.requestRebind();
    }
    @Override
    public void setEditedRate(@Nullable java.lang.Integer EditedRate) {
        this.mEditedRate = EditedRate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.editedRate);
        super.requestRebind();
    }
    @Override
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setOwnReview(@Nullable net.privevo.reader.data.model.Review OwnReview) {
        this.mOwnReview = OwnReview;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ownReview);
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
            mDirtyFlags = 0;
        }
        boolean rateIsEdited = mRateIsEdited;
        java.lang.Integer editedRate = mEditedRate;
        RequestState requestState = mRequestState;
        Review ownReview = mOwnReview;
        java.lang.String tapToRateText = null;
        int ownRatingBarRating = 0;
        int progressVisibility = 0;
        int ratingVisibility = 0;
        java.lang.Integer ownReviewRating = null;
        boolean editedRateNotNull = false;
        boolean editedRateNull = false;
        boolean requestStatePending = false;
        boolean requestStateNotPending = false;
        boolean noRating = false;
        boolean doneButtonEnabled = false;

        // The rating bar and its hint depend on editedRate and ownReview. Of the bits set here,
        // 0x20 and 0x100 appear only when editedRate is null, and they gate the own-review read
        // below.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read editedRate != null
                editedRateNotNull = (editedRate != null);
                // read editedRate == null
                editedRateNull = (editedRate == null);
            if((dirtyFlags & 0x1aL) != 0) {
                if(editedRateNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(editedRateNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Pending is also read when only rateIsEdited changed, because the done button depends on
        // both. A null requestState leaves pending false.
        if ((dirtyFlags & 0x15L) != 0) {



                if (requestState != null) {
                    // read requestState.getPending()
                    requestStatePending = requestState.getPending();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(requestStatePending) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
            // Example: pending true shows the progress bar and makes the rating bar and hint
            // INVISIBLE, so they keep their space; pending false hides the progress bar with GONE.
            if ((dirtyFlags & 0x14L) != 0) {

                // read requestState.getPending() ? View.VISIBLE : View.GONE
                progressVisibility = ((requestStatePending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read requestState.getPending() ? View.INVISIBLE : View.VISIBLE
                ratingVisibility = ((requestStatePending) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }

                // read !requestState.getPending()
                requestStateNotPending = !requestStatePending;
            if((dirtyFlags & 0x15L) != 0) {
                if(requestStateNotPending) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // The own review's rating is read only when editedRate is null, because an edited rate
        // takes its place.
        if ((dirtyFlags & 0x120L) != 0) {



                if (ownReview != null) {
                    // read ownReview.getRating()
                    ownReviewRating = ownReview.getRating();
                }

                // neither an edited nor an own rating exists yet
                noRating = ((dirtyFlags & 0x100L) != 0) && (ownReviewRating == null);
        }
        // Example: editedRate null with an own rating of 4 gives 4 stars and TapToChangeRating.
        // editedRate 3 gives 3 stars whatever the review holds. With both missing, or a review
        // whose rating is null, the result is 0 stars and TapToRate.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read editedRate ?: ownReview.getRating()
                if (!editedRateNotNull) {
                    editedRate = ownReviewRating;
                }
                if (!editedRateNull) {
                    noRating = false;
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(noRating) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read safeUnbox(editedRate ?: ownReview.getRating())
                ownRatingBarRating = androidx.databinding.ViewDataBinding.safeUnbox(editedRate);

                // read R.string.TapToRate : R.string.TapToChangeRating
                tapToRateText = tapToRateTextView.getResources().getString(noRating ? R.string.TapToRate : R.string.TapToChangeRating);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // read !requestState.getPending() ? rateIsEdited : false
                doneButtonEnabled = ((requestStateNotPending) ? (rateIsEdited) : (false));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.doneButton.setEnabled(doneButtonEnabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setVisibility(progressVisibility);
            this.ownRatingBar.setVisibility(ratingVisibility);
            this.tapToRateTextView.setVisibility(ratingVisibility);
        }
        // The bar and the hint are written together, so the hint text always matches the rating
        // the bar shows.
        if ((dirtyFlags & 0x1aL) != 0) {

            RatingBarBindingAdapter.setRating(this.ownRatingBar, ownRatingBarRating);
            TextViewBindingAdapter.setText(this.tapToRateTextView, tapToRateText);
        }
    }
}
