/*
 * Fills a review card: the rating bar from the review's rating, the comment text from its text,
 * and a title made of the author, a dash and the formatted date. setReview stores the review, sets
 * bit 0x1, notifies under id 9 and requests a rebind. executeBindings then reads the review's
 * fields once per pass, derives the title and the rating, and writes all three views. The root
 * CardView and the three bound views have their marker tags cleared at construction.
 */
package net.privevo.reader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

public class ListItemBookInfoCommentBindingImpl extends ListItemBookInfoCommentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ratingTitle is mapped by id. The rating bar, title and comment are in slots 1 to 3
        // through their expression tags.
        sViewsWithIds.put(R.id.ratingTitle, 4);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemBookInfoCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the CardView root at 0, the rating bar at 1, the title at 2, the comment at
        // 3 and ratingTitle at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemBookInfoCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RatingBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.bookRatingBar.setTag(null);
        this.commentTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind flag and lies inside mask 0x5. After invalidation all
                // three views are written, even with no review set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 9 goes to setReview and id 54 goes to setClickListener. Any other id returns false.
        if (9 == variableId) {
            setReview((net.privevo.reader.data.model.Review) variable);
        }
        else if (54 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReview(net.privevo.reader.data.model.Review Review) {
        this.mReview = Review;
        synchronized(this) {
            // Bit 0x1 lies inside mask 0x5, so a new review rewrites the rating, comment and title
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so a setReview during this pass is
            // picked up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.data.model.Review review = mReview;
        java.lang.String reviewAuthor = null;
        java.util.Date reviewDate = null;
        int reviewRating = 0;
        java.lang.String reviewAuthorStringNull = null;
        java.lang.String reviewDateString = null;
        java.lang.String reviewText = null;
        java.lang.Integer reviewRatingJavaLangObjectNull = null;

        // Mask 0x5 covers a review change (0x1) and full invalidation (0x4). Flags of 0 skip both
        // the reads and the writes.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null review, the author, date, rating and text all stay null, and the
                // later steps work from those nulls.
                if (review != null) {
                    // read review.author
                    reviewAuthor = review.getAuthor();
                    // read review.date
                    reviewDate = review.getDate();
                    // read review.rating
                    reviewRatingJavaLangObjectNull = review.getRating();
                    // read review.text
                    reviewText = review.getText();
                }


                // read review.author != null
                boolean reviewAuthorJavaLangObjectNull = false;
                // read review.author != null ? review.author + " - " : null
                java.lang.String reviewAuthorStringNullreviewAuthorStringNull = null;

                reviewAuthorJavaLangObjectNull = (reviewAuthor) != (null);
                if (reviewAuthorJavaLangObjectNull) {




                    // An author of "reader" gives "reader - ", the prefix the date is appended to
                    // below.
                    reviewAuthorStringNullreviewAuthorStringNull = (reviewAuthor) + (" - ");
                }

                // Runs on every pass the mask admits, even when reviewDate is null. The result is
                // used only in the title.
                reviewDateString = net.privevo.reader.data.DateTransform.getDateString(reviewDate);

                // A null rating becomes 0, so a review without a rating shows an empty bar. A
                // rating of 4 gives 4.
                reviewRating = androidx.databinding.ViewDataBinding.safeUnbox(reviewRatingJavaLangObjectNull);

                // the title stays null when the review has no author
                if (reviewAuthorStringNullreviewAuthorStringNull != null) {
                    reviewAuthorStringNull = reviewAuthorStringNullreviewAuthorStringNull.concat(reviewDateString);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The int rating is widened to the float that the rating bar takes, so 4 becomes 4.0.
            RatingBarBindingAdapter.setRating(this.bookRatingBar, reviewRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTextView, reviewText);
            // The title is "author - date" when an author exists, and null otherwise.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, reviewAuthorStringNull);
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
