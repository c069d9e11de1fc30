/*
 * Binds a Review and a click listener onto a card row. setReview sets bit 0x1, setClickListener
 * sets 0x2 and invalidateAll sets 0x4, and executeBindings reads and clears these bits under the
 * lock. A review change rewrites the rating, the value passed to setIsVisible for the options
 * button, the comment text and the "author - date" title. A listener change only rewires the
 * options button.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.privevo.reader.BR;

public class ListItemCommentBindingImpl extends ListItemCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ratingTitle carries no expression, so it is found by id and placed in slot 5.
        sViewsWithIds.put(net.privevo.reader.R.id.ratingTitle, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    public ListItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the CardView root at 0, the bound views at 1 to 4, and ratingTitle at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; slots 1, 3, 4, 5 and 2 follow the
        // parent constructor's parameter order.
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
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all bit; the masks 0x5 and 0x6 both contain it, so every view is
                // written on the first pass.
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
        // An unknown id returns false; a value of the wrong type throws ClassCastException.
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
            // Bit 0x1 recomputes everything that derives from the review.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.review);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 only affects the options button's listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so bits from a concurrent setter carry over to the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // review
        net.privevo.reader.data.model.Review review = mReview;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // review.getAuthor()
        java.lang.String reviewAuthor = null;
        // review.getOwnComment()
        java.lang.Boolean reviewOwnComment = null;
        // review.getDate()
        java.util.Date reviewDate = null;
        // review.getRating()
        java.lang.Integer reviewRating = null;
        // review.getText()
        java.lang.String reviewText = null;
        // review.getAuthor() + " - "
        java.lang.String reviewAuthorWithSeparator = null;
        // review.getAuthor() + " - " + DateTransform.getDateString(review.getDate())
        java.lang.String reviewAuthorReviewAuthor = null;
        // safeUnbox(review.getOwnComment())
        boolean design = false;
        // DateTransform.getDateString(review.getDate())
        java.lang.String dateTransformGetDateString = null;
        // safeUnbox(review.getRating())
        int reviewRatingViewDataBindingSafeUnbox = 0;
        // !design
        boolean designNot = false;
        // safeUnbox(!design)
        boolean designViewDataBindingSafeUnbox = false;

        // 0x5 is the review bit plus the all bit. With a null review, every read value stays null,
        // and the unboxing below turns those into false and 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (review != null) {
                    // read review.getAuthor()
                    reviewAuthor = review.getAuthor();
                    // read review.getOwnComment()
                    reviewOwnComment = review.getOwnComment();
                    // read review.getDate()
                    reviewDate = review.getDate();
                    // read review.getRating()
                    reviewRating = review.getRating();
                    // read review.getText()
                    reviewText = review.getText();
                }

                // The title is only built when the author is non-null; otherwise it stays null
                // whatever the date is.
                if (reviewAuthor != null) {
                    // read review.getAuthor() + " - "
                    reviewAuthorWithSeparator = reviewAuthor.concat(" - ");
                }
                // read safeUnbox(review.getOwnComment())
                design = androidx.databinding.ViewDataBinding.safeUnbox(reviewOwnComment);
                // read DateTransform.getDateString(review.getDate())
                dateTransformGetDateString = net.privevo.reader.data.DateTransform.getDateString(reviewDate);
                // read safeUnbox(review.getRating())
                reviewRatingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(reviewRating);
                // read !design
                designNot = !design;
                // Example: author A with date string D gives "A - D".
                if (reviewAuthorWithSeparator != null) {
                    // read review.getAuthor() + " - " + DateTransform.getDateString(review.getDate())
                    reviewAuthorReviewAuthor = reviewAuthorWithSeparator.concat(dateTransformGetDateString);
                }
                // read safeUnbox(!design)
                designViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(designNot);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // setIsVisible receives the negation of ownComment. Example: if ownComment is null,
            // design is false and true is passed.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.bookRatingBar, reviewRatingViewDataBindingSafeUnbox);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.commentOptionsMenu, designViewDataBindingSafeUnbox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTextView, reviewText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, reviewAuthorReviewAuthor);
        }
        // 0x6 is the listener bit 0x2 plus the all bit; a null listener replaces any earlier one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.commentOptionsMenu.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
