/*
 * Lets the user rate and comment on one book, which is read from BookPool's cache using the stable
 * ID in the launching intent. When the book's review list arrives in onReviewListCompleted, any
 * review by the current account fills the rating bar and comment field and becomes the baseline
 * that wasReviewChanged compares against. Every rating or text edit rebuilds the options menu, so
 * the confirm item shows only while the input differs from that baseline. Leaving by back or home
 * with pending changes opens a save prompt. save checks the input, may set the account nickname,
 * and adds a new Review to the loaded list.
 */
package net.privevo.reader.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.Date;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookPool;
import net.privevo.core.bridge.Review;
import net.privevo.core.bridge.ReviewList;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.views.dialogs.PrivevoDialog;

public class WriteCommentActivity extends NavigationActivity implements ReviewList.ReviewListListener
{
    /**
     * Intent extra key for the book's stable ID, written by start and passed again when navigating
     * up to the parent screen.
     */
    static final String STABLE_ID_BUNDLE_KEY = "stableID";

    private Book mBook;

    private TextView mCommentTextView;

    private RatingBar mRatingBar;

    /**
     * The current account's existing review, set in onReviewListCompleted. It stays null until the
     * list loads, or when the account has no review; in that case any rating or text counts as a
     * change.
     */
    private Review mOwnReview;

    /**
     * Null until the cache lookup calls back, and save adds nothing while it is null.
     */
    private ReviewList mReviews;

    private EditText mNicknameTextView;
    private TextView mInfoTextView;
    /**
     * Screen name given by the caller. "Reengage" sends up-navigation to ReengageActivity, and any
     * other value sends it to CommentsActivity.
     */
    private String mPreviousScreen;

    public WriteCommentActivity() 
    {
        super("Write Comment");
    }

    @SuppressLint("NewApi")
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();

        // The book must already be in BookPool under this ID, and the extras must hold both keys
        // that start writes.
        mBook = BookPool.getCached(extras.getString(STABLE_ID_BUNDLE_KEY));
        mPreviousScreen = extras.getString("previousScreen");

        setContentView(R.layout.activity_write_comment);
        setupToolbar();

        getSupportActionBar().a(mBook.getTitle());
        getSupportActionBar().b(mBook.getAuthorString());

