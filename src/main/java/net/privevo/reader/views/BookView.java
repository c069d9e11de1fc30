/*
 * Base view that binds a Book to optional child views: cover, average and own rating bars, rating
 * count, reading progress, borrow indicator and progress, and series indicator. setBook stores the
 * book and type and calls notifyBookChanged, which recomputes every bound view from the book.
 * BookUpdater, returned by getSelfUpdater, routes book-change and download-progress events back to
 * this view and runs posted work through the view's message queue. Most child lookups are
 * null-checked, so a layout may leave those views out.
 */
package net.privevo.reader.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookPosition;
import net.privevo.core.bridge.BookmarkPool;
import net.privevo.reader.R;
import net.privevo.reader.utils.GeneralUtils;

public class BookView extends RelativeLayout
{
    /**
     * Joins the two listener interfaces so that a single object can be handed out for both.
     */
    public interface Updater extends Book.BookChangedListener, Book.BookDownloadListener
    {
    }

    /**
     * Holds an explicit reference to the view it was created for; each getSelfUpdater call creates
     * a new instance.
     */
    private class BookUpdater implements Updater
    {
        private BookView mBookView;

        public BookUpdater(BookView bookView)
        {
            this.mBookView = bookView;
        }

        @Override
        public void onBookChanged()
        {
            this.mBookView.notifyBookChanged();
        }

        @Override
        public void onDownloadProgress(float progress)
        {
            this.mBookView.setDownloadProgress(progress);
        }

        @Override
        public void indirectRun(Runnable runnable)
        {
            // Runs the runnable through View.post, which places it on the UI thread's message
            // queue.
            this.mBookView.post(runnable);
        }
    }

    protected Book mBook;
    protected ImageView mBorrowIndicator;
    protected RatingBar mRatingBar;
    protected RatingBar mRatingBarOwn;
    protected ProgressBar mReadProgressBar;
    /**
     * Stays GENERAL until setBook supplies a type.
     */
    protected TYPE mType = TYPE.GENERAL;
    private RemoteImageView mCover;
    private RatingBar mPlaceHolderRatingBar;
    private RelativeLayout mRatingLayout;
    private RelativeLayout mRatingLayoutOwn;
    private ProgressBar mBorrowProgressBar;
    private ImageView mPlaceholderCover;
    private RelativeLayout mSeriesIndicator;
    private TextView mRatingCount;
    private DecimalFormat mDecimalFormat;
    /**
     * When true, notifyBookChanged shows read progress even when there is no saved position, at 0.
     */
    private boolean mProgressHidesRating;
    private boolean mAlwaysShowReadingProgress;

