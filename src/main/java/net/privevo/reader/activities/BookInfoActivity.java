/*
 * Shows the detail screen for one book, identified by a stable id in the launching intent. The
 * screen holds the cover, title, authors, genre tags, description, publishing facts, ratings,
 * series neighbours and similar books. onCreate parses the extras, inflates the layout and both
 * adapters, and builds the two book-list listeners. It then takes the book from the pool cache or
 * fetches it asynchronously, and populateView fills the views once a Book exists. The series and
 * similar sections share their adapters so that a book listed under the series never also appears
 * under similar books. Borrow state drives the button labels on resume and on book changes,
 * offline mode turns off links and network sections, and a return started through the reengage
 * screen is completed in onStop.
 */
package net.privevo.reader.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.z;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a.a.t;
import com.a.a.a.u;
import com.a.a.o;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.BookPool;
import net.privevo.core.bridge.BookmarkPool;
import net.privevo.core.bridge.Borrow;
import net.privevo.core.bridge.Collection;
import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.Image;
import net.privevo.core.bridge.NativeBacked;
import net.privevo.core.bridge.Review;
import net.privevo.core.bridge.ReviewList;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.adapters.BooksArrayAdapter;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.fragments.FullScreenCoverFragment;
import net.privevo.reader.utils.GeneralUtils;
import net.privevo.reader.utils.TypefaceCache;
import net.privevo.reader.views.BookView;
import net.privevo.reader.views.FontTextView;
import net.privevo.reader.views.RemoteImageView;
import net.privevo.reader.views.WrapLayout;
import net.privevo.reader.views.dialogs.PrivevoDialog;

/**
 * The activity implements the book, download and review callbacks itself, so it passes itself to
 * Book.getAsync and ReviewList.getReviewList and registers as the book's changed and download
 * listener.
 */
