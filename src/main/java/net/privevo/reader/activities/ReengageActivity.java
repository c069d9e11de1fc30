/*
 * Shows a book loaded from the cache by the stable ID in the launching intent, then offers either
 * the next book from the first collection it belongs to or a horizontal list of recommendations.
 * It also lets the signed-in user rate, comment on or delete their own review, and share an
 * invitation by email. Book lists arrive through the BookList callbacks, and `mHasNext` and
 * `collectionDescriptor` decide whether a result is read as collection neighbours or as
 * recommendations. Review lists arrive through `onReviewListCompleted`, which redraws the rating
 * and comment views. `mNoActionFromUser` records any tap, long press, rating or cover click, and
 * is reported once when the activity stops.
 */
package net.privevo.reader.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ac;
import android.text.Html;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.BookPool;
import net.privevo.core.bridge.Collection;
import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.NativeBacked;
import net.privevo.core.bridge.Review;
import net.privevo.core.bridge.ReviewList;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.discover.BookListAdapter;
import net.privevo.reader.discover.FastFeedbackHelper;
import net.privevo.reader.fastfeedback.ExpandableBook;
import net.privevo.reader.utils.GeneralUtils;
import net.privevo.reader.views.BookView;
import net.privevo.reader.views.RemoteImageView;
import net.privevo.reader.views.dialogs.PrivevoDialog;

public class ReengageActivity extends NavigationActivity implements BookList.BookListListener, ReviewList.ReviewListListener {
    public static final String BUNDLE_KEY_STABLE_ID = "stableID";
    private String screenName;

    private Book mReturnedBook;
    private LinearLayoutManager layoutManager;
    private RecyclerView fancyListRecyclerView;
    private BookListAdapter fancyListAdapter;

    private String collectionDescriptor;
    /**
     * Starts true so the first list from a collection request is read as neighbours; it is cleared
     * once no next book exists or recommendations are shown.
     */
    private boolean mHasNext = true;
    private TextView mRecommendedBooksTextView;
    private BookView mNextBookView;
    private RemoteImageView mNextCoverRemoteImageView;
    private View mRecommendedBooksLoadingView;
    private TextView mRecommendedBooksErrorTextView;
    private Button mEditCommentButton;
    private RelativeLayout mReviewButtonsLayout;
    private RelativeLayout mOwnComment;
    private TextView mRateInfoTextView;
    private TextView mFeedbackTextView;
    private RatingBar mRatingBar;
    private ReviewList mReviews;

    /**
     * Stays true until the user touches the list, clicks or long-presses the next-book cover, or
     * saves a rating; it is sent with the ignored event in onStop.
     */
    private boolean mNoActionFromUser;
    private GestureDetector mGestureDetector;
    /**
     * Keeps onStop from sending the ignored event more than once per activity instance.
     */
    private boolean mEventAlreadySent;

    FastFeedbackHelper mFastFeedbackHelper;