        mInfoTextView = (TextView) findViewById(R.id.infoTextView);
        mNicknameTextView = (EditText) findViewById(R.id.nicknameEditText);
        // hide the nickname field if the account already has a nickname
        if (!UserAccount.getNickname().trim().isEmpty())
        {
            mNicknameTextView.setVisibility(View.GONE);
        }
        mRatingBar = (RatingBar)findViewById(R.id.ratingBar);
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A touch that lands below one star snaps to one. This means only a change from
                // code (fromUser false) can leave the bar at 0, which shows the tap-to-rate
                // prompt.
                if(fromUser && rating < 1) {
                    mRatingBar.setRating(1f);
                    rating = 1;
                }
                // Index 0 is the tap-to-rate prompt and indices 1 to 5 match the star count. The
                // int cast truncates, so 3.5 stars picks index 3.
                final int[] ids = new int[] {R.string.TapToRate, R.string.Rating1, R.string.Rating2, R.string.Rating3, R.string.Rating4, R.string.Rating5};
                int index = (int)rating % ids.length;
                mInfoTextView.setText(ids[index]);
                // Makes onPrepareOptionsMenu run again to decide whether the confirm item is
                // visible.
                invalidateOptionsMenu();
            }
        });

        mCommentTextView = (TextView)findViewById(R.id.commentEditText);
        mCommentTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text edit re-checks the confirm item's visibility, in the same way as a
                // rating change.
                invalidateOptionsMenu();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // This activity is the listener; the result arrives in onReviewListCompleted or
        // onReviewListError.
        ReviewList.getReviewListFromCache(mBook, this);

        setupBottomNavigation((BottomNavigationView) findViewById(R.id.navigation_bottom));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        selectNavigationItem();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) 
    {
        switch (item.getItemId())
        {
            // With unsaved changes the save prompt opens and the event is consumed. Otherwise the
            // switch breaks out to the parent handling below.
            case android.R.id.home:
                if (wasReviewChanged())
                {
                    showWarningGoRoot(item);
                    return true;
                }
                break;
            // Finishes only when save succeeds. On failure save has either shown a dialog or found
            // the list not loaded, and the screen stays open.
            case R.id.ConfirmMenuItem:
                if (save())
                {
                    finish();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) 
    {
        // Assumes the confirm item is the first entry in write_comment_menu.
        menu.getItem(0).setVisible(wasReviewChanged());
        return true;
    }

    /**
     * With an existing review, a different rating counts as a change. The three text clauses cover
     * edited text, text added where none was stored, and text cleared where some was stored.
     * Example: stored "Great" and typed "great" count as unchanged because the compare ignores
     * case, while stored empty and typed "x" count as changed. Without a review, any rating above
     * 0 or any non-empty text counts as a change.
     */
    private boolean wasReviewChanged()
    {
        if (mOwnReview != null)
        {
            if (mRatingBar.getRating() != mOwnReview.getRating())
            {
                return true;
            }
            
            String comment = mOwnReview.getText();
            String newComment = mCommentTextView.getText().toString();

            if ((newComment.length() > 0 && comment != null && comment.length() > 0 && !newComment.equalsIgnoreCase(mOwnReview.getText())) ||
                    (newComment.length() > 0 && (comment == null || comment.length() == 0)) || 
                    (newComment.length() == 0 && comment != null && comment.length() > 0))
            {
                return true;
            }
        }
        else
        {
            if (mRatingBar.getRating() > 0 || (mCommentTextView.getText() != null && mCommentTextView.getText().toString().length() > 0))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        getMenuInflater().inflate(R.menu.write_comment_menu, menu);
        return true;
    }

    @Override
    public void onBackPressed()
    {
        if (wasReviewChanged())
        {
            showWarningGoBack();
        }
        else
        {
            super.onBackPressed();
        }
    }

    /**
     * "No" passes the original home item to the superclass handler, which drops the edits. "Save"
     * does the same only if save succeeds, so failed validation leaves the activity open.
     */
    private void showWarningGoRoot(final MenuItem item)
    {
        new PrivevoDialog(this)
                .setMessage(R.string.AndroidWantToSaveChanges)
                .setButtonLeft(R.string.No, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WriteCommentActivity.super.onOptionsItemSelected(item);
                    }
                })
                .setButtonRight(R.string.Save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (save())
                        {
                            WriteCommentActivity.super.onOptionsItemSelected(item);
                        }
                    }
                })
                .show();
    }

    /**
     * Same prompt as showWarningGoRoot, but both paths finish the activity directly instead of
     * delegating the home item.
     */
    private void showWarningGoBack()
    {
        new PrivevoDialog(this)
                .setMessage(R.string.AndroidWantToSaveChanges)
                .setButtonLeft(R.string.No, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WriteCommentActivity.this.finish();
                    }
                })
                .setButtonRight(R.string.Save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (save())
                        {
                            WriteCommentActivity.this.finish();
                        }
                    }
                })
                .show();
    }

    /**
     * Validates the input and adds the review to mReviews. Returns false after showing a dialog
     * when the user must act first, or when the review list has not been loaded.
     */
    private boolean save()
    {
        if (mCommentTextView.getText() != null)
        {
            // The trimmed text is written back into the field, so a whitespace-only comment
            // becomes empty and then needs no rating or nickname. setText also fires the
            // TextWatcher, which refreshes the menu.
            mCommentTextView.setText(mCommentTextView.getText().toString().trim());
        }
        if (mNicknameTextView.getText() != null)
        {
            mNicknameTextView.setText(mNicknameTextView.getText().toString().trim());
        }

        boolean postIsNonEmpty = mCommentTextView.getText() != null && mCommentTextView.getText().toString().length() > 0;

        // A rating of 0 passes when the comment is empty.
        if (postIsNonEmpty && mRatingBar.getRating() == 0)
        {
            new PrivevoDialog(this)
                    .setMessage(R.string.AndroidYouHaveToRateWarning)
                    .setSingleButton(R.string.OK, null)
                    .show();
            return false;
        }

        String accountNickname = UserAccount.getNickname().trim();
        // A nickname is demanded only when there is text to post and the account has none. That is
        // exactly the case where onCreate left the nickname field visible.
        if (postIsNonEmpty && accountNickname.isEmpty() && mNicknameTextView.getText() != null && mNicknameTextView.getText().toString().length() <= 0)
        {
            String warning = String.format("%s %s", getString(R.string.SetNicknameWarning), getString(R.string.NicknameInfo));
            new PrivevoDialog(this)
                    .setMessage(warning)
                    .setSingleButton(R.string.OK, null)
                    .show();
            return false;
        }

        if (accountNickname.isEmpty())
        {
            String nickname = mNicknameTextView.getText() != null ? mNicknameTextView.getText().toString() : "";
            if (nickname.length() > 0)
            {
                // The listener callbacks are empty, so save does not wait for the outcome and uses
                // the typed nickname for the review straight away.
                UserAccount.changeCredentials(nickname, null, null, null, new UserAccount.OnCredentialsChangeListener() {
                    @Override
                    public void onCredentialsChangeCompleted(Integer errorCode) {

                    }

                    @Override
                    public void indirectRun(Runnable runnable) {

                    }
                });
                accountNickname = nickname;
            }
        }

        // Without a loaded list nothing is added and save reports failure, so callers keep the
        // activity open.
        if (mReviews == null)
        {
            return false;
        }
        // The review is stamped with the current time and takes the bar's float rating as it is.
        Review newReview = new Review(mBook, accountNickname, mCommentTextView.getText().toString(), mRatingBar.getRating(), new Date());
        mReviews.add(newReview);

        // Reports this book to PrivevoTagManager before signalling success.
        PrivevoTagManager.shared(this, mBook);
        return true;
    }

    @Override
    public void onReviewListCompleted(ReviewList reviewList)
    {
        mReviews = reviewList;
        // Matches reviews by the current account's id. Filling the fields from code fires the
        // rating and text listeners, which refresh the info text and menu; the fields now equal
        // the baseline, so the confirm item hides.
        mOwnReview = reviewList.getReviewBy(UserAccount.getId());
        if (mOwnReview != null)
        {
            if (mOwnReview.getText() != null)
            {
                mCommentTextView.setText(mOwnReview.getText());
            }
            mRatingBar.setRating(mOwnReview.getRating());
        }
    }

    /**
     * Errors are ignored, so mReviews stays null and save keeps returning false.
     */
    @Override
    public void onReviewListError()
    {

    }

    @Override
    public Intent getSupportParentActivityIntent() {
        Intent i;
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing parent instance in the back stack. The
        // book ID and this screen's tag name are passed so the parent can rebuild itself.
        if (mPreviousScreen.equals("Reengage"))
            i = new Intent(this, ReengageActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra(STABLE_ID_BUNDLE_KEY, mBook.getIdentifier())
                    .putExtra("previousScreen", mTagManagerScreenName);
        else
            i = new Intent(this, CommentsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(STABLE_ID_BUNDLE_KEY, mBook.getIdentifier())
                .putExtra("previousScreen", mTagManagerScreenName);
        return i;
    }

    /**
     * Entry point other screens use to open this one. The book must already be cached in BookPool
     * under stableID.
     */
    public static void start(final Context context, final String stableID, String previousScreen)
    {
        Intent intent = new Intent(context, WriteCommentActivity.class);
        intent.putExtra(WriteCommentActivity.STABLE_ID_BUNDLE_KEY, stableID);
        intent.putExtra("previousScreen", previousScreen);
        context.startActivity(intent);
    }
}
