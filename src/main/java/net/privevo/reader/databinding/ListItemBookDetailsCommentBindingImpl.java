/*
 * Fills a review card from a Review and wires the options button's click listener. setReview and
 * setClickListener each set one dirty bit and request a rebind. executeBindings consumes the bits:
 * a new review updates the rating, title line, comment text and options-button visibility, and a
 * new listener updates the click listener. Nothing is observed, so edits inside an already set
 * Review show only after setReview or invalidateAll runs again.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class ListItemBookDetailsCommentBindingImpl extends ListItemBookDetailsCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // ratingTitle is placed through this id map rather than a binding tag and lands in slot 5;
        // the other views are found by their tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratingTitle, 5);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemBookDetailsCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the tagged views at 0 to 4 plus ratingTitle at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemBookDetailsCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this row has no observable fields, which is why the
        // switch in onFieldChange is empty.
        super(bindingComponent, root, 0
            , (android.widget.RatingBar) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.bookRatingBar.setTag(null);
        this.commentOptionsMenu.setTag(null);
        this.commentTextView.setTag(null);
        // The root card has no public field in the base class, so it is kept here to clear its
        // tag.
        mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 matches both the 0x5 and 0x6 masks, so a full pass rebinds the review and the
            // listener.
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
        // Two variables are accepted; any other id leaves the state untouched and returns false.
        if (BR.review == variableId) {
            setReview((net.privevo.reader.data.model.Review) variable);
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
    public void setReview(@Nullable net.privevo.reader.data.model.Review Review) {
        this.mReview = Review;
        synchronized(this) {
            // Bit 0x1 pairs with the invalidate bit in mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.review);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 pairs with the invalidate bit in mask 0x6, so a new listener does not
            // re-read the review.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            // The flags are read and cleared under the lock, so bits set by a concurrent setter
            // lead to another pass instead of being wiped mid-run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.data.model.Review review = mReview;
        boolean reviewOwnCommentBooleanTrue = false;
        boolean reviewOwnCommentBooleanTrue0 = false;
        boolean reviewOwnCommentBooleanFalse = false;
        java.lang.Boolean reviewOwnComment = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String reviewAuthor = null;
        java.lang.Integer reviewRatingValue = null;
        int reviewRating = 0;
        java.lang.String reviewText = null;
        java.lang.String authorToCommentCreationDateCommentDateAuthorReviewAuthorTo = null;
        java.util.Date reviewDate = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null review leaves every read value null, so the views get a rating of 0, null
                // texts and a visibility flag of true.
                if (review != null) {
                    // read review.getAuthor()
                    reviewAuthor = review.getAuthor();
                    // read review.getOwnComment()
                    reviewOwnComment = review.getOwnComment();
                    // read review.getDate()
                    reviewDate = review.getDate();
                    // read review.getRating()
                    reviewRatingValue = review.getRating();
                    // read review.getText()
                    reviewText = review.getText();
                }


                    if (reviewAuthor != null) {
                        // read review.getAuthor() + " - "
                        reviewAuthor = reviewAuthor + " - ";
                    }


                    // read safeUnbox(review.getOwnComment())
                    reviewOwnCommentBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(reviewOwnComment);


                    // read DateTransform.getDateString(review.getDate())
                    java.lang.String commentDate = net.privevo.reader.data.DateTransform.getDateString(reviewDate);


                    // read safeUnbox(review.getRating())
                    reviewRating = androidx.databinding.ViewDataBinding.safeUnbox(reviewRatingValue);


                    // read !safeUnbox(review.getOwnComment())
                    reviewOwnCommentBooleanTrue = !reviewOwnCommentBooleanFalse;


                    // The title is the author, then " - ", then the date string. With no author
                    // the title text is set to null and the date is dropped too.
                    if (reviewAuthor != null) {
                        // read (review.getAuthor() + " - ") +
                        //    DateTransform.getDateString(review.getDate())
                        authorToCommentCreationDateCommentDateAuthorReviewAuthorTo = reviewAuthor.concat(commentDate);
                    }


                    // read safeUnbox(!safeUnbox(review.getOwnComment()))
                    reviewOwnCommentBooleanTrue0 = androidx.databinding.ViewDataBinding.safeUnbox(reviewOwnCommentBooleanTrue);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.bookRatingBar, reviewRating);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.commentOptionsMenu, reviewOwnCommentBooleanTrue0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTextView, reviewText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, authorToCommentCreationDateCommentDateAuthorReviewAuthorTo);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs on bit 0x2 or a full invalidate, independent of review changes.
            this.commentOptionsMenu.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): review
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