    public ReengageActivity() {
        super("Reengage");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.settings, menu);
        return true;
    }

    /**
     * Expects the intent extras to hold the stable ID and the book to already be in BookPool.
     * initViews and initRecyclerView must run before getRecommendedBooks, because the callbacks
     * use the views and the RecyclerView they look up. The review list is requested with this
     * activity as its listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reengage);
        setupToolbar();

        this.screenName = "ReengageActivity";
        mNoActionFromUser = true;
        mEventAlreadySent = false;

        mReturnedBook = BookPool.getCached(getIntent().getExtras().getString(BUNDLE_KEY_STABLE_ID));
        getSupportActionBar().a(mReturnedBook.getTitle());
        getSupportActionBar().b(mReturnedBook.getAuthorString());

        initViews();
        initRatingBarListener();
        initRecyclerView();
        getRecommendedBooks();
        ReviewList.getReviewList(mReturnedBook, this);
        setupBottomNavigation((BottomNavigationView) findViewById(R.id.navigation_bottom));
    }

    private void initRecyclerView() {
        fancyListRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.b(LinearLayoutManager.HORIZONTAL);

        fancyListRecyclerView.setLayoutManager(layoutManager);
        fancyListRecyclerView.setHasFixedSize(true);
        fancyListRecyclerView.setNestedScrollingEnabled(false);
        fancyListRecyclerView.setItemAnimator(new ac());

        // onDown returns false and onSingleTapUp returns true, so onTouchEvent reports true for a
        // completed tap; a long press is recorded directly in onLongPress.
        mGestureDetector = new GestureDetector(this,
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onDown(final MotionEvent e) {
                        return false;
                    }

                    @Override
                    public boolean onSingleTapUp(final MotionEvent e) {
                        return true;
                    }

                    @Override
                    public void onLongPress(final MotionEvent e) {
                        super.onLongPress(e);
                        mNoActionFromUser = false;
                    }

                });

        fancyListRecyclerView.addOnItemTouchListener(new RecyclerView.l() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(final boolean disallow) {
            }

            // Feeds only touches that land on a list item to the gesture detector, marking a tap
            // as user action. It always returns false, so the events still reach the items
            // themselves.
            @Override
            public boolean onInterceptTouchEvent(final RecyclerView recyclerView, final MotionEvent e) {
                if (recyclerView.findChildViewUnder(e.getX(), e.getY()) != null) {
                    if (mGestureDetector.onTouchEvent(e)) {
                        mNoActionFromUser = false;
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(final RecyclerView rv, final MotionEvent e) {
            }
        });
    }

    /**
     * Each resume reloads the cached review list so the rating bar and own-comment views match it;
     * errors from the cache are ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        selectNavigationItem();
        getReviewsFromCache();
    }

    private void initViews() {
        mNextBookView = (BookView) findViewById(R.id.recommendedBookView);
        mNextCoverRemoteImageView = (RemoteImageView) findViewById(R.id.bookImageView);
        mRateInfoTextView = (TextView) findViewById(R.id.infoTextView);
        mFeedbackTextView = (TextView) findViewById(R.id.feedbackTextView);
        mRatingBar = (RatingBar) findViewById(R.id.ratingBar);

        mRecommendedBooksTextView = (TextView) findViewById(R.id.recommendedBooksTextView);
        mRecommendedBooksLoadingView = findViewById(R.id.loadingLinearLayout);
        mRecommendedBooksErrorTextView = (TextView) findViewById(R.id.recommendedBooksErrorTextView);

        mReviewButtonsLayout = (RelativeLayout) findViewById(R.id.buttonsLinearLayout);
        mEditCommentButton = (Button) findViewById(R.id.editCommentButton);
        mOwnComment = (RelativeLayout) findViewById(R.id.ownComment);
    }


    /**
     * The loop breaks after its first pass, so only the first collection is used: up to 7
     * neighbours around the book's position in it are requested. Books with no collections get
     * recommendations instead.
     */
    private void getRecommendedBooks() {

        if (mReturnedBook.getCollectionCount() > 0) {
            mNextBookView.setVisibility(View.VISIBLE);

            List<Collection> collections = mReturnedBook.getCollections();
            for (int i = 0; i < collections.size(); i++) {
                collectionDescriptor = collections.get(i).getDescriptor();
                BookList.getCollectionNeighbours(collectionDescriptor, collections.get(i).getPosition(), 7, this);
                break;
            }
        } else {
            fancyListRecyclerView.setVisibility(View.VISIBLE);
            BookList.getRecommendation(mReturnedBook, this);
        }
    }

    /**
     * A new FastFeedbackHelper and adapter are built for every list that arrives. Example: with a
     * collection, the first list goes to showNextBookOnSeries; if it holds no next book, mHasNext
     * becomes false and the recommendation list that follows goes to showRecommendedBooks.
     */
    @Override
    public void onBookListCompleted(BookList bookList) {
        mFastFeedbackHelper = new FastFeedbackHelper(this, screenName, bookList.getID());
        fancyListAdapter = new BookListAdapter(true, false, false, this.mTagManagerScreenName, mFastFeedbackHelper);
        fancyListAdapter.setmBookList(bookList);
        fancyListRecyclerView.setAdapter(fancyListAdapter);
        mFastFeedbackHelper.setAdapter(fancyListAdapter);

        //show books
        if (collectionDescriptor != null && mHasNext) {
            showNextBookOnSeries(bookList);

        } else {
            showRecommendedBooks(bookList);

        }
    }

    /**
     * The list is made invisible rather than gone, so it keeps its layout space while the error
     * text is shown.
     */
    @Override
    public void onBookListError(Integer code) {
        mRecommendedBooksTextView.setVisibility(View.VISIBLE);
        mRecommendedBooksErrorTextView.setVisibility(View.VISIBLE);
        mNextBookView.setVisibility(View.GONE);
        fancyListRecyclerView.setVisibility(View.INVISIBLE);
        mRecommendedBooksLoadingView.setVisibility(View.GONE);
    }

    /*
        Next on Series: show the next book in series of the book, displays the next book in a book item,
        if there isn't a continuation for this series recommend books based on the las book read
     */
    private void showNextBookOnSeries(BookList bookList) {

        // Falls back to a recommendation request; its result reaches showRecommendedBooks because
        // setNextBook has already cleared mHasNext.
        if (!setNextBook(bookList)) {
            mNextBookView.setVisibility(View.GONE);
            fancyListRecyclerView.setVisibility(View.VISIBLE);
            BookList.getRecommendation(mReturnedBook, this);
        }
    }

    /**
     * Returns whether the list holds a book after the shown one in its collection. On success it
     * fills the next-book views and registers the view's updater as the book's change and download
     * listener.
     */
    private boolean setNextBook(final BookList bookList) {
        final Book nextBook = bookList.getNextOnCollection(mReturnedBook);
        mHasNext = true;
        if (nextBook == null) {
            mHasNext = false;
            return mHasNext;
        }

        mRecommendedBooksTextView.setText(R.string.NextBook);
        mRecommendedBooksTextView.setVisibility(View.VISIBLE);
        mRecommendedBooksErrorTextView.setVisibility(View.GONE);
        mRecommendedBooksLoadingView.setVisibility(View.GONE);

        mNextBookView.setBook(nextBook, BookView.TYPE.GENERAL);
        mNextCoverRemoteImageView.setBook(nextBook);

        mNextBookView.setVisibility(View.VISIBLE);

        BookView.Updater bookViewUpdater = mNextBookView.getSelfUpdater();
        nextBook.setChangedListener(bookViewUpdater);
        nextBook.setDownloadListener(bookViewUpdater);
        // A click opens the book's info screen and a long click opens the options dialog with the
        // same list and feedback helper; both count as user action.
        mNextCoverRemoteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoActionFromUser = false;
                BookInfoActivity.start(PrivevoApplication.getActivityForView(v), nextBook, mTagManagerScreenName, "");
            }
        });

        mNextCoverRemoteImageView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View pView) {
                mNoActionFromUser = false;
                ExpandableBook b = new ExpandableBook(nextBook);
                PrivevoDialog.openNewBookOptions(PrivevoApplication.getActivityForView(pView), b, 0, bookList, screenName,
                        mFastFeedbackHelper);
                return true;
            }
        });
        return mHasNext;

    }

    /**
     * Only entries that are Book instances are added, each at its index in the list. If the list
     * is smaller than the adapter's item count afterwards, clean is called on the adapter.
     */
    private void showRecommendedBooks(BookList bookList) {
        mHasNext = false;
        mRecommendedBooksTextView.setText(R.string.ReengageRecommendations);
        mRecommendedBooksTextView.setVisibility(View.VISIBLE);
        fancyListRecyclerView.setVisibility(View.VISIBLE);

        mRecommendedBooksErrorTextView.setVisibility(View.GONE);
        mRecommendedBooksLoadingView.setVisibility(View.GONE);

        for (int i = 0; i < bookList.size(); i++) {
            NativeBacked item = bookList.get(i);
            if (item instanceof Book) {
                fancyListAdapter.add(i, item);
            }
        }

        if (bookList.size() < fancyListAdapter.getItemCount()) {
            fancyListAdapter.clean();

        }
    }

    /**
     * Goes to the root screen and closes this one, so back does not return here.
     */
    public void continueBrowsing(View view) {
        goRoot(this);
        finish();
    }

    /**
     * Reports the reengagement as ignored along with whether the user did anything; the flag
     * limits this to the first stop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!mEventAlreadySent) {
            PrivevoTagManager.reengagementIgnored(this, mNoActionFromUser);
            mEventAlreadySent = true;
        }
    }

    /**
     * Up navigation goes to the info screen for the same book, and CLEAR_TOP reuses an existing
     * instance of it in the stack.
     */
    @Override
    public Intent getSupportParentActivityIntent() {
        return new Intent(this, BookInfoActivity.class)
                .putExtra("stableID", mReturnedBook.getIdentifier())
                .putExtra("previousScreen", mTagManagerScreenName)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * NEW_TASK lets the activity start from a context that is not an Activity; CLEAR_TOP drops
     * activities above an existing instance.
     */
    public static void start(final Context context, final Book book, final String previousScreen) {
        context.startActivity(new Intent(context, ReengageActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(BUNDLE_KEY_STABLE_ID, book.getIdentifier())
                .putExtra("previousScreen", previousScreen));
    }

    /**
     * Runs BookList and ReviewList callbacks on the UI thread, since they touch views.
     */
    @Override
    public void indirectRun(final Runnable runnable) {
        runOnUiThread(runnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mReturnedBook = null;
    }

    /**
     * Wraps the activity in a listener that forwards thread posting and completion but ignores
     * errors.
     */
    private void getReviewsFromCache() {
        ReviewList.getReviewListFromCache(mReturnedBook, new ReviewList.ReviewListListener() {
            @Override
            public void indirectRun(final Runnable runnable) {
                ReengageActivity.this.indirectRun(runnable);
            }

            @Override
            public void onReviewListCompleted(ReviewList pList) {
                ReengageActivity.this.onReviewListCompleted(pList);
            }

            @Override
            public void onReviewListError() {
            }
        });
    }

    /**
     * Rating changes made from code also land here with fromUser false, so only the label is
     * updated for them.
     */
    private void initRatingBarListener() {
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(final RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    // Anonymous users are asked to log in and the bar is reset to 0; that reset
                    // calls this listener again from code, which shows the tap-to-rate text.
                    if (UserAccount.isAnonymous()) {
                        PrivevoDialog.popLoginPlsWithMessage(ReengageActivity.this, R.string.rateAndCommentNow, mTagManagerScreenName);
                        mRatingBar.setRating(0);
                        return;
                    }

                    // Until the review list has loaded, a user rating is not saved, but the label
                    // below still changes.
                    if (mReviews != null) {
                        final Review own = mReviews.getReviewBy(UserAccount.getId());
                        Review newReview;

                        // A new review needs at least one star, so a zero rating is dropped
                        // without updating the label. An existing review is kept at a minimum of 1
                        // and keeps its text, so clearing the bar cannot silently delete it.
                        if (own == null) {
                            if (rating < 1) {
                                return;
                            }
                            newReview = new Review(mReturnedBook, UserAccount.getNickname(), rating, new Date());
                        } else {
                            if (rating < 1) {
                                rating = 1;
                                mRatingBar.setRating(1);
                            }
                            newReview = new Review(mReturnedBook, UserAccount.getNickname(), own.getText(), rating, new Date());
                        }

                        mReviews.add(newReview);
                        showToast(R.string.Thanks, 0);

                        PrivevoTagManager.bookRated(ReengageActivity.this, mReturnedBook);

                        mNoActionFromUser = false;
                        // Redraws the own-review views from the updated list, which also sets the
                        // bar to the saved rating.
                        onReviewListCompleted(mReviews);
                    }
                }

                // Index 0 is the tap-to-rate prompt and 1 to 5 match whole stars. Example: 3.5
                // truncates to 3, and 3 % 6 = 3 gives Rating3; the modulo keeps any index within
                // 0..5.
                final int[] texts = new int[]{R.string.TapToRate, R.string.Rating1, R.string.Rating2,
                        R.string.Rating3, R.string.Rating4, R.string.Rating5};
                final int i = ((int) rating) % texts.length;
                mRateInfoTextView.setText(texts[i]);
                mFeedbackTextView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Anonymous users get the login prompt instead of the comment screen.
     */
    public void writeComment(View v) {
        if (UserAccount.isAnonymous()) {
            PrivevoDialog.popLoginPlsWithMessage(this, R.string.rateAndCommentNow, mTagManagerScreenName);
        } else {
            WriteCommentActivity.start(this, mReturnedBook.getIdentifier(), mTagManagerScreenName);
        }
    }

    /**
     * Expects mReviews to be loaded and to hold the current user's review. The warning depends on
     * whether that review has a comment. Confirming removes it and redraws the views.
     */
    public void deleteReview(View v) {
        int deleteWarningMessage = mReviews.getReviewBy(UserAccount.getId()).hasComment() ? R.string.DeleteReviewWarning : R.string.DeleteRatingWarning;
        new PrivevoDialog(this)
                .setMessage(deleteWarningMessage)
                .setButtonLeft(R.string.Cancel, null)
                .setButtonRight(R.string.DeleteComment, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        mReviews.remove(mReviews.getReviewBy(UserAccount.getId()));
                        onReviewListCompleted(mReviews);
                    }
                })
                .show();
    }

    /**
     * Stores the list for later rating and delete actions. With an own review it shows the rating,
     * the review buttons and, if there is a comment, its text with an edit label; without one it
     * resets the bar and hides both layouts.
     */
    @Override
    public void onReviewListCompleted(ReviewList pList) {
        mReviews = pList;
        Review own = pList.getReviewBy(UserAccount.getId());
        if (own != null) {
            mRatingBar.setRating(own.getRating());
            mReviewButtonsLayout.setVisibility(View.VISIBLE);
            if (own.hasComment()) {
                mEditCommentButton.setText(R.string.AndroidEditComment);
                mOwnComment.setVisibility(View.VISIBLE);
                ((TextView) mOwnComment.findViewById(R.id.ownCommentTextView)).setText(own.getText());
            } else {
                mEditCommentButton.setText(R.string.WriteComment);
                mOwnComment.setVisibility(View.GONE);
            }
        } else {
            mRatingBar.setRating(0);
            mReviewButtonsLayout.setVisibility(View.GONE);
            mOwnComment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReviewListError() {
    }

    /**
     * The recommendation link text is built from the web URL, the book's public URL, the
     * invitation code and the number 2. It is then placed in the mail template together with the
     * title, in the order body, title, body, title, body, body. The invitation and the analytics
     * event are recorded after the chooser starts.
     */
    public void sendEmail(View v) {
        String body = getString(R.string.RecommendBookShortenURL, getWebURL(), mReturnedBook.getPublicUrl(), UserAccount.getInvitationCode(), Integer.valueOf(2));
        String title = mReturnedBook.getTitle();
        String mailbody = String.format(getString(R.string.AndroidMailShareInviteBody), body, title, body, title, body, body);
        sendEmail(getString(R.string.MailShareInviteSubject), mailbody);

        Core.piggyInvitation("email", "reengagement");
        PrivevoTagManager.inviteOptionUsed(ReengageActivity.this, "email_recommend_book");
    }

    /**
     * Builds a mailto intent with no recipient, turning the HTML body into styled text with the
     * list tag handler. A null or empty subject or body is left out, and a chooser lets the user
     * pick the mail app.
     */
    public void sendEmail(String subj, String body) {
        Intent mIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "", null));
        if (body != null && body.length() > 0) {
            mIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body, null, new GeneralUtils.ListTagHandler()));
        }
        if (subj != null && subj.length() > 0) {
            mIntent.putExtra(Intent.EXTRA_SUBJECT, subj);

        }
        this.startActivity(Intent.createChooser(mIntent, getString(R.string.SendEmail)));
    }
}
