/*
 * Shows a book full-screen in the reader and runs the whole reading session. onCreate takes a book
 * id and an optional jump position from intent extras or a deep link, then opens a cached or
 * async-loaded book. openBook applies the access restriction, builds the ReaderViewGroup and wires
 * its flip, link, error and accessibility callbacks. onResume and onPause register and remove
 * listeners in pairs, and together they drive reading-position sync, a start-reading command sent
 * once per resume, and a timed keep-screen-on flag. The orientation section locks the screen and
 * uses sensor readings to offer a rotate button, which the user taps to change the reader
 * orientation.
 */
package net.privevo.reader.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookPool;
import net.privevo.core.bridge.BookPosition;
import net.privevo.core.bridge.BookmarkPool;
import net.privevo.core.bridge.Borrow;
import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.NetworkStateReceiver;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.Business;
import net.privevo.reader.InjectorUtils;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.PrivevoSettings;
import net.privevo.reader.analytics.Action;
import net.privevo.reader.analytics.Event;
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService;
import net.privevo.reader.analytics.PrivevoMetricsTrackingService;
import net.privevo.reader.data.Repository;
import net.privevo.reader.data.model.EbookPosition;
import net.privevo.reader.data.model.MetricsBook;
import net.privevo.reader.data.network.CommandService;
import net.privevo.reader.data.network.CorelibWebservice;
import net.privevo.reader.data.network.CorelibWebserviceKt;
import net.privevo.reader.media.PlaybackController;
import net.privevo.reader.service.ReaderSpeechService;
import net.privevo.reader.view.PrivevoDialog;
import net.privevo.reader.view.PrivevoDialogMaterial;
import net.privevo.reader.view.PrivevoSnackbar;
import net.privevo.reader.view.reader.ReaderInterface;
import net.privevo.reader.view.reader.ReaderView;
import net.privevo.reader.view.reader.ReaderViewGroup;

/**
 * Activity hosting the reader. It also listens for network state, last-reading-position sync,
 * async book loading and account notifications, and each of those callbacks feeds back into the
 * reader view group or the repository.
 */
