/*
 * Displays a book's ratings and written reviews. A header holds the user's own star bar, the
 * book's average, a five-row star histogram and the user's own comment, above a list of the
 * reviews that have text. onCreate resolves the book from BookPool by the identifier extra, shows
 * a loading overlay and requests the review list with this activity as the ReviewListListener.
 * onReviewListCompleted stores the list in mReviews and rebuilds the header and the adapter from
 * it. Rating with the bar and deleting change mReviews and then call onReviewListCompleted again
 * to redraw, and onResume re-reads the cached list. A load error ends the activity.
 */
package net.privevo.reader.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookPool;
import net.privevo.core.bridge.Review;
import net.privevo.core.bridge.ReviewList;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.adapters.CommentsArrayAdapter;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.views.dialogs.PrivevoDialog;

/**
 * Activity to browse and rate comments.
 */
public class CommentsActivity extends NavigationActivity implements ReviewList.ReviewListListener {

    /**
     * Extra key for the book identifier. start writes it, and getSupportParentActivityIntent
     * passes it on to BookInfoActivity.
     */
    static final String BUNDLE_KEY_STABLE_ID = "stableID";
    private RatingBar mAvgRatingBar;
    private RatingBar mRatingBar;
    private TextView mInfoTextView;
    private TextView mRatingCountTextView;
    private View mLoadingView;
    private View mHeaderView;

    private ReviewList mReviews;
    private Book mBook;

    private CommentsArrayAdapter mCommentsAdapter;
    private ListView mListView;

    /**
     * Default ctor.
     */
    public CommentsActivity() {
        super("Comments/Ratings");
    }

    /*
     * (non-Javadoc)
     * @see net.privevo.reader.activities.NavigationActivity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settings, menu);
        return true;
    }

    /*
     * (non-Javadoc)
     * @see net.privevo.reader.activities.NavigationActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view);
        mListView = (ListView) findViewById(R.id.listView);
        mListView.setBackgroundColor(Color.WHITE);

        mHeaderView = getLayoutInflater().inflate(R.layout.header_comments, null);
        // The header is made visible at the end of onReviewListCompleted. Its rating bar therefore
        // can't be touched before mReviews has been set.
        mHeaderView.setVisibility(View.GONE); // shown after load

        mLoadingView = getLayoutInflater().inflate(R.layout.loading_screen_general, null);

        // The header is added before setAdapter below, which older ListView versions require.
        mListView.addHeaderView(mHeaderView);

        disableOverscroll();

        mCommentsAdapter = new CommentsArrayAdapter(this);
        mListView.setAdapter(mCommentsAdapter);
        mListView.setDividerHeight(0);

        // This relies on the book being available from BookPool's cache under the identifier that
        // start put into the intent.
        mBook = BookPool.getCached(getIntent().getExtras().getString(BUNDLE_KEY_STABLE_ID));
        setupToolbar(mBook.getTitle(), mBook.getAuthorString());
        mInfoTextView = (TextView) mHeaderView.findViewById(R.id.infoTextView);
        mRatingCountTextView = (TextView) mHeaderView.findViewById(R.id.ratingCountTextView);
        mAvgRatingBar = (RatingBar) mHeaderView.findViewById(R.id.avgRatingBar);
        mRatingBar = (RatingBar) mHeaderView.findViewById(R.id.ratingBar);
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // fromUser is false for the programmatic setRating calls in this class. Those
                // calls skip the review logic but still update the info text below.
                if (fromUser) {
                    // An anonymous user is asked to log in and the bar is reset to 0. That reset
                    // calls this listener again with fromUser false, which shows the TapToRate
                    // text.
                    if (UserAccount.isAnonymous()) {
                        PrivevoDialog.popLoginPlsWithMessage(CommentsActivity.this, R.string.rateAndCommentNow, mTagManagerScreenName);
                        mRatingBar.setRating(0);
                        return;
                    }

                    Review review = mReviews.getReviewBy(UserAccount.getId());
                    if (review == null) {
                        // Without an existing review, a rating below one star creates nothing.
                        if (rating < 1) {
                            return;
                        }
                        review = new Review(mBook, UserAccount.getNickname(), rating, new Date());
                    } else {
                        // An existing review can't drop below one star here; removing it goes
                        // through deleteReview.
                        if (rating < 1) {
                            rating = 1;
                            mRatingBar.setRating(rating);
                        }
                        // The new review keeps the existing text and replaces only the rating and
                        // the date.
                        review = new Review(mBook, UserAccount.getNickname(), review.getText(), rating, new Date());
                    }
                    // The change is applied locally and redrawn through onReviewListCompleted, the
                    // same path as a fresh load.
                    mReviews.add(review);
                    PrivevoTagManager.bookRated(CommentsActivity.this, mBook);
                    showToast(R.string.Thanks, Toast.LENGTH_SHORT);
                    onReviewListCompleted(mReviews);
                }

                int[] infoTextIds = {
                        R.string.TapToRate, R.string.Rating1, R.string.Rating2, R.string.Rating3, R.string.Rating4, R.string.Rating5
                };
                // The rating is truncated and used as an index. 0 gives TapToRate, 3.5 gives
                // Rating3 and 5 gives Rating5; the modulo keeps any larger value inside the six
                // entries.
                mInfoTextView.setText(infoTextIds[(int) rating % infoTextIds.length]);
            }
        });

        setStatsHeader(mBook.getRatingsCount(), mBook.getCommentsCount());
        mAvgRatingBar.setRating(mBook.getAverageRating());

        ((TextView) mHeaderView.findViewById(R.id.Stars5TextView)).setText("5 " + getString(R.string.Stars));
        ((TextView) mHeaderView.findViewById(R.id.Stars4TextView)).setText("4 " + getString(R.string.Stars));
        ((TextView) mHeaderView.findViewById(R.id.Stars3TextView)).setText("3 " + getString(R.string.Stars));
        ((TextView) mHeaderView.findViewById(R.id.Stars2TextView)).setText("2 " + getString(R.string.Stars));
        ((TextView) mHeaderView.findViewById(R.id.Stars1TextView)).setText("1 " + getString(R.string.Stars));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        // The result comes back through onReviewListCompleted, or through onReviewListError, which
        // closes the activity.
        ReviewList.getReviewList(mBook, this);
        addContentView(mLoadingView, params);
        setupBottomNavigation((BottomNavigationView)findViewById(R.id.navigation_bottom));
    }

    /**
     * Only the ratings count is displayed.
     */
    private void setStatsHeader(int ratingsCount, int commentsCount) {
        mRatingCountTextView.setText("" + ratingsCount);
    }

