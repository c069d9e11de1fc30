/*
 * Shows one book list, named by a descriptor string from the launch intent, as BookListFragment
 * pages in a view pager: four tabs sorted by most read, new, rated and unread, or a single page
 * when tabs are hidden. onCreate reads the intent extras and classifies the descriptor (home
 * screen, selection, selection overview, user list, list of lists). That choice sets the layout,
 * whether tabs show and the pager's top margin. Each fragment calls back through onListAvailable,
 * which fills the header title, count, follow or publish toggle, background color and header
 * image, and the image bytes return through onImageCompleted. Scroll callbacks from the fragments
 * slide the pager, fade the tab strip and move the header image with a parallax factor, while the
 * static start overloads build the launch intents and getSupportParentActivityIntent maps the
 * descriptor to its Up target.
 */
package net.privevo.reader.activities;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.c.b_2;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.HashMap;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.Image;
import net.privevo.core.bridge.Image.ImageListener;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.fragments.BookListFragment;
import net.privevo.reader.fragments.BookListFragment.OnListAvailableListener;
import net.privevo.reader.fragments.BookListFragment.OnScrollListener;
import net.privevo.reader.gcm.NewBooksNotification;
import net.privevo.reader.utils.FastBlur;
import net.privevo.reader.utils.GeneralUtils;
import net.privevo.reader.utils.NotificationsUtils;
import net.privevo.reader.utils.PrivevoSettings;
import net.privevo.reader.utils.TypefaceCache;
import net.privevo.reader.views.SlidingTabLayout;
import net.privevo.reader.views.dialogs.PrivevoDialog;

/**
 * Registers itself as the pager change listener, the image listener, and the list-available and
 * scroll listener of every fragment page, so all these callbacks land on this one instance and
 * share its fields.
 */
public class BooksActivity extends NavigationActivity implements OnPageChangeListener, ImageListener, OnListAvailableListener, OnScrollListener {

    /**
     * Used as a divisor twice: a scroll of dy moves the pager by -dy/2 and the header image by
     * half of that again. For example, dy = 40 moves the pager by -20 and the image by -10, so the
     * image moves at a quarter of the scroll speed.
     */
    public static final float BACKGROUND_IMAGE_PARALLAX_FACTOR = 2f;

    /**
     * The array index is the tab position: getItem uses it to give each page its order, and
     * onPageSelected uses it to persist the chosen order, so it must stay parallel to
     * TAB_TITLE_STRING_IDS and TAB_ORDER_TO_INT.
     */
    private static final BookList.Order[] TAB_ORDER = new BookList.Order[] {BookList.Order.MOST_READ, BookList.Order.NEW, BookList.Order.RATED, BookList.Order.UNREAD};
    /**
     * The inverse of TAB_ORDER, used by onCreate to turn the stored or requested order back into
     * the starting tab index; only these four orders have entries.
     */
    private static final HashMap<BookList.Order, Integer> TAB_ORDER_TO_INT = new HashMap<>();
    static {
        TAB_ORDER_TO_INT.put(BookList.Order.MOST_READ, 0);
        TAB_ORDER_TO_INT.put(BookList.Order.NEW, 1);
        TAB_ORDER_TO_INT.put(BookList.Order.RATED, 2);
        TAB_ORDER_TO_INT.put(BookList.Order.UNREAD, 3);
    }
    /**
     * Tab titles in the same position order as TAB_ORDER, so the UNREAD tab is labelled with the
     * ForYou string.
     */
    static final int[] TAB_TITLE_STRING_IDS = new int[] {R.string.MostRead, R.string.Latest, R.string.BestRated, R.string.ForYou};
    public static final BookList.Order DEFAULT_ORDER = BookList.Order.MOST_READ;
    /**
     * Becomes true once setStatusBarColorGradually has run from either caller; after that,
     * onImageCompleted no longer derives a status bar color from the header image.
     */
    private boolean statusBarColorSet = false;
    private static final String BUNDLE_KEY_BOOKLIST = "bookList";

    /**
     * Null after parseBundle means the intent named no list, and onCreate then substitutes the
     * root list or, in offline mode, the borrowed-books list.
     */
    private String mDescriptor;
    private String mTitle;
    private String mPreviousScreen;
    private TextView mTitleTextView;
    private TextView mSubtitleTextView;
    private ImageView mBackgroundImageView;
    private View mRootView;
    private BookList mFollowedList;
    private BookList mBookList;
    private ToggleButton mToggleButton;
    private ViewGroup mTitlesViewGroup;
    private ViewPager mViewPager;
    private SlidingTabLayout mSlidingTabLayout;
    private OurViewPagerAdapter mViewPagerAdapter = null;
    private boolean mHideTabs;
    private SharedPreferences mSharedPrefs;
    private boolean mIsHomeScreen;
    private BroadcastReceiver mOfflineModeReceiver;
    private PrivevoDialog mErrorDialog;
    /**
     * Countdown used only by the pre-Honeycomb scroll paths: after the header or tab strip jumps,
     * the next 20 scroll events are dropped so the layout does not flip back at once. One counter
     * serves both paths.
     */
    private int mIgnoreScroll;
    private RelativeLayout mSelectionsImageRelativeLayout;
    private boolean mIsBookSelection;
    private boolean mIsBookSelectionOverview;
    private boolean mIsUserList;
    private boolean mListContainsLists;
    private static final String BUNDLE_KEY_TOP50 = "top50";
    private boolean mTop50 = false;
    private static final String BUNDLE_KEY_TITLE = "title";
    private AlphaAnimation mTabDisappearAlphaAnim;
    private AlphaAnimation mTabAppearAlphaAnim;
    /**
     * Fractional pixels of pager translation carried from one scroll event to the next, so the
     * integer margin changes add up to the real float translation.
     */
    private float mParallaxReminder;

    private static final String BUNDLE_KEY_ORDER = "order";
    /**
     * -1 until parseBundle runs; after that it holds the intent's order, which Bundle.getInt
     * reports as 0 when the key is absent.
     */
    private int mOrder = -1;