public class ReaderActivity extends AppCompatActivity implements NetworkStateReceiver.NetworkStateListener,
        BookmarkPool.LastReadingPositionListener, Book.BookRetrievedListener, UserAccount.AccountListener {

    /**
     * Orientation sensor windows in degrees. Each pair is a centre of 0, 90, 180 or 270 plus or
     * minus 22 (HALF_TRIGGER_SPAN), so 68 and 112 bound the window around 90. A reading that falls
     * in none of the windows counts as diagonal and is ignored.
     */
    static final int BOUNDARY_DOWN_INFERIOR = 158;
    static final int BOUNDARY_DOWN_SUPERIOR = 202;
    static final int BOUNDARY_LEFT_INFERIOR = 68;
    static final int BOUNDARY_LEFT_SUPERIOR = 112;
    static final int BOUNDARY_RIGHT_INFERIOR = 248;
    static final int BOUNDARY_RIGHT_SUPERIOR = 292;
    static final int BOUNDARY_UP_INFERIOR = 338;
    /**
     * The up window wraps past 360, so its lower bound (338) is larger than its upper bound (22),
     * and onOrientationChanged tests it with "or" rather than "and".
     */
    static final int BOUNDARY_UP_SUPERIOR = 22;
    /**
     * Modulus for sensor degrees after the natural-orientation offset is added.
     */
    static final int FULL = 360;
    static final int HALF_TRIGGER_SPAN = 22;

    /**
     * When false, this extra makes openBook skip the cover. openBook writes false back into the
     * launch intent after the first open, so a restart with the same intent does not show the
     * cover again.
     */
    private static final String BUNDLE_JUMP_TO_KEY = "jumpTo";
    private static final String BUNDLE_SHOW_COVER_KEY = "showCover";
    /**
     * Public keys that callers use to pass the book id and the screen the reader was opened from.
     */
    public static final String BUNDLE_STABLE_ID_KEY = "bookId";
    public static final String BUNDLE_KEY_PREVIOUS_SCREEN = "previousScreen";

    private Book mBook;
    /**
     * Delay between the reader view getting accessibility focus and speech of the current page
     * starting.
     */
    private static final int DELAY_SPEECH_START_MS = 1000;
    /**
     * Posted by preventScreenSleep. When it runs, it clears the keep-screen-on flag so the device
     * can sleep again after a period without activity.
     */
    private Runnable mAllowScreenToSleep = () -> getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    private Handler mHandler = new Handler();
    private SharedPreferences mSharedPrefs;
    /**
     * Handle returned by BookmarkPool when the last-reading-position listener is added. Zero means
     * no listener is registered, and onPause relies on that to skip removal.
     */
    private long mLRPListenerRef;
    /**
     * Handle for the account notification listener. onPause treats zero as "not registered" in the
     * same way.
     */
    private long mAccountChangedListenerRef;
    /**
     * Copy of the last seen configuration. onConfigurationChanged diffs against it to detect
     * orientation changes.
     */
    private Configuration mConfig;
    private ReaderViewGroup mReaderViewGroup;
    private NetworkStateReceiver mNetworkStateReceiver;
    /**
     * Position to open the book at. It is parsed from the jump-to extra or deep link, or taken
     * from saved progress. It stays null when neither gives a position.
     */
    private BookPosition mJumpToPosition;
    /**
     * Orientation the reader is currently locked to, as an ActivityInfo screen orientation
     * constant.
     */
    private int mReaderOrientation;
    /**
     * Orientation last derived from the sensor, or from the display rotation at setup.
     */
    private int mDeviceOrientation;
    /**
     * Orientation that a tap on the rotation button will apply. It is set when the button is
     * shown.
     */
    private int mRotationButtonOrientation;
    /**
     * Quarter-turn index (0 to 3) of the device's natural rotation while it is read from
     * preferences. After setup it is multiplied into degrees (0 to 270).
     */
    private int mNaturalOrientation;
    /**
     * Device orientation the rotation button has already been offered for, or that is deliberately
     * suppressed. The button is shown only once per change of device orientation.
     */
    private int mIgnoreOrientation;
    private View mRotationView;
    private View mRotationContainerView;
    private ImageView mRotationIcon;
    private OrientationEventListener mOrientationListener;

    /**
     * Holds whichever parallel-reading dialog is showing. stopReading uses a non-null value to
     * avoid stacking a second dialog, so every dismiss path sets it back to null.
     */
    private PrivevoDialog mParallelReadingDialog;
    /**
     * Tracking label for the screen that opened the reader. The value "Widget" also triggers a
     * sync on create and reopens PrivevoActivity when the reader is left.
     */
    private String previousScreen = "BookDetails";

    /**
     * True when the e-ink theme is forced, either by the user setting or by a device name match.
     * It is combined with display detection in isEInkTheme.
     */
    private boolean mForceInky;
    private Repository repository;
    private ReaderSpeechService readerSpeechService;

    private GoogleAnalyticsTrackingService trackingService;
    /**
     * Borrowed state of the book when the activity was created. The borrowed LiveData observer
     * compares new values against it to decide whether to restart.
     */
    private boolean isFullBook;

    private LiveData<net.privevo.reader.data.model.Book> bookLiveData;
    /**
     * Set in onPause and cleared in onResume. While it is set, stop commands from the repository
     * are ignored.
     */
    private boolean isReaderPaused = false;
    /**
     * Makes sure startReadingCommand sends the start-reading command at most once per resume.
     * onPause resets it.
     */
    private boolean isCommandActionSent = false;
    /**
     * Read in onDestroy and passed to syncReadingProgress. Code outside this class sets it.
     */
    public boolean closeReaderButtonClicked = false;

    /**
     * Last payment-error snackbar shown. It is handed back to PrivevoSnackbar so that helper can
     * decide whether a new one is needed.
     */
    private Snackbar paymentErrorSnackbar;
    private CorelibWebservice corelibWebservice = InjectorUtils.INSTANCE.getCorelibWebservice();

    public int getReaderOrientation() {
        return mReaderOrientation;
    }

    /**
     * Forgets the currently opened book
     */
    public static void forgetBookWasOpened(Context context) {
        // Clears the stored READER_BOOK_ID that onResume sets. Every path that leaves the reader
        // on purpose calls this.
        PrivevoSettings.setString(context, null, "READER_BOOK_ID");
    }

    /**
     * Builds the launch intent. jumpToPosition is only added when it is non-null, so onCreate
     * reads it as null otherwise and falls back to saved progress.
     */
    public static void start(Context context, String bookId, String jumpToPosition) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_STABLE_ID_KEY, bookId);
        if (jumpToPosition != null) {
            bundle.putString(BUNDLE_JUMP_TO_KEY, jumpToPosition);
        }
        context.startActivity(new Intent(context, ReaderActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtras(bundle));
    }

    /**
     * Leaving through the Up affordance clears the stored book id and returns to PrivevoActivity
     * without an animation.
     */
    @Override
    public Intent getSupportParentActivityIntent() {
        forgetBookWasOpened(this);
        return new Intent(this, PrivevoActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    /**
     * Resolves which book to open and where to start, then either opens it, finishes, or waits for
     * an async load. The order matters: the repository and settings must be ready before the
     * intent is parsed, and the jump position must be computed before either open path runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        repository = InjectorUtils.INSTANCE.getCatalogRepository();
        repository.clearLastCommand();
        // Repository commands can force the reader to stop. While the activity is paused the
        // command is ignored, because onPause resets isCommandActionSent and the next resume sends
        // start-reading again.
        repository.command.observe(this, command -> {
            if (CommandService.Companion.shouldStopReading(command)) {
                if (!isReaderPaused) {
                    stopReading();
                }
            }
        });

        // Copied so that later changes to the live configuration object cannot alter the baseline
        // used by onConfigurationChanged.
        mConfig = new Configuration(getResources().getConfiguration());
        mSharedPrefs = getSharedPreferences("prefs", MODE_PRIVATE);
        trackingService = new GoogleAnalyticsTrackingService();

        mNetworkStateReceiver = new NetworkStateReceiver(this);

        mForceInky = PrivevoSettings.getBool(this, "eInkTheme")
                || isEinkDeviceName();

        String stableId = null, jumpTo = null;
        // An explicit launch carries its data in extras. Without extras, the deep-link data URI is
        // used instead.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            stableId = bundle.getString(BUNDLE_STABLE_ID_KEY);
            jumpTo = bundle.getString(BUNDLE_JUMP_TO_KEY);

            if (bundle.containsKey(BUNDLE_KEY_PREVIOUS_SCREEN)
                    && bundle.getString(BUNDLE_KEY_PREVIOUS_SCREEN) != null) {
                previousScreen = bundle.getString(BUNDLE_KEY_PREVIOUS_SCREEN);
                // A launch from the widget triggers a sync through the corelib webservice before
                // the book is shown.
                if (previousScreen != null && previousScreen.equals("Widget")) {
                    corelibWebservice.sync(true, false, false);
                }

            }
        } else {
            // A deep link is only accepted when its host is "read". The first path segment is the
            // book id and the second, if present, is the jump-to position. For example, path
            // /abc/12 gives stableId "abc" and jumpTo "12".
            Uri uri = getIntent().getData();
            if (uri != null && "read".equalsIgnoreCase(uri.getHost())) {
                List<String> segments = uri.getPathSegments();
                if (segments != null) {
                    // We must have at least a stableId, defaulting jumpTo to null
                    if (segments.size() > 0) stableId = segments.get(0);
                    if (segments.size() > 1) jumpTo = segments.get(1);
                }
            }
        }

        // Without a book id there is nothing to open. startDefaultActivity goes back, and finish
        // makes sure this activity closes even if back was consumed.
        if (stableId == null) {
            startDefaultActivity();
            finish();
            return;
        }

        mBook = BookPool.getCached(stableId);

        bookLiveData = repository.getBookLiveData(stableId);
        // Snapshot of the borrowed state. openBook chooses between the unrestricted and restricted
        // book using the live value, while this field detects later changes.
        isFullBook = repository.isBorrowed(bookLiveData.getValue());

        // When the borrowed state reported by the repository differs from the snapshot, the
        // activity is restarted so openBook runs again with the right restriction.
        repository.getIsBorrowedLiveData(stableId).observe(this, this::setIsFullBook);

        if (jumpTo != null) {
            try {
                // The jump value is prefixed with "#" to form a BookPosition string. A malformed
                // value throws IllegalArgumentException, which is swallowed, so the book simply
                // opens without a jump.
                mJumpToPosition = new BookPosition("#" + jumpTo);
            } catch (IllegalArgumentException e) {

            }
        } else {
            final net.privevo.reader.data.model.Book book = bookLiveData.getValue();
            // Saved progress is only used when corelib LRP is disabled. A position of chapter 0
            // and offset 0 counts as "no progress", so the book opens normally instead of jumping
            // to the start.
            if (book != null && !PrivevoSettings.useCorelibLRP()) {
                EbookPosition position = book.getReadingProgress();
                if (position != null && (position.getChapter() != 0 || position.getPosition() != 0)) {
                    mJumpToPosition = new BookPosition(position.getChapter(), position.getPosition());
                }
            }
        }

        // A cache miss loads the book asynchronously. onBookCompleted then opens it, and
        // onBookError backs out. A cached book must first pass canOpenBook, which may show an
        // error dialog and return false.
        if (mBook == null) {
            Book.getAsync(stableId, this);
        } else {
            if (canOpenBook()) {
                openBook(mBook, mJumpToPosition);
            } else {
                finish();
            }
        }
    }

    /**
     * Called by the LiveData observer. The activity restarts only when the borrowed state actually
     * changed, for example on becoming borrowed after a borrow from inside the reader.
     */
    private void setIsFullBook(boolean isBorrowed) {
        if (isFullBook != isBorrowed) {
            restartReaderActivity();
        }
    }

    /**
     * Instead of reusing this instance, the new intent is started as a fresh activity and this one
     * finishes. onCreate then parses the new book id and position from the start.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio playback is allowed again once the reader is no longer in front. onResume
        // disallows it.
        PlaybackController.Companion.setPlaybackAllowed(true);
        isReaderPaused = true;
        // Reset so the next onResume, or a connectivity broadcast after it, sends start-reading
        // again.
        isCommandActionSent = false;

        if (mLRPListenerRef != 0) {
            BookmarkPool.removeLastReadingPositionListener(mLRPListenerRef);
            mLRPListenerRef = 0;
        }

        mNetworkStateReceiver.stop();

        // Dismiss dialogs
        if (mParallelReadingDialog != null) {
            mParallelReadingDialog.dismiss();
            mParallelReadingDialog = null;
        }

        // Pushes local changes through Core before the reader goes into the background.
        Core.syncPush();

        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }

        if (mReaderViewGroup != null) {
            mReaderViewGroup.onPause();
        }

        if (mAccountChangedListenerRef != 0) {
            UserAccount.removeAccountNotifListener(mAccountChangedListenerRef);
            mAccountChangedListenerRef = 0;
        }
        // Pairs with the registerReceiver call in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the two calls must stay balanced.
        unregisterReceiver(networkChangeReceiver);
    }

    /**
     * On a connectivity broadcast, retries the start-reading command once the network is back.
     * startReadingCommand makes this a no-op if the command was already sent during this resume.
     */
    private BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (isConnected) {
                startReadingCommand();
            }
        }
    };

    /**
     * Takes over audio and listeners for the reading session. Each registration here is undone in
     * onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Any audio player is paused, and playback stays disallowed while the reader is in front.
        PlaybackController.Companion.pauseAudioPlayer();
        PlaybackController.Companion.setPlaybackAllowed(false);

        // With corelib LRP enabled, the last reading position comes asynchronously through
        // onLastReadingPositionCompleted after the refresh.
        if (PrivevoSettings.useCorelibLRP()) {
            mLRPListenerRef = BookmarkPool.addLastReadingPositionListener(this);
            BookmarkPool.refresh();
        }

        isReaderPaused = false;
        mAccountChangedListenerRef = UserAccount.setAccountNotifListener(this);

        // Records the open book under READER_BOOK_ID. forgetBookWasOpened clears it when the
        // reader is left.
        if (mBook != null) {
            PrivevoSettings.setString(getApplicationContext(), mBook.getIdentifier(), "READER_BOOK_ID");
        }

        // If the expiry popup is shown, closeReader is passed as its callback, so the reader
        // closes when that dialog is handled.
        PrivevoDialog.popupIfExpired(this, dialog -> closeReader(), false);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, intentFilter);

        // The command is sent before the keep-screen-on timer restarts. It is sent only when mBook
        // is already loaded, so on an async load it waits for a later network callback.
        startReadingCommand();
        preventScreenSleep();
        if (mOrientationListener != null) {
            mOrientationListener.enable();
        }

        // Without corelib LRP no sync callback will come, so sync completion is signalled straight
        // away and the flipper moves to the synced page.
        if (mReaderViewGroup != null) {
            mReaderViewGroup.onResume();
            // Don't wait for LRP async Http request to finish to move flipper to synced page but simulate it
            if (!PrivevoSettings.useCorelibLRP()) {
                mReaderViewGroup.onSyncCompleted();
            }
        }

        showPaymentErrorSnackbarIfNecessary();
    }

    /**
     * Speech language comes from the first language of the repository book. The default locale is
     * used when the book is not loaded or lists no languages.
     */
    private Locale getBookLocale() {
        net.privevo.reader.data.model.Book book = bookLiveData.getValue();

        if (book == null) return Locale.getDefault();

        List<String> languages = book.getLanguage();
        if (languages.isEmpty()) return Locale.getDefault();

        return new Locale(languages.get(0));
    }

    private int getExtractString(Business.UpSellType type) {
        switch (type) {
            case REGISTERED2BASIC:
            case REGISTERED2PROFESSIONAL:
                return R.string.Professional_Books_EndChapterRegistered;
            default:
                return R.string.Professional_Books_EndChapterBasic;
        }
    }

    /**
     * Chains speech across pages. When an utterance finishes, the service is told to continue and
     * the reader flips forward. The flip-ended listener set in openBook then speaks the new page,
     * and the loop repeats.
     */
    private void initTTS() {
        readerSpeechService = new ReaderSpeechService(this, getBookLocale());
        readerSpeechService.setOnUtteranceDone(() -> {
            // Go to the next page and play the next page
            readerSpeechService.setContinueWithNextPage(true);
            mReaderViewGroup.flipForward();
            return Unit.INSTANCE;
        });
    }

    /**
     * The reader view group gets the first chance to handle back, for example to close its own
     * panels. It returns true when it consumed the event.
     */
    @Override
    public void onBackPressed() {
        if (mReaderViewGroup != null && mReaderViewGroup.goBack()) {
            return;
        }

        // super.onBackPressed can throw IllegalStateException when called too early. That case is
        // caught and ignored, and the stored book id is then not cleared.
        try {
            super.onBackPressed();
            forgetBookWasOpened(this);
            if (previousScreen != null && previousScreen.equals("Widget")) {
                startActivity(new Intent(this, PrivevoActivity.class));
            }
        } catch (IllegalStateException e) {
            // onBackPressed is called to early
        }
    }

    /**
     * The view group is destroyed before super.onDestroy. The keep-screen-on flag is cleared and
     * the pending runnable removed, so nothing runs against the window of a finished activity.
     */
    @Override
    protected void onDestroy() {
        if (mReaderViewGroup != null) {
            mReaderViewGroup.onDestroy();
            mReaderViewGroup = null;
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mHandler.removeCallbacks(mAllowScreenToSleep);

        // Reading progress is synced on close. The flag tells the repository whether the user
        // closed the reader with the close button.
        if (mBook != null && mBook.getIdentifier() != null) {
            repository.syncReadingProgress(mBook.getIdentifier(), closeReaderButtonClicked);
        }

        if (readerSpeechService != null) {
            readerSpeechService.destroy();
        }
        if (bookLiveData != null && bookLiveData.getValue() != null) {
            PrivevoMetricsTrackingService.Companion.getInstance().trackAction(Action.BOOK_CLOSED, new MetricsBook(bookLiveData.getValue().getId(), null, null), null);
        }
        super.onDestroy();
    }

    /**
     * Maps hardware keys to page turns. Canceled key-ups and all key-ups before the reader view
     * exists fall through to the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mReaderViewGroup == null) {
            return super.onKeyUp(keyCode, event);
        }

        if (event.isCanceled()) {
            return super.onKeyUp(keyCode, event);
        }

        // Menu toggles the tools. Left, up, page up and one raw key code turn back; right, down,
        // page down and another raw key code turn forward.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                mReaderViewGroup.toggleTools();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_PAGE_UP:
            case 143:
                mReaderViewGroup.flipBackward();
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_PAGE_DOWN:
            case 144:
                mReaderViewGroup.flipForward();
                return true;
            // Keys without a key code are only interpreted under the e-ink theme, by matching two
            // specific scan codes for forward and backward.
            case KeyEvent.KEYCODE_UNKNOWN:
                if (isEInkTheme()) {
                    if (event.getScanCode() == 106) {
                        mReaderViewGroup.flipForward();
                        return true;
                    } else if (event.getScanCode() == 105) {
                        mReaderViewGroup.flipBackward();
                        return true;
                    }
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Sends start-reading on every reconnect reported by NetworkStateReceiver. Unlike
     * startReadingCommand, it does not check or set isCommandActionSent.
     */
    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        if (isConnected && mBook != null) {
            repository.startReading(mBook.getIdentifier(), isFullBook);
        }
    }

    /**
     * Callback from Book.getAsync() when done
     */
    @Override
    public void onBookCompleted(Book book) {
        // Keeps the loaded book so the lifecycle methods can use its identifier, then opens it at
        // the jump position computed in onCreate.
        mBook = book;
        openBook(mBook, mJumpToPosition);
    }

    /**
     * The failure is logged and recorded as a breadcrumb, then the reader backs out through
     * startDefaultActivity.
     */
    @Override
    public void onBookError(Integer nativeCode) {
        Log.e("reader", "book error " + nativeCode);
        PrivevoApplication.Companion.leaveBreadcrumb("ReaderActivity onBookError code: " + nativeCode);
        startDefaultActivity();
    }

    /**
     * Show the book to the user
     */
    private void openBook(Book book, BookPosition jumpTo) {
        // Pre-fetch bookmarks
        BookmarkPool.requestBookmarks(book);
        // The upsell type decides which end-of-extract message is shown. NONE means the user's
        // plan covers the book, so only the borrowed state can restrict it.
        Business.UpSellType upSellType = Business.INSTANCE.getUpsellType(book.isProfessional(), false);
        String test4Free = getString(R.string.Test4Free);
        String extractApplied;
        // Each upsell case pairs a message with a call-to-action string. The first format argument
        // is passed as an empty string, and any unlisted type falls back to the registered-user
        // text.
        switch (upSellType) {
            case REGISTERED2BASIC:
                extractApplied = getString(R.string.AndroidEndChapterRegistered, "", test4Free);
                break;
            case REGISTERED2PROFESSIONAL:
                extractApplied = getString(R.string.Professional_Books_EndChapterRegistered, "", test4Free);
                break;
            case BASIC2PROFESSIONAL:
                extractApplied = getString(R.string.Professional_Books_EndChapterBasic, "",
                        getString(R.string.Professional_Books_Upgrade));
                break;
            case EXUSER2BASIC:
                extractApplied = getString(R.string.Professional_Books_EndChapterExUser2Basic, "",
                        getString(R.string.Subscribe));
                break;
            case EXUSER2PROFESSIONAL:
                extractApplied = getString(R.string.Professional_Books_EndChapterExUser2Professional, "",
                        getString(R.string.Subscribe));
                break;
            case AUDIO2EBOOK:
                extractApplied = getString(R.string.ExtractEndAudioToEbook, "",
                        getString(R.string.Professional_Books_Upgrade));
                break;
            default:
                extractApplied = getString(R.string.AndroidEndChapterRegistered, "", test4Free);
        }

        // Special text in case the user paused their subscription
        if (corelibWebservice.isSubscriptionPausedByUser()) {
            extractApplied = getString(R.string.EndChapterPremiumPaused, getString(R.string.YouHaveToBePremiumPaused));
        } else if (corelibWebservice.isSubscriptionPausedByPaymentError()) {
            extractApplied = getString(R.string.EndChapterPremiumPaused, getString(R.string.OnPremiumError));
        }

        // Three outcomes. An upsell restricts the book with the upsell text. A borrowed book is
        // unrestricted. Otherwise the book is restricted with a borrow link that carries the book
        // identifier, which the URI listener below recognises.
        if (upSellType != Business.UpSellType.NONE) {
            // Free user: restrict the book with the upsell text
            book.restrict(extractApplied);
        } else if (repository.isBorrowed(bookLiveData.getValue())) {
            book.unRestrict();
        } else {
            // Not borrowed yet: restrict the book with a borrow link
            String borrowBook = getString(R.string.EndChapterBorrowBook, "privevo://borrow/" +
                    book.getIdentifier());
            book.restrict(borrowBook);
        }

        final Intent intent = getIntent();
        final Bundle extras = intent.getExtras();
        // The cover shows by default. The flag is then written back into the launch intent as
        // false, so restartReaderActivity, which reuses getIntent(), reopens without the cover.
        boolean showCover = true;
        if (extras != null) {
            showCover = extras.getBoolean(BUNDLE_SHOW_COVER_KEY, true);
            extras.putBoolean(BUNDLE_SHOW_COVER_KEY, false);
            intent.putExtras(extras);
        }

        // The view group is created only after the restriction is applied, so it renders the book
        // in its restricted or unrestricted state.
        mReaderViewGroup = new ReaderViewGroup(this, book, jumpTo, showCover);
        mReaderViewGroup.setOnToggleToolsListener(openTools -> {
            if (isSpeechEnabled() && openTools) {
                readerSpeechService.stopSpeaking();
            }
            turnButtonsLowProfile(!openTools);
        });
        // Links inside the book text. A link whose scheme-specific part starts with //borrow
        // starts the borrow flow. Any other link shows the premium dialog, but only for an upsell
        // user.
        mReaderViewGroup.setOnURIClickedListener(new ReaderViewGroup.OnURIClickedListener() {
            @Override
            public void uriClicked(final Uri uri) {
                // If link => Borrow
                String bookid = uri.getSchemeSpecificPart().startsWith("//borrow") ? uri.getLastPathSegment() : null;
                if (bookid != null) {
                    borrow();
                } else {
                    if (upSellType != Business.UpSellType.NONE) {
                        PrivevoDialogMaterial.INSTANCE.popYouHaveToBePremium(ReaderActivity.this, upSellType);
                    }
                }
            }
        });
        // A rendering failure shows an error dialog whose callback closes the reader.
        mReaderViewGroup.setOnRendererError(this::onRendererError);
        mReaderViewGroup.addBrightnessOverlay();
        // After every page flip, including one started by the utterance-done callback, the new
        // page is spoken if speech is enabled.
        mReaderViewGroup.setFlipEventListener(new ReaderView.FlipEventListener() {
            @Override
            public void onPageFlippingStarted() {
            }

            @Override
            public void onPageFlippingEnded(long delay) {
                if (isSpeechEnabled()) {
                    speakCurrentPage();
                }
            }
        });
        // Gaining accessibility focus starts speech after DELAY_SPEECH_START_MS. Losing focus
        // stops it. readerSpeechService is created by initTTS just below, before any of these
        // callbacks can run.
        mReaderViewGroup.setAccessibilityFocusListener(new ReaderInterface.AccessibilityFocusListener() {
            @Override
            public void onFocused() {
                mReaderViewGroup.postDelayed(() -> speakCurrentPage(), DELAY_SPEECH_START_MS);
            }

            @Override
            public void onFocusedCleared() {
                readerSpeechService.stopSpeaking();
            }
        });
        // initTTS must run before the listeners above fire, because they use readerSpeechService
        // without a null check.
        initTTS();
        setContentView(mReaderViewGroup);

        // On two specific device identities the rotation button is never set up, so
        // mOrientationListener stays null and onResume and onPause skip it.
        boolean isLegacyDevice = "Amazon".equals(Build.MANUFACTURER) || "GT-N8020".equals(Build.MODEL);

        if (!isLegacyDevice) {
            enableRotationButton();
        }

        // Marks the book as last opened, then reports the open to both tracking services when
        // repository data for the book is available.
        addToLastRead();

        final net.privevo.reader.data.model.Book readerBook = bookLiveData.getValue();
        if (readerBook != null) {
            trackingService.trackBook(Event.EVENT_BOOK_OPENED, readerBook);
            PrivevoMetricsTrackingService.Companion.getInstance().trackAction(Action.BOOK_OPENED, new MetricsBook(readerBook.getId(), null, null), null);
        }
        trackingService.trackScreen(Event.EVENT_SCREEN_OPENED, "Reader", previousScreen);
    }

    /**
     * The notification is a bit field. The 0x400 bit is tested first, so when both bits are set
     * only the warning dialog appears. Both the OK and cancel paths clear the field so a later
     * stopReading can show its own dialog.
     */
    @Override
    public void onAccountNotification(Integer data) {
        if ((data & 0x400) == 0x400) {
            // Show some info to the user
            mParallelReadingDialog = new PrivevoDialog(ReaderActivity.this)
                    .setMessage(R.string.ParallelReadingMessageWarning)
                    .setButtonCenter(R.string.OK, (dialog, which) -> mParallelReadingDialog = null);
            mParallelReadingDialog.setOnCancelListener(dialog -> mParallelReadingDialog = null);
            mParallelReadingDialog.show();
        } else if ((data & 0x800) == 0x800) {
            // Show some info to the user
            stopReading();
        }
    }


    /**
     * Shows a non-cancelable dialog whose only exit forgets the book and finishes the activity. It
     * does nothing if any parallel-reading dialog is already showing.
     */
    private void stopReading() {
        if (mParallelReadingDialog != null) {
            return;
        }
        mParallelReadingDialog = new PrivevoDialog(this)
                .setMessage(R.string.ParallelReadingMessageForcedStop)
                .setButtonCenter(R.string.OK, (dialog, which) -> {
                    forgetBookWasOpened(ReaderActivity.this);
                    finish();
                    mParallelReadingDialog = null;
                });
        mParallelReadingDialog.setCancelable(false);

        if (mParallelReadingDialog != null) {
            mParallelReadingDialog.show();
        }
    }

    private void saveRotationMapping() {
        saveRotationMapping(getRotationInPortrait());
    }

    /**
     * A negative rotation means the requested orientation was not one of the four fixed ones. Such
     * values are not saved, so a stored mapping is never overwritten with an unknown value.
     */
    private void saveRotationMapping(int rotation) {
        if (rotation < 0) {
            return;
        }
        SharedPreferences.Editor prefEditor = mSharedPrefs.edit();
        prefEditor.putInt("naturalOrientation", rotation)
                .apply();
    }

    /**
     * Matches the build manufacturer or model against a fixed set of e-ink device names. The match
     * is case-insensitive.
     */
    private boolean isEinkDeviceName() {
        return (Build.MANUFACTURER.equalsIgnoreCase("Icarus")) ||
                (Build.MODEL.equalsIgnoreCase("rk30sdk")) ||
                (Build.MANUFACTURER.equalsIgnoreCase("ARTATECH")) ||
                (Build.MANUFACTURER.equalsIgnoreCase("onyx"));
    }

    /**
     * Whether the e ink theme is used, depending on user settings and the e ink display
     */
    public boolean isEInkTheme() {
        return isEInkDisplay() || mForceInky;
    }

    /**
     * Displays refreshing below 47 Hz are treated as e-ink. For example, a 60 Hz screen returns
     * false.
     */
    protected boolean isEInkDisplay() {
        final int SLIGHTLY_LESS_THAN_CINEMA_RATES = 47;
        return getWindowManager().getDefaultDisplay().getRefreshRate() < SLIGHTLY_LESS_THAN_CINEMA_RATES;
    }

    /**
     * Leaves the reader through the back handling, so clearing the stored id and the widget return
     * logic also apply here.
     */
    void startDefaultActivity() {
        onBackPressed();
    }

    /**
     * Sends the start-reading command at most once per resume, and only once the book is known. It
     * is called from onResume and from the connectivity receiver.
     */
    public void startReadingCommand() {
        if (isCommandActionSent) {
            return;
        }
        if (mBook != null) {
            repository.startReading(mBook.getIdentifier(), isFullBook);
            isCommandActionSent = true;
        }
    }

    /**
     * Listener callbacks come through here and are marshalled onto the UI thread.
     */
    @Override
    public void indirectRun(final Runnable runnable) {
        runOnUiThread(runnable);
    }

    /**
     * Moves the book to the front of the borrowed shelf when either Borrow or the repository
     * reports it as borrowed.
     */
    public void moveToFrontOnShelf(Book book) {
        if (Borrow.isBorrowed(book) || repository.isBorrowed(bookLiveData.getValue())) {
            Borrow.moveToFront(book);
        }
    }

    /**
     * Gate for opening a cached book. It shows the relevant dialog and returns false when the book
     * cannot be opened. mBook must be non-null, which onCreate makes sure of before calling it.
     */
    private boolean canOpenBook() {
        // Offline with a borrowed book: if the expiry popup is actually shown, opening stops.
        if (!Core.canSend() && repository.isBorrowed(bookLiveData.getValue()) && PrivevoDialog.popupIfExpired(this, null, true)) {
            return false;
        }
        // Offline and not fully downloaded (progress below 1). A premium user sees one of three
        // messages. Borrowed and in explicit offline mode gives BookNotYetDownloaded. Borrowed but
        // not in explicit offline mode gives the variant for that case. Not borrowed gives
        // BookNotAvailableOffline. Other users get the network error dialog.
        if (!Core.canSend() && mBook.getDownloadProgress() < 1) {
            if (UserAccount.isPremium()) {
                int messageId = repository.isBorrowed(bookLiveData.getValue()) ? corelibWebservice.isOfflineMode().getValue() ?
                        R.string.BookNotYetDownloaded : R.string.BookNotYetDownloadedAndNotInExplicitOfflineMode
                        : R.string.BookNotAvailableOffline;
                new PrivevoDialog(this)
                        .setContentTitle(R.string.Error)
                        .setMessage(messageId)
                        .setSingleButton(R.string.OK, null)
                        .show();
            } else {
                PrivevoDialog.popSmartNetworkError(this, null,
                        R.string.BookNotAvailableOfflineAndNotBorrowable, null, R.string.Cancel, null);
            }
            return false;
        }

        // A withdrawn book with no time left cannot be opened. With time left, a warning is shown
        // but opening still goes ahead.
        if (bookLiveData.getValue() != null && CorelibWebserviceKt.isWithdrawn(bookLiveData.getValue())) {
            long seconds = CorelibWebserviceKt.getSecondsUntilWithdrawal(bookLiveData.getValue());
            if (seconds <= 0) {
                PrivevoDialog.popBookWithdrawnError(this);
                return false;
            }
            PrivevoDialog.popBookWillBeWithdrawn(this, seconds);
        }

        return true;
    }

    /**
     * On a rotation the view group shows its waiting state while it re-lays out. The stored copy
     * is updated on every change, so the next diff compares against the latest configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if ((newConfig.diff(mConfig) & ActivityInfo.CONFIG_ORIENTATION) != 0) {
            if (mReaderViewGroup != null) {
                mReaderViewGroup.startWaiting();
            }
        }
        mConfig = new Configuration(newConfig);
    }

    /**
     * Returning true consumes the search key, so no search UI opens over the reader.
     */
    @Override
    public boolean onSearchRequested() {
        return true;
    }

    private void addToLastRead() {
        if (mBook != null) {
            repository.setBookAsLastOpened(mBook.getIdentifier(), null);
        }
    }

    /**
     * Called when the corelib last-reading-position refresh finishes. The view group is told the
     * sync is complete, if it exists yet.
     */
    @Override
    public void onLastReadingPositionCompleted() {
        if (mReaderViewGroup != null) {
            mReaderViewGroup.onSyncCompleted();
        }
    }

    /**
     * Starts the borrow flow for the repository book. The result is not observed here; instead the
     * borrowed LiveData observer restarts the activity when the state changes.
     */
    private void borrow() {
        final net.privevo.reader.data.model.Book book = bookLiveData.getValue();
        if (book == null) return;
        Business.INSTANCE.borrow(this, book, getSupportFragmentManager(), new MutableLiveData<>(), null, null, false);
    }

    /**
     * Recreates the reader with the same intent and no transition animation. Because openBook set
     * the show-cover extra to false, the restarted reader skips the cover.
     */
    public void restartReaderActivity() {
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    // ---------------------------------------- ORIENTATION -------------------------------------------------
    private void enableRotationButton() {
        // Saves the natural-rotation mapping first. This only works when the requested orientation
        // is already fixed, which means the preference is present on later sessions.
        saveRotationMapping();

        // A known mapping turns the display rotation into a reader orientation. The first session
        // instead forces portrait and stores the mapping it can derive from that.
        if (mSharedPrefs.contains("naturalOrientation")) {

            // Manual rotation button
            mNaturalOrientation = mSharedPrefs.getInt("naturalOrientation", 0);
            final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            final int curRotation = windowManager.getDefaultDisplay().getRotation();
            // Adding 4 keeps the difference non-negative before the modulo. For example, a current
            // rotation of 0 and a natural rotation of 1 give (0 - 1 + 4) % 4 = 3, which maps to
            // reverse landscape.
            final int relativeRotation = (curRotation - mNaturalOrientation + 4) % 4;

            switch (relativeRotation) {
                case 0:
                    mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    trackingService.track(Event.READER_ORIENTATION_CHANGED_TO_PORTRAIT);
                    break;
                case 1:
                    mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    trackingService.track(Event.READER_ORIENTATION_CHANGED_TO_LANDSCAPE);
                    break;
                case 2:
                    mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case 3:
                    mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
            // The reader, the device and the suppressed orientation all start equal, so the sensor
            // listener does not offer the button for the starting position.
            mIgnoreOrientation = mReaderOrientation = mDeviceOrientation;

            // Locks to whatever orientation is on screen now, so the reader only changes
            // orientation through the rotation button.
            lockCurrentOrientation();
        } else {
            // First Reader session
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Right after forcing portrait, the display rotation tells which quarter turn is
            // natural for this device. It is kept only if it is valid.
            final int rotation = getRotationInPortrait();
            saveRotationMapping(rotation);

            if (rotation >= 0) {
                mNaturalOrientation = rotation;
            }

            mReaderOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            mDeviceOrientation = mIgnoreOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

        // Converts the index to degrees so it can be added directly to sensor readings. For
        // example, index 1 becomes 90.
        mNaturalOrientation *= 90; // From [0, 3] to [0, 270]
        mRotationView = findViewById(R.id.rotationRelativeLayout);
        mRotationIcon = mRotationView.findViewById(R.id.rotationIcon);
        mRotationContainerView = mRotationView.findViewById(R.id.rotationContainerView);
        // These views come from the layout that setContentView installed in openBook, so this
        // method must run after it. The button starts hidden.
        mRotationView.setVisibility(View.GONE);

        // Tapping the button makes its target the reader orientation and the suppressed one, hides
        // the button and applies the orientation.
        mRotationIcon.setOnClickListener(view -> {
            mIgnoreOrientation = mReaderOrientation = mRotationButtonOrientation;
            mRotationView.clearAnimation();
            mRotationView.setVisibility(View.GONE);
            setRequestedOrientation(mRotationButtonOrientation);
        });

        // Fade-out that starts 3 s after the button appears and lasts 2 s. When it ends, the view
        // becomes INVISIBLE rather than GONE.
        AlphaAnimation disappearAlphaAnim = new AlphaAnimation(1f, 0f);
        disappearAlphaAnim.setDuration(2000);
        disappearAlphaAnim.setStartOffset(3000);
        disappearAlphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRotationView.setVisibility(View.INVISIBLE);
            }
        });

        // Classifies each sensor reading into one of the four orientations and decides whether to
        // show, hide or re-aim the rotation button.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int orientation) {
                if (ORIENTATION_UNKNOWN == orientation) {
                    return;
                }

                // Shifts the reading by the natural rotation. For example, natural 90 and a
                // reading of 300 give 30, which lies between the up and left windows and is
                // ignored as diagonal.
                orientation = (orientation + mNaturalOrientation) % FULL;

                if ((orientation > BOUNDARY_UP_INFERIOR || orientation < BOUNDARY_UP_SUPERIOR)) {
                    // (338, 360) or [0, 22)
                    mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if ((orientation > BOUNDARY_LEFT_INFERIOR && orientation < BOUNDARY_LEFT_SUPERIOR)) {
                    // (68, 112)
                    mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if ((orientation > BOUNDARY_DOWN_INFERIOR && orientation < BOUNDARY_DOWN_SUPERIOR)) {
                    // (158, 202)
                    mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                } else if ((orientation > BOUNDARY_RIGHT_INFERIOR && orientation < BOUNDARY_RIGHT_SUPERIOR)) {
                    // (248, 292)
                    mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    // We are in a diagonal orientation, 45 degrees offset, so we will take no action.
                    return;
                }

                // Marking reverse portrait as suppressed makes the branch below skip it, so the
                // button is never offered for an upside-down device.
                if (ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT == mDeviceOrientation) {
                    mIgnoreOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                }

                // Turning the device back to the reader orientation cancels any animation.
                // Otherwise the button is shown once for each new device orientation.
                if (mReaderOrientation == mDeviceOrientation) {
                    mIgnoreOrientation = mDeviceOrientation;
                    mRotationView.clearAnimation();
                } else if (mIgnoreOrientation != mDeviceOrientation) {
                    // The button remembers this orientation as the one its tap will apply.
                    mIgnoreOrientation = mDeviceOrientation;
                    mRotationButtonOrientation = mIgnoreOrientation;

                    mRotationView.setVisibility(View.VISIBLE);
                    // Offset by 45 degrees so the snapping below rounds to the nearest quarter turn
                    orientation = FULL + 45 - orientation;
                    // The reader orientation is added so the arrow is relative to the current
                    // layout. For example, a portrait reader with the device at 270 gives 405 -
                    // 270 = 135, which snaps to 90, so a clockwise icon rotated 90 degrees.
                    switch (mReaderOrientation) {
                        case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                            orientation += 270;
                            break;
                        case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                            orientation += 90;
                            break;
                        case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                            orientation += 180;
                            break;
                    }
                    // Snaps down to a multiple of 90 and wraps into 0 to 359.
                    orientation -= orientation % 90;
                    orientation = orientation % FULL;

                    // Angles over 180 are shown as the shorter counter-clockwise turn. For
                    // example, 270 becomes -90 with the counter-clockwise icon.
                    if (180 < orientation) {
                        mRotationIcon.setImageResource(R.drawable.rotation_button_ccw_states);
                        orientation = orientation - 360;
                    } else {
                        mRotationIcon.setImageResource(R.drawable.rotation_button_cw_states);
                    }

                    // The container rotates about its own centre, which is half the button
                    // dimension. fillAfter keeps the rotated pose after the 200 ms animation.
                    final float radius = getResources().getDimension(R.dimen.legacy_rotation_button) / 2;
                    RotateAnimation rotateAnim = new RotateAnimation(0, orientation, radius, radius);
                    rotateAnim.setDuration(200);
                    rotateAnim.setFillAfter(true);
                    mRotationContainerView.startAnimation(rotateAnim);

                    // The fade starts now, and the button disappears 5 s later unless the device
                    // returns to the reader orientation first.
                    mRotationView.startAnimation(disappearAlphaAnim);
                }
            }
        };
    }

    /**
     * SCREEN_ORIENTATION_LOCKED exists from API 18. On older versions the explicit device
     * orientation is requested instead.
     */
    private void lockCurrentOrientation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            lockCurrentOrientationApi18();
        } else {
            setRequestedOrientation(mDeviceOrientation);
        }
    }

    @SuppressLint("NewApi")
    private void lockCurrentOrientationApi18() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    /**
     * Under the e-ink theme a single fixed visibility value is set. Otherwise the reader goes into
     * sticky immersive mode, with the layout extended under both bars.
     */
    private void turnButtonsLowProfile(boolean lowProfile) {
        if (isEInkTheme()) {
            getWindow().getDecorView().setSystemUiVisibility(8);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    // Hide navigation bar
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            // Hide status bar
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            // Keep a stable layout while the bars are hidden
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            // Lay out behind the status bar
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            // Allow bars to be hidden
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            // Lay out behind the navigation bar
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    /**
     * Returns the display rotation the device would have in natural portrait, as 0 to 3. For
     * example, requested PORTRAIT (index 0) with display rotation 1 gives 1, and requested
     * LANDSCAPE (index 3) with rotation 1 gives 0. Any other requested orientation, such as
     * unspecified, gives -1.
     */
    private int getRotationInPortrait() {
        int rotationIndex = 1;

        switch (getRequestedOrientation()) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                rotationIndex = 3;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                rotationIndex = 1;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                rotationIndex = 2;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                rotationIndex = 0;
                break;
            default:
                return -1;
        }
        final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();

        return (rotationIndex + display.getRotation()) % 4;
    }

    /**
     * Prevents the screen from sleeping, if the user does nothing for too long
     */
    public void preventScreenSleep() {
        // Ten minutes in milliseconds (600000).
        final long TEN_MINUTES = 1000 * 60 * 10;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Removing the pending runnable before posting again restarts the ten-minute countdown on
        // every call.
        mHandler.removeCallbacks(mAllowScreenToSleep);
        mHandler.postDelayed(mAllowScreenToSleep, TEN_MINUTES);
    }

    //-------------------------------------------------- TTS ------------------------------------------------------------------
    private boolean isSpeechEnabled() {
        // Speech runs only while the reader view has accessibility focus. Before the view group
        // exists, it is always off.
        if (mReaderViewGroup == null) {
            return false;
        }
        return mReaderViewGroup.isReaderViewFocusForAccessibility();
    }

    /**
     * A page with no text is skipped, so no utterance starts and the utterance-done callback does
     * not flip forward.
     */
    private void speakCurrentPage() {
        String pageText = mReaderViewGroup.getPageText();
        if (pageText != null) {
            readerSpeechService.speakPage(pageText);
        }
    }

    private void onRendererError() {
        PrivevoDialogMaterial.INSTANCE.popTitleErrorDefault(this, () -> {
            closeReader();
            return Unit.INSTANCE;
        });
    }

    /**
     * Shows a new payment-error snackbar only when the helper decides, given the previous one,
     * that it is needed. The new instance is kept for the next check.
     */
    private void showPaymentErrorSnackbarIfNecessary() {
        PrivevoSnackbar privevoSnackbar = PrivevoSnackbar.INSTANCE;
        if (privevoSnackbar.showPaymentErrorSnackbarIfNecessary(paymentErrorSnackbar)) {
            paymentErrorSnackbar = privevoSnackbar.snackbarPaymentError(this, findViewById(android.R.id.content));
        }
    }

    /**
     * Finishes the reader and clears the stored book id. A launch from the widget then opens
     * PrivevoActivity.
     */
    public void closeReader() {
        ReaderActivity.forgetBookWasOpened(this);
        finish();

        if (previousScreen != null && previousScreen.equals("Widget")) {
            startActivity(new Intent(this, PrivevoActivity.class));
        }
    }
}