public class BookInfoActivity extends NavigationActivity
        implements Book.BookChangedListener, Book.BookDownloadListener, Book.BookRetrievedListener, ReviewList.ReviewListListener {

    /**
     * Query appended to the shared book URL; it ends on an open key, and onOptionsItemSelected
     * completes it with the URI-encoded book title.
     */
    private static final String WEBSITE_SHARE_PARAMETERS = "?utm_source=privevo&utm_medium=app&utm_campaign=Android%3ASharedBookLink&utm_content=";

    private BookView mBookView;
    private TextView mTitleTextView;
    private TextView mSubtitleTextView;
    private RemoteImageView mCoverRemoteImageView;
    private TextView mListsTextView;
    private Button mReadButton;
    private Button mBorrowButton;
    private TextView mAboutBookTextView;
    private TextView mSimilarBooksTextView;
    private TextView mCategoriesTitleTextView;
    private TextView mSeriesBooksTextView;
    private TextView mSimilarBooksErrorTextView;
    private TextView mSeriesBooksErrorTextView;
    private TextView mImprintTextView;
    private TextView mPublishedTextView;
    private TextView mPrintedPages;
    private TextView mLanguageTextView;

    private TextView mSeriesTextView;
    private RelativeLayout mSeriesIndicator;
    private RelativeLayout mSeriesHolder;
    private ListView mSeriesBooksListView;
    /**
     * Holds series neighbours; a book added here is removed from mSimilarBooksArrayAdapter, and
     * the similar listener skips any book already present here.
     */
    private BooksArrayAdapter mSeriesBooksArrayAdapter;
    private TextView mSeriesTitleTextView;
    private ImageView mSeriesIconTextView;
    private TextView mChildrenCountTextView;
    /**
     * Row that opens the full series list; it is made visible and wired only when the series
     * request completes, and hidden again on a series error.
     */
    private RelativeLayout alleAnzeigen;

    private View mSimilarBooksLoadingView;
    private View mSeriesBooksLoadingView;

    private WrapLayout mAuthorsWrapLayout;
    private WrapLayout mTagsWrapLayout;

    /**
     * Attached to the similar-books list view in initLayout, which also carries the info header.
     */
    private BooksArrayAdapter mSimilarBooksArrayAdapter;
    private BookList.BookListListener mSeriesBooksListener;
    private BookList.BookListListener mSimilarBooksListener;
    private Book mBook;
    private FragmentManager mFragmentManager;
    private ProgressBar mShareLoading;
    private TextView mWithdrawn;

    /**
     * Set only when the borrow button hands the user to the reengage screen; onStart resets it, so
     * only a stop that follows such a click triggers the unborrow in onStop.
     */
    private boolean bookWasReturned = false;

    /**
     * Read from the extras in parseBundle, which guarantees it is non-null before any other init
     * step runs.
     */
    private String stableBookId;
    /**
     * Optional list descriptor; passed to both adapters and used by getSupportParentActivityIntent
     * to pick the up-navigation target.
     */
    private String mFromList;
    private String mNotificationId;

    static final String BUNDLE_KEY_BOOKLIST = "bookList";
    static final String BUNDLE_KEY_STABLE_ID = "stableID";
    private String seriesDescriptor;
    private String seriesTitle;

    /**
     * Divides the total word count to estimate printed pages, e.g. 100,000 words / 350 = 285 after
     * integer truncation.
     */
    private static final int AVRG_WORD_COUNT_PER_PAGE = 350;

    public BookInfoActivity() {
        super("Book Info");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseBundle has already started the default activity on failure; returning here skips
        // every init step, so no view fields are set.
        if (!parseBundle())
            return;

        // Order matters: initLayout creates the adapters that initViews attaches, and both
        // listeners must exist before initBook, because a cache hit populates at once and
        // setCollection passes mSeriesBooksListener on.
        initLayout();
        initViews();
        initSimilarBooksListener();
        initSeriesBooksListener();
        initBook();
        initBottomNavigation();
    }

    private void initBottomNavigation() {
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.navigation_bottom);
        setupBottomNavigation(bottomNavigationView);
    }

    private void initBook() {
        // A cache hit populates synchronously; on a miss the screen waits for onBookCompleted or
        // onBookError.
        mBook = BookPool.getCached(stableBookId);
        if (mBook == null)
            Book.getAsync(stableBookId, this);
        else
            populateView();
    }

    private boolean parseBundle() {
        // Starts as true so that either a missing extras bundle or a missing id makes the method
        // return false.
        boolean error = true;

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        if (null == extras)
            startDefaultActivity();
        else {
            stableBookId = extras.getString(BUNDLE_KEY_STABLE_ID);
            if (stableBookId == null)
                startDefaultActivity();
            else {
                error = false;
                // Reported only once a stable id is known; the list and notification extras may
                // still be null.
                Core.piggyBookInfoOpened(stableBookId);
                mFromList = extras.getString(BUNDLE_KEY_BOOKLIST);
                mNotificationId = extras.getString("notificationId");
            }
        }
        return !error;
    }

    private void initSeriesBooksListener() {
        mSeriesBooksListener = new BookList.BookListListener() {
            @Override
            public void onBookListCompleted(BookList bookList) {
                // The list is reordered around the current book before the copy loop, so the
                // adapter receives the books in their final order.
                bookList.orderCollectionNeighbours(mBook, 3);
                mSeriesBooksErrorTextView.setVisibility(View.GONE);
                mSeriesBooksLoadingView.setVisibility(View.GONE);
                // Clearing first keeps a repeated completion from duplicating rows.
                mSeriesBooksArrayAdapter.clear();
                for (int index = 0; index < bookList.size(); index++) {
                    NativeBacked nativeClass = bookList.get(index);
                    if (nativeClass instanceof Book) {
                        // Moving the book out of the similar adapter keeps it in the series
                        // section alone, whichever of the two requests finishes first.
                        mSimilarBooksArrayAdapter.remove((Book) nativeClass);
                        mSeriesBooksArrayAdapter.add((Book) nativeClass);
                    }

                }
                // false measures rows against the list view's current width;
                // onConfigurationChanged uses the screen width instead.
                setListViewHeightBasedOnChildren(mSeriesBooksListView, false);

                mSeriesTitleTextView.setText(getString(R.string.ShowAll));
                mSeriesBooksTextView.setText(getString(R.string.SeriesSection));
                // %,d groups digits by the default locale, e.g. 1234 becomes "1,234" in an English
                // locale.
                mChildrenCountTextView.setText(String.format("%,d", bookList.getNumberOfDistinctBooksBelow()));
                alleAnzeigen.setVisibility(View.VISIBLE);
                alleAnzeigen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // seriesDescriptor and seriesTitle were set in setCollection before the
                        // neighbours request, so they are filled by the time this click can
                        // happen.
                        BooksActivity.start(PrivevoApplication.getActivityForView(v), seriesDescriptor, seriesTitle,
                                mTagManagerScreenName);
                    }
                });
            }

            @Override
            public void onBookListError(Integer errorCode) {
                mSeriesBooksErrorTextView.setVisibility(View.VISIBLE);
                mSeriesBooksLoadingView.setVisibility(View.GONE);
                alleAnzeigen.setVisibility(View.GONE);
            }

            @Override
            public void indirectRun(Runnable runnableCode) {
                // Callbacks passed here run on the UI thread, which lets the methods above touch
                // views.
                runOnUiThread(runnableCode);
            }
        };
    }

    private void initSimilarBooksListener() {
        mSimilarBooksListener = new BookList.BookListListener() {
            @Override
            public void onBookListCompleted(BookList bookList) {
                mSimilarBooksErrorTextView.setVisibility(View.GONE);
                mSimilarBooksLoadingView.setVisibility(View.GONE);
                mSimilarBooksArrayAdapter.clear();
                for (int index = 0; index < bookList.size(); index++) {
                    NativeBacked nativeClass = bookList.get(index);
                    if (nativeClass instanceof Book) {
                        // A negative position means the book is not in the series adapter, so only
                        // books outside the series are shown as similar.
                        if (mSeriesBooksArrayAdapter.getPosition((Book) nativeClass) < 0) {
                            mSimilarBooksArrayAdapter.add((Book) nativeClass);
                        }
                    }
                }
                // Hides the heading when nothing is left, e.g. when every similar book was already
                // a series member.
                if (mSimilarBooksArrayAdapter.isEmpty())
                    mSimilarBooksTextView.setVisibility(View.GONE);
            }

            @Override
            public void onBookListError(Integer errorCode) {
                mSimilarBooksErrorTextView.setVisibility(View.VISIBLE);
                mSimilarBooksLoadingView.setVisibility(View.GONE);
            }

            @Override
            public void indirectRun(Runnable runnableCode) {
                runOnUiThread(runnableCode);
            }
        };
    }

    private void initViews() {
        mSeriesIconTextView = (ImageView) findViewById(R.id.seriesIconTextView);
        mSeriesTextView = (TextView) findViewById(R.id.seriesTextView);
        mSeriesIndicator = (RelativeLayout) findViewById(R.id.seriesIndicator);
        mSeriesHolder = (RelativeLayout) findViewById(R.id.seriesHolder);
        mSeriesBooksListView = (ListView) findViewById(R.id.seriesBooksListView);
        // The series adapter was created in initLayout; calling this before initLayout would
        // attach null.
        mSeriesBooksListView.setAdapter(mSeriesBooksArrayAdapter);
        mSeriesTitleTextView = (TextView) findViewById(R.id.seriesTitleTextView);
        mCategoriesTitleTextView = (TextView) findViewById(R.id.categoriesBooksTextView);
        mChildrenCountTextView = (TextView) findViewById(R.id.childrenCountTextView);
        alleAnzeigen = (RelativeLayout) findViewById(R.id.alleAnzeigen);

        mBookView = (BookView) findViewById(R.id.bookView);
        mTitleTextView = (TextView) findViewById(R.id.titleTextView);
        mSubtitleTextView = (TextView) findViewById(R.id.subtitleTextView);
        mCoverRemoteImageView = (RemoteImageView) findViewById(R.id.bookImageView);
        mListsTextView = (TextView) findViewById(R.id.listsTextView);
        mReadButton = (Button) findViewById(R.id.readButton);
        mBorrowButton = (Button) findViewById(R.id.borrowButton);
        mAboutBookTextView = (TextView) findViewById(R.id.aboutBookTextView);

        mSimilarBooksLoadingView = findViewById(R.id.loadingLinearLayout);
        mSeriesBooksLoadingView = findViewById(R.id.seriesLoading);
        mAuthorsWrapLayout = (WrapLayout) findViewById(R.id.authorsWrapLayout);
        mTagsWrapLayout = (WrapLayout) findViewById(R.id.tagsRelativeLayout);
        mSeriesBooksTextView = (TextView) findViewById(R.id.seriesBooksTextView);
        mSimilarBooksTextView = (TextView) findViewById(R.id.similarBooksTextView);
        mSimilarBooksErrorTextView = (TextView) findViewById(R.id.similarBooksErrorTextView);
        mSeriesBooksErrorTextView = (TextView) findViewById(R.id.seriesBooksErrorTextView);
        mImprintTextView = (TextView) findViewById(R.id.imprintTextView);
        mPublishedTextView = (TextView) findViewById(R.id.publishedTextView);
        mPrintedPages = (TextView) findViewById(R.id.printedPagesTextView);
        mLanguageTextView = (TextView) findViewById(R.id.languageTextView);

        // Reading progress is shown on the info screen even when the book view would otherwise
        // hide it.
        mBookView.setAlwaysShowReadingProgress(true);

        mShareLoading = (ProgressBar) findViewById(R.id.shareLoading);
        // The withdrawn label is looked up as a FontTextView but kept through the TextView type.
        mWithdrawn = (FontTextView) findViewById(R.id.withdrawn);
    }

    @z
    private View initLayout() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_book_info, null);
        assert view != null;

        // Selects the book_info menu, whose share item is handled in onOptionsItemSelected.
        mMenuResource = R.menu.book_info;

        mFragmentManager = getSupportFragmentManager();

        // mFromList is already parsed at this point because parseBundle runs before initLayout.
        mSimilarBooksArrayAdapter = new BooksArrayAdapter(this, mFromList, mTagManagerScreenName);
        mSeriesBooksArrayAdapter = new BooksArrayAdapter(this, mFromList, mTagManagerScreenName);
        ListView lv = (ListView) view.findViewById(R.id.similarBooksListView);

        // The header is added before setAdapter because older platform versions reject
        // addHeaderView once an adapter is set.
        lv.addHeaderView(inflater.inflate(R.layout.header_book_info, null));
        lv.setAdapter(mSimilarBooksArrayAdapter);

        // The content must be set before setupToolbar and initViews, which look up ids in this
        // hierarchy.
        setContentView(view);

        setupToolbar();
        return view;
    }

    @SuppressLint("NewApi")
    private void enableFullScreen() {
        getSupportActionBar().n();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.navigation_bottom).setVisibility(View.GONE);
    }

    @SuppressLint("NewApi")
    private void disableFullScreen() {
        getSupportActionBar().m();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.navigation_bottom).setVisibility(View.VISIBLE);
    }

    private boolean closeFullScreenCover() {
        // Any back stack entry is treated as the cover, since showFullScreenCover is the only
        // place in this class that adds to the back stack.
        if (mFragmentManager.getBackStackEntryCount() != 0) {
            getSupportFragmentManager().popBackStack();
            disableFullScreen();
            return true;
        }
        return false;
    }

    private void showFullScreenCover() {
        // Built from the book's identifier, so mBook must already be set; the long-press listener
        // is only attached inside populateView.
        FullScreenCoverFragment fragment = FullScreenCoverFragment.newInstance(mBook.getIdentifier());
        fragment.setOnWillingToDieListener(new FullScreenCoverFragment.OnWillingToDieListener() {
            @Override
            public void onWillingToDie() {
                closeFullScreenCover();
            }
        });
        // The fragment is added on top of rootView and named "fullcover" on the back stack, which
        // is what closeFullScreenCover pops.
        getSupportFragmentManager().beginTransaction().addToBackStack("fullcover").add(R.id.rootView, fragment).commit();
        enableFullScreen();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open cover first and leaves the activity only when no cover is showing.
        if (!closeFullScreenCover())
            super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An open cover is popped and a new fragment is added, which reapplies the full-screen
        // window state.
        if (closeFullScreenCover())
            showFullScreenCover();
        // The screen width is used because the list's own width may still hold the old
        // orientation's value at this point.
        setListViewHeightBasedOnChildren(mSeriesBooksListView, true);
    }

    private void populateView() {
        // Reached with null from onBookCompleted; the screen closes rather than filling views from
        // nothing.
        if (mBook == null) {
            finish();
            return;
        }

        mBookView.setBook(mBook, BookView.TYPE.INFO_SCREEN);

        mSimilarBooksArrayAdapter.setSimilarBook(mBook);
        mSeriesBooksArrayAdapter.setSimilarBook(mBook);
        ReviewList.getReviewList(mBook, this);
        mBook.setChangedListener(this);
        mBook.setDownloadListener(this);
        // Preloads the cover at the fullscreen_w by fullscreen_h dimensions, the size requested
        // for the full-screen image.
        Image.preload(mBook.getImageID(), mBook.getIdentifier(), getResources()
                .getDimensionPixelSize(R.dimen.fullscreen_w), getResources().getDimensionPixelSize(R.dimen.fullscreen_h));

        mCoverRemoteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReaderActivity.start(BookInfoActivity.this, mBook, mTagManagerScreenName);
            }
        });
        mCoverRemoteImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showFullScreenCover();
                // Returning true consumes the long press, so the plain click that opens the reader
                // does not also fire.
                return true;
            }
        });
        mListsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Personal lists need the network, so offline mode shows a not-supported dialog
                // instead.
                if (PrivevoActivity.isOfflineMode()) {
                    PrivevoDialog.popNotSupportedInOfflineMode(BookInfoActivity.this);
                } else {
                    PersonalListActivity.start(PrivevoApplication.getActivityForView(v), mBook, mTagManagerScreenName, null);
                }
            }
        });
        mReadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReaderActivity.start(PrivevoApplication.getActivityForView(v), mBook, mTagManagerScreenName);
            }
        });
        mBorrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Borrowed and online with sending possible: open the reengage screen and defer
                // the unborrow to onStop. Borrowed otherwise: return at once. Not borrowed:
                // borrow.
                if (Borrow.isBorrowed(mBook)) {

                    if (!PrivevoApplication.isOfflineMode() && Core.canSend()) {
                        ReengageActivity.start(PrivevoApplication.getActivityForView(v), mBook, mTagManagerScreenName);
                        // The return itself happens in onStop, after the reengage screen has
                        // covered this one.
                        bookWasReturned = true;
                    } else {
                        returnBook(mBook);
                    }

                } else {
                    borrow(mBook);
                }

            }
        });
        mTitleTextView.setText(mBook.getTitle());
        String subtitle = mBook.getSubtitle();
        // A null or empty subtitle hides the view, so no blank line is left under the title.
        if (subtitle != null && subtitle.length() > 0) {
            mSubtitleTextView.setText(mBook.getSubtitle());
            mSubtitleTextView.setVisibility(View.VISIBLE);
        } else {
            mSubtitleTextView.setVisibility(View.GONE);
        }

        // Each of these adds views for tags, series and authors built from the current book.
        setCategories();
        setCollection();
        setAuthors();

        mImprintTextView.setText(mBook.getPublisher());
        mPublishedTextView.setText(Integer.toString(mBook.getYear()));
        // Shows the Circa string, then the estimate, e.g. 70,000 words gives "200".
        mPrintedPages.setText(getString(R.string.Circa) + " " + Integer.toString(mBook.getTotalWordCount() / AVRG_WORD_COUNT_PER_PAGE));


        StringBuilder lang = new StringBuilder();
        // Each language code becomes its display name in the default locale, joined with ", ",
        // e.g. codes "de" and "en" give "German, English" in an English locale.
        for (int i = 0; i < mBook.getNumberOfLanguages(); i++) {
            lang.append(new Locale(mBook.getLanguage(i)).getDisplayLanguage());
            if (i + 1 < mBook.getNumberOfLanguages())
                lang.append(", ");
        }
        if (mBook.getNumberOfLanguages() > 1)
            mLanguageTextView.setText(R.string.Languages);
        mLanguageTextView.setText(lang);

        String text = mBook.getInfoText();

        // Trimmed when present; a null description becomes the no-description placeholder.
        if (text != null) {
            text = text.trim();
        } else {
            text = getString(R.string.NoDescriptionAvailable);
        }

        String bioText = mBook.getBioText();

        if (bioText != null) {
            bioText = bioText.trim();
        } else {
            bioText = "";
        }

        // The bio is appended after two HTML line breaks only when it has text, since the whole
        // string is parsed as HTML below.
        if (bioText.length() > 0) {
            text = text.concat("<br/><br/>").concat(bioText);
        }

        // On API levels 14 to 17 only, soft hyphens are stripped before parsing; other versions
        // keep them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            text = text.replace("\u00ad", "");
        }

        // Trailing whitespace left by the HTML parse, such as newlines after block tags, is cut so
        // the text view has no empty tail.
        mAboutBookTextView.setText(trimTrailingWhitespace(Html.fromHtml(text)));

        // Every occurrence of each author's name in the description is set in italics; spans from
        // earlier names survive because makeItalic copies the current spanned text.
        for (int index = 0; index < mBook.getAuthorsCount(); index++) {
            String name = mBook.getAuthorName(index);
            makeItalic(mAboutBookTextView, name);
        }

        mCoverRemoteImageView.setBook(mBook);

        // When opened from a notification, a broadcast reports that the notification was not
        // dismissed, and the opening is recorded for analytics.
        if (mNotificationId != null) {
            sendBroadcast(new Intent("NOTIFICATION_DELETED").putExtra("wasDismissed", false));
            PrivevoTagManager.bookOpenedFromNotification(this, mNotificationId, mBook);
        }

        //collection
        if (mBook.getCollectionCount() <= 0) {
            // A book with no collection hides both the series indicator and the series section.
            mSeriesIndicator.setVisibility(View.GONE);
            mSeriesHolder.setVisibility(View.GONE);
        }

        // Runs last so it can override the enabled state of views set up above.
        handleWithdrawnBook();
    }

    private void handleWithdrawnBook() {
        // Withdrawn books show the withdrawn label and disable the title, subtitle, series text
        // and description; the series icon fade is applied only in this branch.
        if (mBook.isWithdrawn()) {
            GeneralUtils.setFaded(mSeriesIconTextView);
            mSeriesTextView.setEnabled(false);
            mTitleTextView.setEnabled(false);
            mSubtitleTextView.setEnabled(false);
            mAboutBookTextView.setEnabled(false);
            mWithdrawn.setVisibility(View.VISIBLE);
        } else {
            mSeriesTextView.setEnabled(true);
            mTitleTextView.setEnabled(true);
            mSubtitleTextView.setEnabled(true);
            mAboutBookTextView.setEnabled(true);
            mWithdrawn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears any earlier return request, so only a reengage click made while this screen is
        // visible counts.
        bookWasReturned = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bookWasReturned) {
            // Unborrowing and the history update run off the UI thread.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Borrow.unborrow(mBook);
                    BookList.BookListListener listener = new BookList.BookListListener() {
                        @Override
                        public void onBookListCompleted(BookList bookList) {
                            // Adds the returned book to the fetched borrow-history list.
                            bookList.add(mBook);
                        }

                        @Override
                        public void onBookListError(Integer errorCode) {
                        }

                        @Override
                        public void indirectRun(Runnable runnableCode) {
                            // Runs the callback inline on the calling thread, since this listener
                            // touches no views.
                            runnableCode.run();
                        }
                    };
                    // Fetches the private borrow-history list so that the listener above can
                    // append the book to it.
                    BookList.get(BookList.getPrivateListDescriptor("$BORROW_HISTORY$"), 0, 0, BookList.Order.PERSONAL,
                            BookList.Sort.PERSONAL, listener);
                }
            });
        }
    }

    private void setAuthors() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Ellipsis item handed to the wrap layout; its click opens a dialog listing every author.
        final TextView moreItemsView = (TextView) layoutInflater.inflate(R.layout.tag_author, null);
        moreItemsView.setText("  " + "\u00b7\u00b7\u00b7" + "  ");
        mAuthorsWrapLayout.setMoreItemsView(moreItemsView);

        ArrayList<String> authorNames = new ArrayList<>();
        final ArrayList<String> authorDescriptors = new ArrayList<>();
        for (int index = 0; index < mBook.getAuthorsCount(); index++) {
            // Final per-iteration copies let each author's click listener open that author's list.
            final String authorName = mBook.getAuthorName(index);
            final String descriptor = mBook.getAuthorListDescriptor(index);

            authorNames.add(authorName);
            // Kept in step with authorNames, so a dialog position picks the matching descriptor.
            authorDescriptors.add(mBook.getAuthorListDescriptor(index));

            View.OnClickListener authorOnClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    BooksActivity.start(PrivevoApplication.getActivityForView(v), descriptor, authorName, mTagManagerScreenName);
                }
            };

            TextView tv = (TextView) layoutInflater.inflate(R.layout.tag_author, null);
            tv.setText(authorName);
            tv.setOnClickListener(authorOnClickListener);

            // Author links of a withdrawn book are disabled.
            if (mBook.isWithdrawn()) {
                tv.setEnabled(false);
            } else {
                tv.setEnabled(true);
            }

            mAuthorsWrapLayout.addView(tv);
        }

        // The array is built once after the loop, so the dialog lists authors in the same order as
        // the tags.
        final String[] authorsArray = authorNames.toArray(new String[authorNames.size()]);

        moreItemsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PrivevoDialog(PrivevoApplication.getActivityForView(v)).setContentTitle(R.string.AndroidSelectAuthor).setItems(authorsArray,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                BooksActivity.start(BookInfoActivity.this, authorDescriptors.get(which),
                                        authorsArray[which], mTagManagerScreenName);
                            }
                        }).show();

            }
        });
    }

    private void setCollection() {

        List<Collection> collection = mBook.getCollections();
        // Only the first collection is used; a book with none leaves the series fields null.
        if (0 < collection.size()) {
            seriesDescriptor = collection.get(0).getDescriptor();
            seriesTitle = collection.get(0).getTitle();
            // When the series adapter already has entries, the request is skipped, so series rows
            // are not fetched twice.
            if (mBook == null || mSeriesBooksArrayAdapter.getCount() != 0) {
                return;
            }

            // Passes the book's position in the collection and 7 to the neighbours request;
            // results arrive in mSeriesBooksListener.
            BookList.getCollectionNeighbours(seriesDescriptor, collection.get(0).getPosition(), 7, mSeriesBooksListener);
        }
    }

    private void setCategories() {
        final ArrayList<String> genres = new ArrayList<>();
        final ArrayList<String> genreDescriptors = new ArrayList<>();
        String s = mBook.getGenre();
        // The genre string is split on semicolons, e.g. "a;b" yields two tokens; tokens whose
        // title lookup returns null get no tag and no dialog entry.
        if (s != null) {

            StringTokenizer st = new StringTokenizer(s, ";");
            while (st.hasMoreElements()) {

                final String rawGenre = st.nextToken();
                final String title = BookList.getTitle(rawGenre);

                if (title != null) {
                    // Descriptors and titles are added together so that a dialog position indexes
                    // both.
                    genreDescriptors.add(rawGenre);
                    genres.add(title);

                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tag, null);
                    tv.setText(title);
                    tv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            BooksActivity.start(PrivevoApplication.getActivityForView(v), rawGenre, mTagManagerScreenName);
                        }
                    });
                    mTagsWrapLayout.addView(tv);
                }
            }
        }

        // With no known genre, both the tag layout and its heading are hidden.
        if (mTagsWrapLayout.getChildCount() == 0) {
            mTagsWrapLayout.setVisibility(View.GONE);

            mCategoriesTitleTextView.setVisibility(View.GONE);
        }
        final String[] tagsArray = genres.toArray(new String[genres.size()]);

        // Ellipsis item whose click opens a dialog of all tag titles; picking one opens that
        // genre's book list.
        TextView moreItemsView = (TextView) getLayoutInflater().inflate(R.layout.tag, null);
        moreItemsView.setText("  " + "\u00b7\u00b7\u00b7" + "  ");
        mTagsWrapLayout.setMoreItemsView(moreItemsView);
        moreItemsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PrivevoDialog(PrivevoApplication.getActivityForView(v)).setContentTitle(R.string.AndroidSelectTag).setItems(tagsArray, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BooksActivity.start(BookInfoActivity.this, genreDescriptors.get(which), genres.get(which), mTagManagerScreenName);
                    }
                }).show();
            }
        });

    }

    /**
     * Searches the plain text but sets spans on a spanned copy; stepping by index + 1 also finds
     * overlapping matches, e.g. "Ann" in "Ann Anna" is italicised at 0 and 4.
     */
    private void makeItalic(TextView textView, String s) {
        String text = textView.getText().toString();
        Spannable spannable = new SpannableString(textView.getText());

        int index = text.indexOf(s);
        while (index >= 0) {

            // The italic span comes from TypefaceCache, keyed by the italic string resource.
            spannable.setSpan(TypefaceCache.getTypefaceSpan(BookInfoActivity.this, getString(R.string.italic)), index, index + s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            index = text.indexOf(s, index + 1);

        }

        // Setting the spanned copy keeps earlier spans, since SpannableString copies the spans of
        // its source.
        textView.setText(spannable);
    }

    /**
     * Returns a character sequence that trims
     * any trailing whitespace from the
     * specified character sequence.
     */
    public static CharSequence trimTrailingWhitespace(
            CharSequence source) {

        // A null source becomes an empty string rather than failing.
        if (source == null)
            return "";

        // Walks back from the end, e.g. "abc \n" has length 5; the loop stops at index 2 and
        // subSequence(0, 3) returns "abc". An all-whitespace input ends at -1 and returns an empty
        // sequence.
        int i = source.length();

        // loop back to the first non-whitespace character
        while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
        }

        return source.subSequence(0, i + 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBook is null when the screen closed before the book arrived.
        if (mBook != null) {
            mBook.removeChangedListener();
        }
    }

    /**
     * Opens the comments screen for the current book; the View argument is not used.
     */
    public void openRatingsView(View v) {
        CommentsActivity.start(this, mBook, mTagManagerScreenName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The book may still be loading here, and refreshBorrowed needs it.
        if (mBook != null) {
            refreshBorrowed();
        }
        // Runs on every resume, so a change of offline mode while away is applied to links and
        // sections.
        handleOffline();
        selectNavigationItem();
    }

    private void handleOffline() {
        if (isOfflineMode()) {
            // Offline, author and tag links stop responding, and the network-backed sections are
            // hidden.
            for (int index = 0; index < mAuthorsWrapLayout.getChildCount(); index++) {
                mAuthorsWrapLayout.getChildAt(index).setClickable(false);
            }
            for (int index = 0; index < mTagsWrapLayout.getChildCount(); index++) {
                mTagsWrapLayout.getChildAt(index).setClickable(false);
            }
            mSimilarBooksTextView.setVisibility(View.GONE);

            mSeriesHolder.setVisibility(View.GONE);
            mSeriesBooksLoadingView.setVisibility(View.GONE);
            mSimilarBooksLoadingView.setVisibility(View.GONE);
        } else {
            for (int index = 0; index < mAuthorsWrapLayout.getChildCount(); index++) {
                mAuthorsWrapLayout.getChildAt(index).setClickable(true);
            }
            for (int index = 0; index < mTagsWrapLayout.getChildCount(); index++) {
                mTagsWrapLayout.getChildAt(index).setClickable(true);
            }
            mSimilarBooksTextView.setVisibility(View.VISIBLE);

            // Similar books are requested only once a book exists and the adapter is empty, so
            // later resumes reuse the rows; the request runs off the UI thread.
            if (mBook != null && mSimilarBooksArrayAdapter.getCount() == 0) {
                mSimilarBooksErrorTextView.setVisibility(View.GONE);
                mSimilarBooksLoadingView.setVisibility(View.VISIBLE);
                AsyncTask.execute(new Runnable() {

                    @Override
                    public void run() {
                        BookList.getSimilar(mBook, 0, 12, mSimilarBooksListener);
                    }
                });
            }
        }
        if (mBook != null) {
            // Cached reviews are sent through the same rating handler as the network review list.
            ReviewList.getReviewListFromCache(mBook, new ReviewList.ReviewListListener() {
                @Override
                public void onReviewListCompleted(ReviewList reviewList) {
                    BookInfoActivity.this.onReviewListCompleted(reviewList);
                }

                @Override
                public void onReviewListError() {
                }

                @Override
                public void indirectRun(Runnable runnableCode) {
                    BookInfoActivity.this.indirectRun(runnableCode);
                }
            });
        }
    }

    @Override
    public void onBookChanged() {
        // Offline, a book that is no longer borrowed closes this screen; otherwise the book view
        // and button labels are refreshed.
        if (isOfflineMode() && !Borrow.isBorrowed(mBook)) {
            finish();
        } else {
            mBookView.notifyBookChanged();
            refreshBorrowed();
        }
    }

    private void refreshBorrowed() {
        // Borrowed books show the active borrow label and Read or ReadOn, depending on a saved
        // reading position; others show the borrow label and ReadExtract.
        if (Borrow.isBorrowed(mBook)) {
            mBorrowButton.setText(R.string.BorrowButtonTitleActive);
            if (BookmarkPool.lastReadingPosition(mBook) == null)
                mReadButton.setText(R.string.Read);
            else
                mReadButton.setText(R.string.ReadOn);
        } else {
            mBorrowButton.setText(R.string.BorrowButtonTitle);
            mReadButton.setText(R.string.ReadExtract);
        }
    }

    @Override
    public void onDownloadProgress(final float progress) {
        // Download progress is passed straight to the book view.
        mBookView.setDownloadProgress(progress);
    }

    @Override
    public void onBookCompleted(Book book) {
        // Result of Book.getAsync. handleOffline runs again because the call from onResume saw a
        // null book and skipped both the similar-books and review requests.
        mBook = book;
        populateView();
        handleOffline();
    }

    @Override
    public void onBookError(Integer errorCode) {
        // Every error code shows the region-unavailable message; both OK and cancelling the dialog
        // close the screen.
        PrivevoDialog dialog = new PrivevoDialog(this).setContentTitle(R.string.Error)
                .setMessage(R.string.BookNotAvailableInYourRegion)
                .setSingleButton(R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

        dialog.show();
    }

    @Override
    public void onReviewListCompleted(ReviewList reviewList) {
        // The user's own review, when present, sets and shows the own rating; otherwise the book's
        // average is shown.
        Review review = reviewList.getReviewBy(UserAccount.getId());
        if (review != null) {
            mBookView.setOwnRating(review.getRating());
            mBookView.showOwnRating(true);
        } else {
            mBookView.setAvgRating(mBook.getAverageRating());
            mBookView.showOwnRating(false);
        }
    }

    @Override
    public void onReviewListError() {
        // On a review error the average rating is still shown.
        mBookView.setAvgRating(mBook.getAverageRating());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.ShareMenuItem:

                // The spinner stays visible until shareBook hides it, on both the success and the
                // error path.
                mShareLoading.setVisibility(View.VISIBLE);
                // Produces, for example, "T By A (© P 2010) ", with the By string resource in the
                // middle.
                final String bookMeta = String.format("%s %s %s (\u00a9 %s %d) ", mBook.getTitle(), getString(R.string.By),
                        mBook.getAuthorString(), mBook.getPublisher(), mBook.getYear());
                // Builds the web URL from the book's public path, the share query and the encoded
                // title; Uri.encode turns a space into %20.
                final String bookUrl = getWebURL("books/" + mBook.getPublicUrl() + WEBSITE_SHARE_PARAMETERS + Uri.encode(mBook.getTitle()));
                shortenUrlAndShare(bookMeta, bookUrl);

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void shortenUrlAndShare(final String bookMeta, final String bookUrl) {
        // Only the shortening request URL is built here; the reply arrives asynchronously, and
        // both callbacks end in shareBook.
        String url = GeneralUtils.getBitlyUrl(bookUrl);
        // method 0 is a GET request
        u.a(this).a(new t(0, url,
                new o.b_2<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Parses the short URL out of the response; the long URL is passed in as
                        // well.
                        String shortUrl = GeneralUtils.getShortUrlFromBitly(response, bookUrl);
                        shareBook(bookMeta, shortUrl);
                    }
                },

                new o.a_2() {
                    @Override
                    public void onErrorResponse(com.a.a.t error) {
                        // On a request error the long URL is shared, so sharing still works
                        // without shortening.
                        shareBook(bookMeta, bookUrl);
                    }
                }));
    }

    private void shareBook(String bookMeta, String bookUrl) {
        // The body is the share heading, the book line, and the copy-link label with the URL,
        // separated by blank lines.
        final String body = String.format("%s\n\n%s\n\n%s: %s", getString(R.string.ShareBook), bookMeta,
                getString(R.string.CopyShareableUrl), bookUrl);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.MailShareSubject, mBook.getTitle()));
        // A chooser lets the user pick any app that accepts plain-text sends.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.Share)));
        PrivevoTagManager.shared(this, mBook);

        mShareLoading.setVisibility(View.GONE);
    }

    public static boolean start(Context context, Book book, String previousScreen, String fromList) {
        // Offline, a book whose download progress is below 1.0 cannot be opened; a dialog is shown
        // and false is returned.
        if (isOfflineMode() && book.getDownloadProgress() < 1.0f) {
            new PrivevoDialog(context).setContentTitle(R.string.Error).setMessage(R.string.BookNotYetDownloaded)
                    .setSingleButton(R.string.OK, null).show();
            return false;
        }
        return start(context, book.getIdentifier(), previousScreen, fromList);
    }

    /**
     * The context must be an Activity because it is cast in order to start this screen for a
     * result with request code 510.
     */
    public static boolean start(Context context, String stableID, String previousScreen, String fromList) {
        Bundle bundle = new Bundle();
        if (fromList != null) {
            bundle.putString(BUNDLE_KEY_BOOKLIST, fromList);
        }
        bundle.putString(BUNDLE_KEY_STABLE_ID, stableID);
        bundle.putString("previousScreen", previousScreen);
        Intent intent = new Intent(context, BookInfoActivity.class).putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, 510);

        // A positive action is reported only for recommendation-list descriptors, after the
        // launch.
        if (BookList.isRecommendationListDescriptor(fromList))
            Core.piggyPositiveActionOnRecommendedBook(stableID, fromList);

        return true;
    }

    @Override
    public Intent getSupportParentActivityIntent() {
        Intent intent = new Intent(this, BooksActivity.class);
        // Offline, a null intent gives no up target.
        if (isOfflineMode())
            intent = null;
        else if ((mFromList != null && !mFromList.isEmpty()) || mFromList == "$booksearch$") {
            // With a list present, up goes to that book list; CLEAR_TOP with SINGLE_TOP reuses an
            // existing instance instead of stacking a new one.
            intent.putExtra(BUNDLE_KEY_BOOKLIST, mFromList);
            intent.putExtra("previousScreen", mTagManagerScreenName);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (mFromList == null || mFromList.isEmpty()) {
            // Without a list, up goes to the main screen, using the same reuse flags.
            intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("previousScreen", mTagManagerScreenName);
        }
        return intent;
    }

    /**
     * Sums the measured height of every row plus the dividers and sets that as the list height,
     * e.g. 3 rows of 100 px with 2 px dividers give 304 px.
     */
    public void setListViewHeightBasedOnChildren(ListView listView, boolean useScreenWidth) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        View listItem = null;

        int width;
        // The screen width is taken from the display metrics, and the list's own width is used
        // otherwise.
        if (useScreenWidth) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            width = outMetrics.widthPixels;
        } else {
            width = listView.getWidth();
        }


        // AT_MOST lets rows be narrower than the width but never wider.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);

        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row view is passed back as convertView, so the adapter may reuse one
            // view for every measurement.
            listItem = listAdapter.getView(i, listItem, listView);

            // Layout params are set on the first row view only; later rows are measured with
            // whatever params their views carry.
            if (i == 0) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

                listItem.setLayoutParams(layoutParams);
            }

            // Unspecified height lets each row report its full natural height.
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += listItem.getMeasuredHeight();

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit between rows, so there is one fewer divider than rows.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        // Requesting layout applies the new height at the next layout pass.
        listView.requestLayout();
    }

}