    public BooksActivity() {
        super(null);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first, because the descriptor classification below reads mDescriptor, mTop50
        // and mOrder.
        parseBundle();
        if (mDescriptor == null) {
            mIsHomeScreen = true;
            if (isOfflineMode()) {
                mDescriptor = BookList.getPrivateListDescriptor("$BORROWED_BOOKS$");
            } else {
                mDescriptor = BookList.getRootListDescriptor();
            }
        } else {
            // A descriptor passed explicitly counts as the home screen only when it equals the
            // root list descriptor.
            mIsHomeScreen = mDescriptor.equals(BookList.getRootListDescriptor());
        }

        // we don't want to show the homescreen here - except for offlinemode
        if (mIsHomeScreen && !isOfflineMode()) {
            // The rest of onCreate still runs after the default activity is started.
            startDefaultActivity();
        }

        if (mDescriptor != null) {
            // These flags are computed once here and then read by the adapter, the scroll handlers
            // and the header code.
            mIsBookSelection = BookList.isBookSelection(mDescriptor);
            mIsBookSelectionOverview = BookList.isBookSelectionOverview(mDescriptor);
            mIsUserList = BookList.isUserList(mDescriptor);
            mListContainsLists = BookList.containsLists(mDescriptor);

            // A single untabbed page is used for the home screen, lists of lists, user lists,
            // selections, collections, top-50 lists, recommendations and new-books lists; every
            // other descriptor gets the four sort tabs.
            mHideTabs = mIsHomeScreen || mListContainsLists || mIsUserList || mIsBookSelection
                    || mDescriptor.startsWith("$COLLECTION_")
                    || mTop50
                    || mDescriptor.equalsIgnoreCase("$RECOMMENDATION$")
                    || BookList.isNewBooksDescriptor(mDescriptor);

            // Opening a list resets its new-books badge to zero, except for the followed authors
            // and followed collections lists.
            if (!mDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_AUTHORS$"))
                && !mDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_COLLECTIONS$"))) {
                NewBooksNotification.setBadge(this, mDescriptor, 0);
            }
        }

        if (mIsBookSelection) {
            setContentView(R.layout.activity_selection);
        } else {
            setContentView(R.layout.activity_books);
        }
        setupToolbar();

        if (isOfflineMode()) {
            getSupportActionBar().c(false);
            getSupportActionBar().c(R.drawable.icon_logo_ic);
        }

        // The root view receives the list's background color in setBookListHeaderBackground.
        mRootView = findViewById(R.id.rootView);

        // The "listOrder" key in these preferences is written by onPageSelected and read below to
        // reopen on the last tab the user chose.
        mSharedPrefs = getSharedPreferences("prefs", MODE_PRIVATE);

        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mTitlesViewGroup = (ViewGroup) findViewById(R.id.titlesLinearLayout);
        mTitleTextView = (TextView) findViewById(R.id.titleTextView);
        mSubtitleTextView = (TextView) findViewById(R.id.subtitleTextView);
        mBackgroundImageView = (ImageView) findViewById(R.id.backgroundImageView);
        mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        mSlidingTabLayout.setCustomTabView(R.layout.tab_indicator, android.R.id.text1, R.id.separator);

        mSelectionsImageRelativeLayout = (RelativeLayout) findViewById(R.id.imageRelativeLayout);

        mViewPagerAdapter = new OurViewPagerAdapter(getSupportFragmentManager(), mHideTabs, this, this);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so with four tabs at most
        // one page is outside that range.
        mViewPager.setOffscreenPageLimit(2);

        // The starting order is the saved preference, falling back to DEFAULT_ORDER; an order from
        // the intent overrides it only when positive, so a missing key (read as 0) leaves the
        // preference in charge.
        int defaultOrderInt = PrivevoSettings.getIntForOrder(DEFAULT_ORDER);
        BookList.Order listOrder = PrivevoSettings.getBookListOrder(mSharedPrefs.getInt("listOrder", defaultOrderInt));
        if (mOrder > 0) {
            listOrder = PrivevoSettings.getBookListOrder(mOrder);
        }
        // With tabs hidden the adapter has exactly one page, so index 0 is the only valid choice.
        mViewPager.setCurrentItem(mHideTabs ? 0 : TAB_ORDER_TO_INT.get(listOrder));

        Resources res = getResources();

        // The pager's top margin accumulates: the tab height is added when tabs show, then the
        // title strip height when titles show. The scroll handlers and resizeHeader later change
        // this same margin.
        LayoutParams params = (LayoutParams) mViewPager.getLayoutParams();
        if (mHideTabs) {
            mSlidingTabLayout.setVisibility(View.GONE);
        } else {
            params.topMargin += res.getDimensionPixelSize(R.dimen.tab_height);
        }

        // The selection layout skips these margin changes and has its own header container.
        if (!mIsBookSelection) {
            // The title strip is hidden on the online home screen and on a selection overview.
            if ((mIsHomeScreen && !Core.isOfflineMode()) || mIsBookSelectionOverview) {
                mTitlesViewGroup.setVisibility(View.GONE);
            } else {
                params.topMargin += res.getDimensionPixelSize(R.dimen.book_list_titles_height);
            }
            mViewPager.setLayoutParams(params);
        }

        mSlidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(this, R.color.touchMeGreen));
        mSlidingTabLayout.setDistributeEvenly(true);
        // The tab layout is bound to the pager first, and this activity then receives page changes
        // through it.
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnPageChangeListener(this);

        fillTitle();
        // Lists of lists never show the count subtitle; setHeaderCount may still set its text, but
        // the view stays gone.
        if (mListContainsLists) {
            mSubtitleTextView.setVisibility(View.GONE);
        }

        sendTagManagerEvent();