    public BookView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray a= context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.BookView,
                0, 0);

        try
        {
            // Index 0 is the first attribute of the BookView styleable and defaults to false;
            // recycle sits in finally so the array is released even if reading throws.
            mProgressHidesRating = a.getBoolean(0, false);
        }
        finally
        {
            a.recycle();
        }
        // The pattern places the localized ThousandsSep string between two ### groups and is used
        // only to format rating counts.
        mDecimalFormat = new DecimalFormat("###" + context.getString(R.string.ThousandsSep) + "###");
    }

    public void onFinishInflate()
    {
        super.onFinishInflate();

        mCover = (RemoteImageView) findViewById(R.id.bookImageView);
        mRatingBar = (RatingBar) findViewById(R.id.bookRatingBar);
        mPlaceholderCover = (ImageView) findViewById(R.id.placeholder);
        mPlaceHolderRatingBar = (RatingBar) findViewById(R.id.bookRatingBarPlaceholder);
        mRatingBarOwn = (RatingBar) findViewById(R.id.bookRatingBarOwn);
        mRatingCount = (TextView) findViewById(R.id.bookRatingCountTextView);
        mReadProgressBar = (ProgressBar) findViewById(R.id.readingProgressBar);
        mBorrowProgressBar = (ProgressBar) findViewById(R.id.bookBorrowProgressBar);
        mBorrowIndicator = (ImageView) findViewById(R.id.bookBorrowIndicator);
        mRatingLayout = (RelativeLayout) findViewById(R.id.bookRatingLayout);
        mRatingLayoutOwn = (RelativeLayout) findViewById(R.id.bookRatingLayoutOwn);
        mSeriesIndicator = (RelativeLayout) findViewById(R.id.seriesIndicator);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // After layout the real width is known, so the count is hidden when its formatted text
        // would not fit; before the first layout the width is 0 and the count stays visible.
        if (mRatingCount != null && mBook != null)
        {
            if (isMarqueed(mDecimalFormat.format(mBook.getRatingsCount()), mRatingCount))
                mRatingCount.setVisibility(View.GONE);
            else
                mRatingCount.setVisibility(View.VISIBLE);
        }
    }

    public void setProgressHidesRating(boolean progressHidesRating)
    {
        mProgressHidesRating = progressHidesRating;
    }

    public void setAlwaysShowReadingProgress(boolean alwaysShowReadingProgress)
    {
        mAlwaysShowReadingProgress = alwaysShowReadingProgress;
    }

    /**
     * Acts only when mProgressHidesRating is set and must run after the read-progress visibility
     * is decided, as notifyBookChanged does.
     */
    private void updateRatingVisibility()
    {
        if (mProgressHidesRating)
        {
            if (mReadProgressBar != null && mRatingBar != null)
            {
                if (mReadProgressBar.getVisibility() == View.VISIBLE)
                    mRatingBar.setVisibility(GONE);
                else
                    mRatingBar.setVisibility(View.VISIBLE);
                if (mPlaceHolderRatingBar != null)
                    mPlaceHolderRatingBar.setVisibility(View.GONE);
            }
        }
    }

    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }

    public void setBook(Book book, TYPE type)
    {
        mBook = book;
        mType = type;
        notifyBookChanged();
    }

    public void setDownloadProgress(float progress)
    {
        if (mBorrowIndicator != null)
        {
            // Below 0 the indicator is hidden; from 0 up to 1 it is shown disabled; at 1 or more
            // it is shown enabled. For example, 0.5 gives a disabled indicator and a half-filled
            // bar, and 1.0 hides the bar and enables the indicator.
            if (progress < 0)
                mBorrowIndicator.setVisibility(GONE);
            else if (progress < 1)
            {
                mBorrowIndicator.setEnabled(false);
                mBorrowIndicator.setVisibility(View.VISIBLE);
            }
            else
            {
                mBorrowIndicator.setEnabled(true);
                mBorrowIndicator.setVisibility(View.VISIBLE);
            }
        }
        if (mBorrowProgressBar != null)
        {
            if (progress < 0 || progress >= 1)
                mBorrowProgressBar.setVisibility(View.GONE);
            else
            {
                mBorrowProgressBar.setVisibility(View.VISIBLE);
                // Scaled to the bar's max and kept at least 1 so that a just-started download is
                // visible: with max 100 and progress 0.004 the value 0 becomes 1.
                mBorrowProgressBar.setProgress(Math.max((int) (mBorrowProgressBar.getMax() * progress), 1));
            }
        }
    }

    public void setOwnRating(float rating)
    {
        if (mRatingBarOwn != null)
            mRatingBarOwn.setRating(rating);
    }

    public void showOwnRating(boolean show)
    {
        if (show)
        {
            if (mRatingLayoutOwn != null)
                mRatingLayoutOwn.setVisibility(View.VISIBLE);
            if (mRatingLayout != null)
                mRatingLayout.setVisibility(View.GONE);
        }
        else
        {
            if (mRatingLayout != null)
                mRatingLayout.setVisibility(View.VISIBLE);
            if (mRatingLayoutOwn != null)
                mRatingLayoutOwn.setVisibility(View.GONE);
        }
    }

    public void setAvgRating(float rating)
    {
        if (mRatingBar != null)
            mRatingBar.setRating(rating);
        if (mRatingCount != null)
        {
            // Reads mBook, so when a count view exists this must only be called after a book is
            // set.
            String countText = mDecimalFormat.format(mBook.getRatingsCount());
            mRatingCount.setText(countText);
        }
    }

    private boolean isMarqueed(String text, TextView textView)
    {
        // Despite the name, this sums the left and right padding.
        int rightSidePadding = textView.getPaddingLeft() + textView.getPaddingRight();
        // The space left after the text: a width of 100, padding of 10 and text of 95 give -5, so
        // the text counts as not fitting.
        int descPadding = (int) (textView.getWidth() - rightSidePadding - textView.getPaint().measureText(text));
        return descPadding < 0 && textView.getWidth() != 0;
    }

    public void notifyBookChanged()
    {
        if (mBook != null)
        {
            if (mPlaceholderCover != null)
                mPlaceholderCover.setVisibility(GONE);
            if (mReadProgressBar != null)
            {
                BookPosition lastReadingPosition = BookmarkPool.lastReadingPosition(mBook);
                // With no saved position, or a percentage of 0 or less, the bar is made INVISIBLE,
                // keeping its space, unless always-show is set.
                if (!mAlwaysShowReadingProgress && (lastReadingPosition == null || mBook.getPercentageAt(lastReadingPosition, true) <= 0))
                    mReadProgressBar.setVisibility(View.INVISIBLE);
                else
                {
                    mReadProgressBar.setVisibility(View.VISIBLE);
                    if (lastReadingPosition == null)
                        mReadProgressBar.setProgress(0);
                    else
                        mReadProgressBar.setProgress((int) Math.ceil(mBook.getPercentageAt(lastReadingPosition, true) * mReadProgressBar.getMax()));
                }
            }
            // Order matters: read progress visibility is set before updateRatingVisibility reads
            // it, and handleBookState runs last so its alpha changes apply to the final state.
            setAvgRating(mBook.getAverageRating());
            if (mSeriesIndicator != null)
                mSeriesIndicator.setVisibility(mBook.getCollectionCount() > 0 ? View.VISIBLE : GONE);
            if (mCover != null)
                mCover.setVisibility(View.VISIBLE);
            setDownloadProgress(mBook.getDownloadProgress());
            updateRatingVisibility();
            handleBookState(mBook);
        }
    }

    /**
     * Books that shouldFade are faded except in PERSONAL_READ; on INFO_SCREEN only withdrawn books
     * are faded.
     */
    private void handleBookState(Book book)
    {
        if (GeneralUtils.shouldFade(book) && mType != TYPE.PERSONAL_READ)
        {
            if (mType != TYPE.INFO_SCREEN)
            {
                fadeView();
            }
            else if (!book.isWithdrawn())
            {
                unfadeView();
            }
            else
            {
                fadeView();
            }
        }
        else
        {
            unfadeView();
        }
    }

    private void unfadeView()
    {
        GeneralUtils.setUnFaded(mCover);
        if (mReadProgressBar != null)
            mReadProgressBar.setAlpha(1f);
        if (mBorrowIndicator != null)
            GeneralUtils.setUnFaded(mBorrowIndicator);
        if (mRatingBar != null)
            mRatingBar.setAlpha(1f);
    }

    /**
     * In SERIES the cover keeps its normal look while progress, the borrow indicator and the
     * rating bar drop to 40% alpha.
     */
    private void fadeView()
    {
        if (mType != TYPE.SERIES)
        {
            GeneralUtils.setFaded(mCover);
        }
        if (mReadProgressBar != null)
            mReadProgressBar.setAlpha(0.4f);
        if (mBorrowIndicator != null)
            GeneralUtils.setFaded(mBorrowIndicator);
        if (mRatingBar != null)
            mRatingBar.setAlpha(0.4f);
    }

    public Updater getSelfUpdater()
    {
        return new BookUpdater(this);
    }

    public enum TYPE {GENERAL, SERIES, INFO_SCREEN, PERSONAL_READ}
}