    /*
     * (non-Javadoc)
     * @see net.privevo.reader.activities.NavigationActivity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        selectNavigationItem();

        // On return, for example from WriteCommentActivity, the list is re-read from the cache and
        // redrawn. Errors on this path are ignored, and indirectRun is routed through the
        // activity's own implementation.
        ReviewList.getReviewListFromCache(mBook, new ReviewList.ReviewListListener() {

            @Override
            public void indirectRun(Runnable runnable) {
                CommentsActivity.this.indirectRun(runnable);
            }

            @Override
            public void onReviewListError() {
            }

            @Override
            public void onReviewListCompleted(ReviewList reviews) {
                CommentsActivity.this.onReviewListCompleted(reviews);
            }
        });
    }

    /**
     * setOverScrollMode exists from API level 9, which the annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void disableOverscroll() {
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Listener implementation.
     *
     * @param view the clicked view
     */
    public void writeComment(@SuppressWarnings("unused") View view) {
        if (UserAccount.isAnonymous()) {
            PrivevoDialog.popLoginPlsWithMessage(this, R.string.rateAndCommentNow, mTagManagerScreenName);
        } else {
            WriteCommentActivity.start(this, mBook.getIdentifier(), mTagManagerScreenName);
        }
    }

    /**
     * Listener implementation.
     *
     * @param view the clicked view
     */
    public void deleteReview(@SuppressWarnings("unused") View view) {
        // The delete button lives in buttonsLinearLayout, which is shown only when the user has a
        // review, so getReviewBy is expected to find one here. The warning text depends on whether
        // the review also has a comment.
        int messageId = R.string.DeleteRatingWarning;
        if (mReviews.getReviewBy(UserAccount.getId()).hasComment()) {
            messageId = R.string.DeleteReviewWarning;
        }
        new PrivevoDialog(this).setMessage(messageId).setButtonLeft(R.string.Cancel, null)
                .setButtonRight(R.string.DeleteComment, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After removal, the redraw shows the unrated state: an empty bar and the
                        // write-comment button.
                        mReviews.remove(mReviews.getReviewBy(UserAccount.getId()));
                        onReviewListCompleted(mReviews);
                    }
                }).show();
    }

    /*
     * (non-Javadoc)
     * @see net.privevo.core.bridge.ReviewList.ReviewListListener#onReviewListCompleted(net.privevo.core.bridge.ReviewList)
     */
    @Override
    public void onReviewListCompleted(ReviewList reviews) {
        // Each call rebuilds the header and the list completely from reviews, so a repeated call
        // with the same list gives the same screen.
        mLoadingView.setVisibility(View.GONE);
        mReviews = reviews;
        // The user's own review decides which controls show: the edit and delete buttons with an
        // optional own comment, or only the write-comment button.
        Review myReview = reviews.getReviewBy(UserAccount.getId());
        if (myReview != null) {
            mRatingBar.setRating(myReview.getRating());
            mHeaderView.findViewById(R.id.buttonsLinearLayout).setVisibility(View.VISIBLE);
            mHeaderView.findViewById(R.id.writeCommentButton).setVisibility(View.GONE);
            if (myReview.hasComment()) {
                mHeaderView.findViewById(R.id.ownComment).setVisibility(View.VISIBLE);
                ((Button) mHeaderView.findViewById(R.id.editCommentButton)).setText(R.string.AndroidEditComment);
                ((TextView) mHeaderView.findViewById(R.id.ownCommentTextView)).setText(myReview.getText());
            } else {
                ((Button) mHeaderView.findViewById(R.id.editCommentButton)).setText(R.string.WriteComment);
                mHeaderView.findViewById(R.id.ownComment).setVisibility(View.GONE);
            }
        } else {
            mRatingBar.setRating(0);
            mHeaderView.findViewById(R.id.buttonsLinearLayout).setVisibility(View.GONE);
            mHeaderView.findViewById(R.id.writeCommentButton).setVisibility(View.VISIBLE);
            mHeaderView.findViewById(R.id.ownComment).setVisibility(View.GONE);
        }

        // Index 0 counts one-star reviews. Ratings outside [1, 5] are skipped entirely, even if
        // they have a comment. Fractions are truncated, so 4.5 counts as four stars.
        int[] starsCounter = new int[5];
        // The adapter is cleared first so that a redraw does not duplicate entries.
        mCommentsAdapter.clear();
        // Each histogram bar shows its count as a percentage of all reviews, including any skipped
        // as out of range. With 3 five-star ratings among 12 reviews the bar is at 25. With an
        // empty list, 0/0 is NaN, and the int cast turns it into 0.
        for (int i = 0; i < reviews.size(); i++) {
            Review review = reviews.get(i);
            if (!(review.getRating() < 1 || review.getRating() > 5)) {
                starsCounter[((int) review.getRating()) - 1]++;
                if (review.hasComment()) {
                    // only consider reviews with comments.
                    mCommentsAdapter.add(review);
                }
            }
        }

        ((TextView) mHeaderView.findViewById(R.id.Stars5NumberTextView)).setText("" + starsCounter[4]);
        ((TextView) mHeaderView.findViewById(R.id.Stars4NumberTextView)).setText("" + starsCounter[3]);
        ((TextView) mHeaderView.findViewById(R.id.Stars3NumberTextView)).setText("" + starsCounter[2]);
        ((TextView) mHeaderView.findViewById(R.id.Stars2NumberTextView)).setText("" + starsCounter[1]);
        ((TextView) mHeaderView.findViewById(R.id.Stars1NumberTextView)).setText("" + starsCounter[0]);

        ((ProgressBar) mHeaderView.findViewById(R.id.Stars5ProgressBar)).setProgress((int) ((float) starsCounter[4] / (float) reviews.size() * 100));
        ((ProgressBar) mHeaderView.findViewById(R.id.Stars4ProgressBar)).setProgress((int) ((float) starsCounter[3] / (float) reviews.size() * 100));
        ((ProgressBar) mHeaderView.findViewById(R.id.Stars3ProgressBar)).setProgress((int) ((float) starsCounter[2] / (float) reviews.size() * 100));
        ((ProgressBar) mHeaderView.findViewById(R.id.Stars2ProgressBar)).setProgress((int) ((float) starsCounter[1] / (float) reviews.size() * 100));
        ((ProgressBar) mHeaderView.findViewById(R.id.Stars1ProgressBar)).setProgress((int) ((float) starsCounter[0] / (float) reviews.size() * 100));

        // The ratings count shown is the size of the loaded list, which replaces the count taken
        // from the book in onCreate.
        setStatsHeader(reviews.size(), mBook.getCommentsCount());
        // The average still comes from the book, so local rating changes do not move it here.
        mAvgRatingBar.setRating(mBook.getAverageRating());
        mHeaderView.setVisibility(View.VISIBLE);
    }

    /*
     * (non-Javadoc)
     * @see net.privevo.core.bridge.ReviewList.ReviewListListener#onReviewListError()
     */
    @Override
    public void onReviewListError() {
        // Without the list there is nothing to show, so the activity closes after the toast.
        showToast(R.string.AndroidCommentsError, Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public Intent getSupportParentActivityIntent() {
        // Up navigation returns to the book's info screen. CLEAR_TOP reuses an existing instance
        // of it in the task rather than stacking a new one.
        return new Intent(this, BookInfoActivity.class).putExtra(BUNDLE_KEY_STABLE_ID, mBook.getIdentifier())
                .putExtra("previousScreen", mTagManagerScreenName)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Starts this activity.
     *
     * @param context The context
     * @param book    The book
     * @param screen  The screen name
     */
    public static void start(Context context, Book book, String screen) {
        // Only the book's identifier goes into the intent, and onCreate looks the book up again
        // from BookPool.
        context.startActivity(new Intent(context, CommentsActivity.class).putExtra(BUNDLE_KEY_STABLE_ID, book.getIdentifier())
                .putExtra("previousScreen", screen));
    }

}