        // When offline mode toggles, the title and navigation are refreshed; the receiver is
        // unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("net.privevo.ACTION_OFFLINE_MODE_CHANGED");
        mOfflineModeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BooksActivity.this.fillTitle();
                BooksActivity.this.setNavigationOfflineMode(PrivevoActivity.isOfflineMode());
            }
        };
        registerReceiver(mOfflineModeReceiver, intentFilter);

        // Used on the pre-Honeycomb path: it fades the strip from 0.8 to 0 and, when it ends,
        // hides the strip and takes the tab height back out of the pager margin. That mirrors the
        // appear animation, which adds the tab height back at its start, so the margin stays
        // balanced across pairs.
        mTabDisappearAlphaAnim = new AlphaAnimation(0.8f, 0f);
        mTabDisappearAlphaAnim.setDuration(500);
        mTabDisappearAlphaAnim.setFillAfter(true);
        mTabDisappearAlphaAnim.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                mSlidingTabLayout.setVisibility(View.GONE);

                // and move view pager up
                LayoutParams params = (LayoutParams) mViewPager.getLayoutParams();
                params.topMargin -= getResources().getDimensionPixelSize(R.dimen.tab_height);
                mViewPager.setLayoutParams(params);

                // Clearing the animation is what lets scrollTabsApi9 start the next one, since it
                // only animates when getAnimation() returns null.
                mSlidingTabLayout.setAnimation(null);
            }
        });

        // Fades the strip from 0.2 to full opacity; fill-after keeps the final alpha once it ends.
        mTabAppearAlphaAnim = new AlphaAnimation(0.2f, 1.0f);
        mTabAppearAlphaAnim.setDuration(500);
        mTabAppearAlphaAnim.setFillAfter(true);
        mTabAppearAlphaAnim.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mSlidingTabLayout.setVisibility(View.VISIBLE);

                LayoutParams params = (LayoutParams) mViewPager.getLayoutParams();
                params.topMargin += getResources().getDimensionPixelSize(R.dimen.tab_height);
                mViewPager.setLayoutParams(params);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                mSlidingTabLayout.setAnimation(null);
            }
        });

        // Both reminders apply only to new-books lists and share the same timing check, so one
        // open can show both.
        if (mDescriptor != null && BookList.isNewBooksDescriptor(mDescriptor) &&
                !NotificationsUtils.isNotificationEnabled(this)) {
            if (isTimeToEnableNotifications()) {
                showNotificationsReminder();
            }
        }

        if (mDescriptor != null && BookList.isNewBooksDescriptor(mDescriptor) &&
                !UserAccount.isAnonymous() && !UserAccount.isEmailConfirmed()) {
            if (isTimeToEnableNotifications()) {
                showEmailConfirmationReminder();
            }
        }

        // Navigation setup follows setContentView, because the bottom navigation view lives in the
        // inflated layout.
        setupBottomNavigation((BottomNavigationView) findViewById(R.id.navigation_bottom));

        showTutorial();
	}

    @Override
    protected void onResume() {
        super.onResume();
        selectNavigationItem();
        // The cancel listener is removed before cancelling, because that listener calls finish();
        // a leftover error dialog is closed quietly on resume instead of ending the activity.
        if (mErrorDialog != null) {
            mErrorDialog.setOnCancelListener(null);
            mErrorDialog.cancel();
            mErrorDialog = null;
        }
    }

	private void parseBundle() {
        final Bundle intentBundle = getIntent().getExtras();
        if (intentBundle != null) {
            // Any missing key leaves its field null or false, or 0 for mOrder, which onCreate
            // treats as "use the saved order".
            mDescriptor = intentBundle.getString(BUNDLE_KEY_BOOKLIST);
            mTitle = intentBundle.getString(BUNDLE_KEY_TITLE);
            mPreviousScreen = intentBundle.getString("previousScreen");
            mTop50 = intentBundle.getBoolean(BUNDLE_KEY_TOP50);
            mOrder = intentBundle.getInt(BUNDLE_KEY_ORDER);

            String notificationId = intentBundle.getString("notificationId");
            // An intent launched from a notification records the click and broadcasts that the
            // notification was opened rather than dismissed.
            if (notificationId != null) {
                PrivevoTagManager.notificationClicked(this, notificationId);
                sendBroadcast(new Intent("NOTIFICATION_DELETED").putExtra("wasDismissed", false));
            }
        }
    }

    private void fillTitle() {
        // Title priority: offline mode overrides everything; otherwise use the explicit intent
        // title, then the recommendations string or BookList.getTitle, then getLocalString, then
        // an empty string. For the root list mTitle is used unchanged, even when null.
        String bookListTitle = mTitle;
        // if we show the root list we don't want any title
        if (!BookList.getRootListDescriptor().equalsIgnoreCase(mDescriptor)) {
            if (Core.isOfflineMode()) {
                bookListTitle = getString(R.string.OfflineMode);
                mTitleTextView.setTextColor(ContextCompat.getColor(this, R.color.orange));
            } else {
                if (bookListTitle == null && mDescriptor != null) {
                    if ("$RECOMMENDATION$".equalsIgnoreCase(mDescriptor)) {
                        bookListTitle = getString(R.string.RecommendationsForYou);
                    } else {
                        bookListTitle = BookList.getTitle(mDescriptor);
                    }
                }

                if (bookListTitle == null && mDescriptor != null) {
                    bookListTitle = getLocalString(mDescriptor);
                }

                if (bookListTitle == null) {
                    bookListTitle = "";
                }
                mTitleTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
        mTitleTextView.setText(bookListTitle);

        // followed condition
        if (mDescriptor != null && mDescriptor.startsWith("$AUTHOR")
                || mDescriptor.startsWith("$COLLECTION_")) {

            // Author and collection lists get the follow toggle; fillTitle also runs on every
            // offline-mode broadcast, so this setup is repeated then.
            setupFollowToggleButton();
        }
    }

    private void setupFollowToggleButton() {
        // Header resizing happens before the button lookup, so the larger title area is laid out
        // even when the layout has no toggle button.
        resizeHeader();
        initToggleButton();
        if (mToggleButton != null) {
            setIconToggleButton();
            // The button stays hidden until the followed list has loaded below, so the user cannot
            // toggle before the current follow state is known.
            mToggleButton.setVisibility(View.GONE);
            mToggleButton.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only presses by the user count; the setChecked call in the load callback
                    // below also fires this listener but is ignored here because the button is not
                    // pressed.
                    if (buttonView.isPressed()) {
                        disableToggleDelay();
                        // Anonymous users are unchecked again at once and shown a login prompt
                        // instead of following.
                        if (UserAccount.isAnonymous()) {
                            mToggleButton.setChecked(false);
                            PrivevoDialog.popLoginPlsWithMessage(buttonView.getContext(), R.string.FollowFeatureInfo,
                                    mTagManagerScreenName);
                        } else {
                            followUnfollowList(isChecked);
                        }
                    }
                }
            });

            // Author descriptors check the followed authors list; any other descriptor reaching
            // here checks the followed collections list.
            final String followedList = mDescriptor.startsWith("$AUTHOR") ?
                    "$FOLLOWED_AUTHORS$" : "$FOLLOWED_COLLECTIONS$";
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    // Loads up to 1000 entries in the background, and callbacks are routed through
                    // indirectRun. On error nothing happens, so the button stays hidden.
                    BookList.get(BookList.getPrivateListDescriptor(followedList), 0, 1000,
                            BookList.Order.FOLLOWED, BookList.Sort.DESCENDING, new BookList.BookListListener() {
                        @Override
                        public void indirectRun(Runnable runnable) {
                            BooksActivity.this.indirectRun(runnable);
                        }

                        @Override
                        public void onBookListError(Integer errorCode) {}

                        @Override
                        public void onBookListCompleted(BookList bookList) {
                            mFollowedList = bookList;
                            mToggleButton.setVisibility(View.VISIBLE);
                            mToggleButton.setChecked(bookList.isFollowing(mDescriptor));
                        }
                    });
                }
            });
        }
    }

    private void followUnfollowList(boolean isChecked) {
        // Does nothing until both mBookList (set in onListAvailable) and mFollowedList (set by the
        // follow load) exist; before that a tap only flips the button state.
        if (mBookList != null && mFollowedList != null && mDescriptor != null) {
            if (isChecked) {
                // Following passes the list object, while unfollowing only needs the descriptor;
                // only a follow shows a confirmation message.
                mFollowedList.follow(mBookList);
                String message = mDescriptor.startsWith("$AUTHOR") ?
                        getString(R.string.FollowedAuthor) : getString(R.string.FollowedSerie);
                showMessageSnackBar(message);
            } else {
                mFollowedList.unfollow(mDescriptor);
            }
        }
    }

    private void disableToggleDelay() {
        // Disabled for 500 ms after each tap, so quick repeated taps cannot send several follow or
        // unfollow requests.
        mToggleButton.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mToggleButton.setEnabled(true);
            }
        }, 500);
    }

    private void setIconToggleButton() {
        // User lists, collections and all other descriptors (authors) each get their own follow
        // icon.
        if (BookList.isUserList(mDescriptor)) {
            mToggleButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.follow_user_list_toggle_bgd, 0, 0, 0);
        } else if (mDescriptor.startsWith("$COLLECTION_")) {
            mToggleButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.follow_collection_toggle_bgd, 0, 0, 0);
        } else {
            mToggleButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.follow_author_toggle_bgd, 0, 0, 0);
        }
    }

    private void setupPublishToggleButton() {
        // Reuses the same toggle button as following, so on a list where both could apply, the
        // listener and icon set here replace the follow ones.
        resizeHeader();
        if (mToggleButton != null) {
            mToggleButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.publish_user_list_toggle_bgd, 0, 0, 0);
            mToggleButton.setVisibility(View.VISIBLE);
            mToggleButton.setEnabled(true);
            mToggleButton.setText(getString(R.string.Publish));
            mToggleButton.setTextOff(getString(R.string.Publish));
            mToggleButton.setTextOn(getString(R.string.Unpublish));
            mToggleButton.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isPressed()) {
                        disableToggleDelay();
                        // An empty nickname opens the nickname dialog before anything else; with a
                        // nickname, checking the button shows the published message.
                        if (UserAccount.getNickname().isEmpty()) {
                            PrivevoDialog.setNickNameDialog(BooksActivity.this);
                        } else if (isChecked) {
                            String message = getString(R.string.PublishedUserList);
                            showMessageSnackBar(message);
                        }
                    }
                }
            });
        }
    }

    private void resizeHeader() {
        // User lists keep their header height. Other lists get the taller follow header, and the
        // pager margin is reassigned from scratch (title height plus tab height when tabs show),
        // which replaces the margin built in onCreate.
        if (!BookList.isUserList(mDescriptor)) {
            ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) mTitlesViewGroup.getLayoutParams();
            params.height = getResources().getDimensionPixelSize(R.dimen.follow_list_titles_height);
            mTitlesViewGroup.setLayoutParams(params);

            RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
            rlParams.topMargin = getResources().getDimensionPixelSize(R.dimen.follow_list_titles_height);
            if (!mHideTabs) {
                rlParams.topMargin += getResources().getDimensionPixelSize(R.dimen.tab_height);
            }
            mViewPager.setLayoutParams(rlParams);
        }
    }

    private void initToggleButton() {
        mToggleButton = (ToggleButton) findViewById(R.id.followToggleButton);
        if (mToggleButton != null) {
            Typeface regularFont = TypefaceCache.getTypeface(this, getString(R.string.regular));
            mToggleButton.setTypeface(regularFont);
        }
    }

    private void disableToggleButton() {
        // Greys the publish icon, the outline background and the text, then disables the button.
        Drawable disabledDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.publish_user_list_toggle_bgd));
        DrawableCompat.setTint(disabledDrawable, Color.GRAY);

        Drawable logoutTextBtnDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.follow_rect_white_outline));
        DrawableCompat.setTint(logoutTextBtnDrawable, Color.GRAY);
        mToggleButton.setBackgroundDrawable(logoutTextBtnDrawable);
        mToggleButton.setTextColor(Color.GRAY);

        mToggleButton.setCompoundDrawablesWithIntrinsicBounds(disabledDrawable, null, null, null);
        mToggleButton.setEnabled(false);
    }

    private void sendTagManagerEvent() {
        // Builds the screen name in this order: user list, list of lists, author, collection, then
        // selection or plain list. Each suffix uses the native title or the intent title, e.g.
        // "Author Book List: " followed by the title. getItem copies the name into each fragment's
        // arguments.
        if (BookList.isUserList(mDescriptor)) {
            mTagManagerScreenName = PrivevoTagManager.getPrivateListScreenName(mDescriptor);
        } else if (BookList.containsLists(mDescriptor)) {
            mTagManagerScreenName = "Category List";
            final String nativeTitle = BookList.getNativeTitle(mDescriptor);
            if (nativeTitle != null) {
                mTagManagerScreenName += ": " + nativeTitle;
            }
        } else if (mDescriptor.startsWith("$AUTHOR_")) {
            mTagManagerScreenName = "Author Book List";
            if (mTitle != null) {
                mTagManagerScreenName += ": " + mTitle;
            }
        } else if (mDescriptor.startsWith("$COLLECTION_")) {
            mTagManagerScreenName = "Book Collection";
            if (mTitle != null) {
                mTagManagerScreenName += ": " + mTitle;
            }
        } else {
            if (BookList.isBookSelection(mDescriptor)) {
                mTagManagerScreenName = "Book Selection";
            } else {
                mTagManagerScreenName = "Book List";
            }
            final String nativeTitle = BookList.getNativeTitle(mDescriptor);
            if (nativeTitle != null) {
                mTagManagerScreenName += ": " + nativeTitle;
            } else if (mTitle != null) {
                mTagManagerScreenName += ": " + mTitle;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate; the header image drawable is also dropped so
        // the view stops referring to the bitmap.
        unregisterReceiver(mOfflineModeReceiver);
        if (mBackgroundImageView != null) {
            mBackgroundImageView.setImageDrawable(null);
        }
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    private void scrollHeaderImageApi9(int dy) {
        // Pre-Honeycomb selections cannot move views smoothly, so the header jumps between two
        // heights: scrolling down the list (dy > 0) shrinks it to the tab height, and scrolling up
        // restores the full image height.
        if (mIgnoreScroll > 0) {
            mIgnoreScroll--;
        } else if (dy > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSelectionsImageRelativeLayout.getLayoutParams();
            if (params.height != getResources().getDimensionPixelSize(R.dimen.tab_height)) {
                // make it smaller
                params.height = getResources().getDimensionPixelSize(R.dimen.tab_height);
                mSelectionsImageRelativeLayout.setLayoutParams(params);
                mIgnoreScroll = 20;
            }
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSelectionsImageRelativeLayout.getLayoutParams();
            if (params.height != getResources().getDimensionPixelSize(R.dimen.selection_image_height)) {
                // make it bigger
                params.height = getResources().getDimensionPixelSize(R.dimen.selection_image_height);
                mSelectionsImageRelativeLayout.setLayoutParams(params);
                mIgnoreScroll = 20;
            }
        }
    }

    private void scrollHeaderImage(int dy) {
        // Before Honeycomb, view Y positions cannot be set, so the stepwise layout version is used
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            scrollHeaderImageApi9(dy);
        } else {
            // skip dy until the view pager hits its limits
            final float minY = getResources().getDimensionPixelSize(R.dimen.tab_height);
            final float maxY = getResources().getDimensionPixelSize(R.dimen.selection_image_height);
            // The pager's Y is kept between the tab height and the selection image height. For
            // example, with Y = 300, min 100 and dy = 500, the raw move is -250, which would reach
            // 50, so it is clamped to -200.
            float yViewPager = ViewCompat.getY(mViewPager);
            float applyTranslate = -dy / BACKGROUND_IMAGE_PARALLAX_FACTOR;
            if (yViewPager + applyTranslate < minY) {
                applyTranslate = minY - yViewPager;
            } else if (yViewPager + applyTranslate > maxY) {
                applyTranslate = maxY - yViewPager;
            }

            // At either limit the clamped move is 0, and the image and margins stay untouched.
            if (applyTranslate == 0) {
                return;
            }

            // image should be scrolled slower than view pager
            final float yImageRelLay = ViewCompat.getY(mSelectionsImageRelativeLayout);
            ViewCompat.setY(mSelectionsImageRelativeLayout, yImageRelLay + applyTranslate / BACKGROUND_IMAGE_PARALLAX_FACTOR);

            // ugly fix to have translation in integer values: otherwise the items will be smearing badly
            LayoutParams params = (LayoutParams) mViewPager.getLayoutParams();
            // A WRAP_CONTENT height is replaced by the measured pixel height, so the subtraction
            // below works on a real size.
            if (params.height == LayoutParams.WRAP_CONTENT) {
                params.height = mViewPager.getHeight();
            }
            // Only whole pixels go into the layout, and the fraction is carried over. For example,
            // -2.5 moves 2 pixels and keeps -0.5, and the next -2.5 becomes -3.0 and moves 3.
            // Shrinking the height by the same amount the margin grows keeps the pager's bottom
            // edge in place.
            applyTranslate += mParallaxReminder;
            mParallaxReminder = applyTranslate - (int)applyTranslate;
            params.height -= (int) applyTranslate;
            params.topMargin += (int) applyTranslate;

            mViewPager.setLayoutParams(params);
        }
    }

    @SuppressWarnings("deprecation")
    private void scrollTabsApi9(int dy) {
        // Pre-Honeycomb tab handling: scrolling down fades the strip out and scrolling up fades it
        // in, starting a new animation only when none is running and the strip is not already in
        // the target state.
        if (mIgnoreScroll > 0) {
            mIgnoreScroll--;
        } else if (dy > 0) {
            if (mSlidingTabLayout.getAnimation() == null && mSlidingTabLayout.getVisibility() != View.GONE) {
                mSlidingTabLayout.startAnimation(mTabDisappearAlphaAnim);
                mIgnoreScroll = 20;
            }
        } else {
            if (mSlidingTabLayout.getAnimation() == null && mSlidingTabLayout.getVisibility() != View.VISIBLE) {
                mSlidingTabLayout.startAnimation(mTabAppearAlphaAnim);
                mIgnoreScroll = 20;
            }
        }
    }

    private void scrollTabs(int dy) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            scrollTabsApi9(dy);
        } else {
            // skip dy until the view pager hits its limits
            final float tabHeight = mSlidingTabLayout.getHeight();
            final float minY = ViewCompat.getY(mSlidingTabLayout);
            final float maxY = tabHeight + minY;
            float yViewPager = ViewCompat.getY(mViewPager);
            float applyTranslate = -dy / BACKGROUND_IMAGE_PARALLAX_FACTOR;
            if (yViewPager + applyTranslate < minY) {
                applyTranslate = minY - yViewPager;
            } else if (yViewPager + applyTranslate > maxY) {
                applyTranslate = maxY - yViewPager;
            }

            if (applyTranslate == 0) {
                return;
            }

            // image should be scrolled slower than view pager
            final float yImageView = ViewCompat.getY(mBackgroundImageView);
            // The blurred background image moves at half the pager's speed.
            ViewCompat.setY(mBackgroundImageView, yImageView + applyTranslate / BACKGROUND_IMAGE_PARALLAX_FACTOR);

            // ugly fix to have translation in integer values: otherwise the items will be smearing badly
            LayoutParams params = (LayoutParams) mViewPager.getLayoutParams();
            if (params.height == LayoutParams.WRAP_CONTENT) {
                params.height = mViewPager.getHeight();
            }
            // The same carried whole-pixel split as in scrollHeaderImage, applied to the pager's
            // height and top margin.
            float pixelTranslate = mParallaxReminder + applyTranslate;
            mParallaxReminder = pixelTranslate - (int)pixelTranslate;
            params.height -= (int) pixelTranslate;
            params.topMargin += (int) pixelTranslate;

            // also fade tab strip
            float fade = ViewCompat.getAlpha(mSlidingTabLayout) + applyTranslate / tabHeight;
            ViewCompat.setAlpha(mSlidingTabLayout, fade);

            mViewPager.setLayoutParams(params);
        }
    }

    @Override
    public void onScroll(int dx, int dy) {
        // Selections move the header image; other lists move the tabs unless tabs are hidden, in
        // which case scrolling changes nothing here.
        if (mIsBookSelection) {
            scrollHeaderImage(dy);
        } else if (!mHideTabs) {
            scrollTabs(dy);
        }
    }

    private void showTabs() {
        // Called on every page change so a new tab starts with the strip fully shown.
        // Pre-Honeycomb replays the appear animation if the strip is not visible; later versions
        // put the pager right below the strip by Y.
        if (!mHideTabs) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                if (mSlidingTabLayout.getVisibility() != View.VISIBLE) {
                    mSlidingTabLayout.startAnimation(mTabAppearAlphaAnim);
                }
            } else {
                final float curY = ViewCompat.getY(mSlidingTabLayout);
                ViewCompat.setY(mViewPager, curY + mSlidingTabLayout.getHeight());
            }
        }
        // The image offset, strip alpha and carried fraction are reset on every path, so the next
        // scroll starts from a clean state.
        ViewCompat.setY(mBackgroundImageView, 0);
        ViewCompat.setAlpha(mSlidingTabLayout, 1f);

        mParallaxReminder = 0f;
    }

    @Override
    public void onImageCompleted(byte[] imageData, String imageIdentifier) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding without density scaling and as RGB_565 keeps the header bitmap small; null
        // means the bytes could not be decoded, and nothing changes.
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
        if (bitmap != null) {
            if (!mIsBookSelection) {
                // Only non-selection headers are blurred; a null result from the blur means the
                // activity is already gone, so the method returns before touching views.
                bitmap = FastBlur.getDownScaledBlurred(this, bitmap, 5f, 8f);
                if (bitmap == null) {
                    // we are already destroyed
                    return;
                }
            }
            final Bitmap blurredBmp = bitmap;
            // The bitmap work above may run off the main thread, so view changes are posted to the
            // UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBackgroundImageView.setImageDrawable(new BitmapDrawable(blurredBmp));
                    final Animation animation = AnimationUtils.loadAnimation(BooksActivity.this, R.anim.fade_in_slow);
                    if (animation != null) {
                        mBackgroundImageView.startAnimation(animation);
                    }
                    // On Lollipop and later, if no status bar color has been set yet, a color is
                    // derived from the bitmap asynchronously and the status bar is animated to it
                    // when one is found.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !statusBarColorSet) {
                        b_2.a(blurredBmp).a(new b_2.c() {
                            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                            @Override
                            public void onGenerated(b_2 palette) {
                                android.support.v7.c.b_2.d swatch = palette.c();
                                if (swatch != null) {
                                    int color = swatch.a();
                                    setStatusBarColorGradually(color);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setStatusBarColorGradually(int color) {
        // This window flag is needed for setStatusBarColor to take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Interpolates in ARGB from the app's default bar color to the target over one second. The
        // flag is set at once, not when the animation ends.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), ContextCompat.getColor(this, R.color.blueWithAShameOfGray), color);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                getWindow().setStatusBarColor((int) animator.getAnimatedValue());
            }
        });
        colorAnimation.setDuration(1000);
        colorAnimation.setStartDelay(0);
        colorAnimation.start();

        statusBarColorSet = true;
    }

    @Override
    public void onImageError() {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
        // Listeners are bound again on each selection; getFragment returns null for a page this
        // adapter instance did not create through getItem, and then only the tabs are reset.
        BookListFragment fragment = (BookListFragment)mViewPagerAdapter.getFragment(position);
        if (fragment!= null) {
            fragment.setOnListAvailableListener(this);
            fragment.setOnScrollListener(this);
        }
        showTabs();
        // set order so it will be remembered next time
        mSharedPrefs.edit().putInt("listOrder",
                PrivevoSettings.getIntForOrder(TAB_ORDER[position])).apply();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

    /**
     * Creates one BookListFragment per page and records it by position, so the activity can reach
     * the fragment behind a tab.
     */
    private class OurViewPagerAdapter extends FragmentStatePagerAdapter {

        private OnListAvailableListener mListAvailableListener;
        private OnScrollListener mOnScrollListener;
        private boolean mHideTabs;
        private Fragment[] mFragments;

        public OurViewPagerAdapter(FragmentManager fm, boolean hideTabs,
                                   OnListAvailableListener listAvailableListener, OnScrollListener onScrollListener){
            super(fm);
            mListAvailableListener = listAvailableListener;
            mOnScrollListener = onScrollListener;
            mHideTabs = hideTabs;
            // Sized from getCount, so mHideTabs must be set before this line.
            mFragments = new Fragment[getCount()];
        }

        @Override
        public Fragment getItem(int pos) {
            Fragment f = new BookListFragment();
            Bundle b = new Bundle();
            if (mDescriptor != null) {
                b.putString("descriptor", mDescriptor);
            }
            if (mIsUserList) {
                // User lists always use PERSONAL order whatever the page; other lists take the
                // order from the tab position.
                b.putInt("order", BookList.Order.PERSONAL.ordinal());
            } else {
                b.putInt("order", TAB_ORDER[pos].ordinal());
            }
            // The screen name is copied at creation time, so fragments receive whatever
            // sendTagManagerEvent set before they were built.
            b.putString("screenName", mTagManagerScreenName);
            if (mIsHomeScreen) {
                b.putBoolean("isHomeScreen", mIsHomeScreen);
            }
            if (mTop50) {
                b.putBoolean("top50", mTop50);
            }
            f.setArguments(b);
            ((BookListFragment)f).setOnListAvailableListener(mListAvailableListener);
            ((BookListFragment)f).setOnScrollListener(mOnScrollListener);
            mFragments[pos] = f;
            return f;
        }

        public Fragment getFragment(int pos) {
            return mFragments[pos];
        }

        @Override
        public int getCount() {
            // One page when tabs are hidden, otherwise one per entry of TAB_ORDER.
            return mHideTabs ? 1 : TAB_ORDER.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(TAB_TITLE_STRING_IDS[position]);
        }
    }

	@Override
	public void onListAvailable(BookList bookList) {
        // For author lists, only the NEW-ordered page's list is kept as the one to follow;
        // collections take whichever page reports first. Either way the follow toggle is enabled.
        if ((mDescriptor != null && mDescriptor.startsWith("$AUTHOR") &&
                bookList.getOrder() == BookList.Order.NEW.ordinal())
                || mDescriptor.startsWith("$COLLECTION_")) {

            mBookList = bookList;
            if (mToggleButton != null) {
                mToggleButton.setEnabled(true);
            }
        }

        // Publishing is offered for modifiable user lists, except on the UNREAD-ordered page.
        if (bookList.getOrder() != BookList.Order.UNREAD.ordinal()
                && bookList.isUserList() && bookList.isModificationAllowed()) {

            setupPublishToggleButton();
        }

        // get the image url for this booklist and set title and image
        setBookListHeader(bookList);
        setBookListHeaderBackground(bookList);
	}

    private void setBookListHeaderBackground(BookList bookList) {
        // A color of 0 means the list has none, and the root view keeps its background. The status
        // bar is only animated when the color differs from the app's default.
        final int color = bookList.getBackgroundColor();
        if (color != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                    color != ContextCompat.getColor(this, R.color.blueWithAShameOfGray)) {
                setStatusBarColorGradually(color);
            }
            mRootView.setBackgroundColor(color);
        }

        // keep a background image that is already set
        if (mBackgroundImageView.getDrawable() instanceof BitmapDrawable) {
            return;
        }

        String backgroundBookID = null;
        // The book background is only used while the image view is not clickable.
        if (!mBackgroundImageView.isClickable()) {
            // use book identifier for background image
            backgroundBookID = bookList.getBackgroundBookId();
        }

        // Selections load their own image by the selections identifier with image id 1; other
        // lists use the cover of their background book.
        if (mIsBookSelection) {
            String selectionsIdentifier = bookList.getSelectionsIdentifier();
            if (selectionsIdentifier != null) {
                setBackground(1, selectionsIdentifier);
            }
        } else if (backgroundBookID != null) {
            Book book = Book.get(backgroundBookID);
            // A book not available through Book.get is fetched asynchronously; an error leaves the
            // header without an image.
            if (book == null) {
                // we will get the book a bit more expensive with an async call
                Book.getAsync(backgroundBookID, new Book.BookRetrievedListener() {
                    @Override
                    public void onBookCompleted(Book book) {
                        setBackground(book.getImageID(), book.getIdentifier());
                    }

                    @Override
                    public void onBookError(Integer errorCode) {
                    }

                    @Override
                    public void indirectRun(Runnable runnable) {
                        BooksActivity.this.indirectRun(runnable);
                    }
                });
            } else {
                setBackground(book.getImageID(), book.getIdentifier());
            }
        }
    }

    private void setBookListHeader(BookList bookList) {
        String mImageName = bookList.getImageName();
        String title = bookList.getTitle();
        // try to get the image name to set it
        if (mImageName != null) {
            // Two drawable name patterns are tried in turn. For an image name "Crime" that is
            // "ic_list_crime_highlight", then "list_crime_highlight_ic"; getIdentifier returns 0
            // when neither exists, and then no icon is set.
            String identifierName = "ic_list_" + mImageName.toLowerCase() + "_highlight";
            int resId = getResources().getIdentifier(identifierName, "drawable", getPackageName());
            if (resId == 0) {
                identifierName = "list_" + mImageName.toLowerCase() + "_highlight_ic";
                resId = getResources().getIdentifier(identifierName, "drawable", getPackageName());
            }
            if (resId != 0) {
                mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            }
        }
        // try to change the title
        if (title != null) {
            if (mTop50) {
                // Top-50 lists put the list title into the "last week most read" format string.
                title = String.format(getString(R.string.LastWeekMostRead), title);
            }
            mTitleTextView.setText(title);
        }
        setHeaderCount(bookList);
    }

    private void setHeaderCount (BookList bookList) {
        int size = bookList.size();
        int totalSize = bookList.totalSize();
        // A negative size hides the subtitle. For top-50 lists size is capped at 50, but size only
        // chooses singular or plural; the number shown is totalSize, grouped for the locale, e.g.
        // 1234 becomes "1,234" followed by the plural noun.
        if (mSubtitleTextView != null && size >= 0) {
            if (size > 50 && mTop50) {
                size = 50;
            }
            String bookText = (size == 1) ? getString(R.string.Book) : getString(R.string.Books);
            // The followed-authors, followed-collections and followed-user-lists descriptors
            // replace "books" with their own noun.
            if (mDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_AUTHORS$"))) {
                bookText = (size == 1) ? getString(R.string.Author) : getString(R.string.$AUTHORS$);
            } else if (mDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_COLLECTIONS$"))) {
                bookText = (size == 1) ? getString(R.string.SeriesSingular) : getString(R.string.SeriesPlural);
            } else if (mDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_USER_LISTS$"))) {
                bookText = (size == 1) ? getString(R.string.UserList) : getString(R.string.UserLists);
            }
            String subtitle = String.format("%,d", totalSize) + " " + bookText;
            mSubtitleTextView.setText(subtitle);
        } else if (mSubtitleTextView != null) {
            // no valid size --> we don't want to show any text
            mSubtitleTextView.setVisibility(View.GONE);
        }
    }

    private void setBackground(int imageID, String mIdentifier) {
        // Loads the image with this activity as the listener, so the result arrives in
        // onImageCompleted or onImageError.
        GeneralUtils.lazyLoadImage(imageID, mIdentifier, 1, this);
    }

    @Override
    public void onListError(int errorCode) {
        // If this activity is not the task root, it shows a short error toast and closes. As root
        // it shows the offline notice in offline mode, and otherwise a retry dialog.
        if (!isTaskRoot()) {
            showToast(R.string.ListError, Toast.LENGTH_SHORT);
            finish();
        } else if (isOfflineMode()) {
            PrivevoDialog.popNotSupportedInOfflineMode(BooksActivity.this);
        } else {
            mErrorDialog = new PrivevoDialog(BooksActivity.this)
                    .setContentTitle(getString(R.string.Error) + " (" + errorCode + ")")
                    .setMessage(R.string.ListError)
                    .setSingleButton(R.string.Retry, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry asks the adapter to refresh its pages; cancelling the dialog
                            // finishes the activity.
                            mViewPagerAdapter.notifyDataSetChanged();
                        }
                    });
            mErrorDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            mErrorDialog.show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // is screen switched orientation
        int diff = newConfig.diff(mConfig);
        if ((diff & ActivityInfo.CONFIG_ORIENTATION) != 0) {
            // reset the view pager height to wrap content
            LayoutParams params = (LayoutParams) mViewPager.getLayoutParams();
            // Scrolling pins the pager to a pixel height, so after rotation it goes back to
            // WRAP_CONTENT and fits the new screen; the next scroll measures it again.
            if (params.height != LayoutParams.WRAP_CONTENT) {
                params.height = LayoutParams.WRAP_CONTENT;
                mViewPager.setLayoutParams(params);
            }
        }
        // A copy is stored so the next diff compares against this configuration.
        mConfig = new Configuration(newConfig);
    }

	public static void start(Activity activity) {
		// just build the intent and fire away
        Bundle intentBundle = new Bundle();
        // No descriptor is passed, so onCreate treats the launch as the home screen; the flags
        // clear the task, so this activity becomes its only entry.
        intentBundle.putString("previousScreen", "");

		Intent intent = new Intent(activity, BooksActivity.class);
		intent.putExtras(intentBundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivity(intent);
	}

    public static void start(Context context, String previousScreen) {
        // No descriptor and no title, which leads to the home-screen handling in onCreate.
        start(context, null, null, previousScreen);
    }

    public static void start(Context context, String descriptor, String previousScreen) {
        start(context, descriptor, null, previousScreen);
    }

    public static void start(Context context, String descriptor, String title, String previousScreen, boolean top50) {
        // just build the intent and fire away
        Bundle intentBundle = new Bundle();
        // The descriptor is stored even when null, and parseBundle then reads it back as null.
        intentBundle.putString(BUNDLE_KEY_BOOKLIST, descriptor);
        intentBundle.putString("previousScreen", previousScreen);
        intentBundle.putBoolean(BUNDLE_KEY_TOP50, top50);

        if (title != null) {
            intentBundle.putString(BUNDLE_KEY_TITLE, title);
        }

        Intent intent = new Intent(context, BooksActivity.class);
        intent.putExtras(intentBundle);
        context.startActivity(intent);
    }

    public static void start(Context context, String descriptor, String previousScreen, int order) {
        // just build the intent and fire away
        Bundle intentBundle = new Bundle();
        intentBundle.putString(BUNDLE_KEY_BOOKLIST, descriptor);
        intentBundle.putString("previousScreen", previousScreen);
        // Read back into mOrder; only a positive value overrides the saved tab in onCreate.
        intentBundle.putInt(BUNDLE_KEY_ORDER, order);
        Intent intent = new Intent(context, BooksActivity.class);
        intent.putExtras(intentBundle);
        context.startActivity(intent);
    }

    public static void start(Context context, String descriptor, String title, String previousScreen) {

        // just build the intent and fire away
        Bundle intentBundle = new Bundle();
        // Descriptor and title are only added when non-null, so an absent key and a null value
        // behave the same in parseBundle.
        if (descriptor != null) {
            intentBundle.putString(BUNDLE_KEY_BOOKLIST, descriptor);
        }
        if (title != null) {
            intentBundle.putString(BUNDLE_KEY_TITLE, title);
        }
        intentBundle.putString("previousScreen", previousScreen);

        Intent intent = new Intent(context, BooksActivity.class);
        intent.putExtras(intentBundle);
        context.startActivity(intent);
    }


    @Override
    public Intent getSupportParentActivityIntent() {
        Intent intent = new Intent(this, BooksActivity.class);
        // Up navigation: user lists go back to "$MY_BOOKS$" and all other lists to their parent
        // descriptor.
        if (mDescriptor != null) {
            String parentDescriptor;
            if (BookList.isUserList(mDescriptor)){
                parentDescriptor = "$MY_BOOKS$";
            } else {
                parentDescriptor = BookList.getParent(mDescriptor);
            }

            // User lists, lists whose parent is the root, the "$ROOTBOOKLIST$" descriptor and
            // launches from the "Tab: Discover" screen all go up to MainActivity, reusing an
            // existing instance.
            if (BookList.isUserList(mDescriptor) ||
                    (parentDescriptor != null && parentDescriptor.equals(BookList.getRootListDescriptor()))
                    || mDescriptor.equals("$ROOTBOOKLIST$")
                    || (mPreviousScreen != null && mPreviousScreen.equals("Tab: Discover"))) {
                intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("previousScreen", mTagManagerScreenName);
                return intent;
            }
            // Any other list opens a BooksActivity for its parent; a null parent gives no
            // descriptor, which onCreate treats as the home screen.
            intent.putExtra(BUNDLE_KEY_BOOKLIST, parentDescriptor);
        }
        intent.putExtra("previousScreen", mTagManagerScreenName);
        // CLEAR_TOP with SINGLE_TOP brings back a matching activity already on the stack instead
        // of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
}
