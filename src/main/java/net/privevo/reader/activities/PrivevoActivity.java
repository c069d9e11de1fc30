/*
 * Base activity for the app's screens, holding the lifecycle, menu, search, messaging and account
 * handling they share. From onResume to onPause it registers the activity with Core and
 * UserAccount, so only the foreground screen gets disk-space, login and account callbacks; those
 * callbacks show dialogs, snackbars and prompts. A process-wide count of started screens runs one
 * push/pull sync when the app comes to the foreground. The search menu item drives a blurred
 * overlay and a BookSearchFragment fed by a 500 ms debounce timer. Static helpers cover borrowing,
 * website URLs, the clipboard, string lookup by name, toasts and offline mode, and many methods
 * keep their state in the "prefs" SharedPreferences file.
 */
package net.privevo.reader.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.annotation.z;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.SwipeDismissBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.f;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.Borrow;
import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.IndirectRunned;
import net.privevo.core.bridge.Notification;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.PrivevoConfig;
import net.privevo.reader.analytics.CrashReporter;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.analytics.PrivevoTracker;
import net.privevo.reader.fragments.BookSearchFragment;
import net.privevo.reader.fragments.TutorialFragment;
import net.privevo.reader.utils.FastBlur;
import net.privevo.reader.utils.GeneralUtils;
import net.privevo.reader.utils.NotificationsUtils;
import net.privevo.reader.utils.PrivevoSettings;
import net.privevo.reader.utils.TypefaceCache;
import net.privevo.reader.utils.UnitConvert;
import net.privevo.reader.views.WidgetProvider;
import net.privevo.reader.views.dialogs.PrivevoDialog;

/**
 * Subclasses pass their screen name to the constructor. The listener interfaces let Core and
 * UserAccount call back into whichever screen registered itself in onResume.
 */
public abstract class PrivevoActivity extends f implements
        Core.CompletionListener, Core.CorelibOutOfDiskSpaceListener, IndirectRunned, UserAccount.AccountListener, UserAccount.LoginListener
{
    public static final String BACKGROUND = "Background";

    protected static final String BUNDLE_KEY_TAB = "tab";
    /**
     * Intent extra holding the name of the screen that started this one. onCreate reads it and it
     * is reported with every screen-opened event.
     */
    protected static final String BUNDLE_KEY_PREVIOUS_SCREEN = "previousScreen";

    /**
     * Extra bottom margin in dp that adjustSnackBarMargin adds when the layout has a bottom
     * navigation view.
     */
    private static final int SNACK_BAR_ADJUSTMENT = 56;
    /**
     * Never null after onCreate, which falls back to an empty string. showTutorial compares it
     * with "Registration".
     */
    protected String mTagManagerPreviousScreenName;
    /**
     * Set by the constructor and sent to the tag manager in onStart and onStop. It is also passed
     * to SettingsActivity, GetMemberActivity, the search fragment's arguments and the borrow and
     * premium dialogs.
     */
    public String mTagManagerScreenName;
    /**
     * Menu resource that onCreateOptionsMenu inflates. A subclass must change it before the menu
     * is created for the change to take effect.
     */
    protected int mMenuResource = R.menu.default_menu;

    /**
     * Handle returned by UserAccount.setAccountNotifListener. 0 means not registered, and onPause
     * resets it to 0 after removing the listener.
     */
    private long mAccountChangedListenerRef;
    /**
     * Login listener handle. startListeningLogin registers only while it is 0, so repeated
     * onResume calls never add a second listener.
     */
    private long mLoginListenerRef;
    /**
     * Receives the local GO_HOME and SNACKBAR broadcasts. It is registered in onCreate and
     * unregistered in onDestroy, so it stays active while the activity is stopped.
     */
    private BroadcastReceiver mHomeReceiver;

    /**
     * True when the user chose the eInkTheme preference or the device is on the forced list.
     * isEInkTheme ORs it with the refresh-rate check.
     */
    private boolean mForceInky;

    /**
     * Static, so the borrowed-books list and its change listener outlive any single screen. Each
     * setWidgetUpdater call replaces it.
     */
    private static BookList sBorrowedBooksList;

    /**
     * Shared by all screens in the process. After the first successful login, later login
     * completions skip the extra sync and the rating and invite prompts.
     */
    static boolean loginSuccessful;
    Configuration mConfig;


    /**
     * Process-wide. onCreate calls globalInit only while this is false, and globalInit's
     * background task sets it.
     */
    private static boolean isInit = false;

    /**
     * One Toast shared by all screens, so a new message replaces the text of the current toast
     * instead of queueing another. The first caller's context creates it.
     */
    private static Toast mToast = null;
    /**
     * True between onResume and onPause.
     */
    protected boolean isForeground;
    /**
     * Set when the search field first gains focus and the fragment is added, cleared on focus
     * loss. The focus listener uses it to tell a first focus loss, which keeps the results, from a
     * second one, which closes the search.
     */
    private boolean searching = false;
    /**
     * Debounce timer for typed queries. A cancelled java.util.Timer cannot schedule again, so
     * delayedSearch creates a new one each time.
     */
    private Timer timer = new Timer();
    /**
     * Debounce delay in milliseconds between the last keystroke and the search.
     */
    private final long DELAY = 500;
    /**
     * Search item of the inflated menu, or null when the menu resource has no SearchMenuItem.
     */
    protected MenuItem mSearchMenuItem;
    /**
     * When true, the toolbar's Up button goes to the root screen instead of only finishing this
     * screen.
     */
    private boolean shouldGoRoot = false;
    /**
     * Non-null while the search fragment is attached. The back key, the query listeners and
     * delayedSearch all test it before acting.
     */
    private BookSearchFragment bookSearchFragment;

    /**
     * Full-size overlay showing the blurred snapshot while search is open. It is inflated on
     * demand and removed by removeBlur.
     */
    private ImageView mBlurOverlayImageView;
    private Bitmap blurryBackground;

    private boolean tabsVisible = false;
    /**
     * Dialog from returnBooksOverLimit, kept so onDestroy can cancel it while the activity's
     * window goes away.
     */
    private Dialog mDialog;
    /**
     * Set by the dialog's OK button so that the cancel listener does not call goRoot a second time
     * for the same dialog.
     */
    private boolean dialogAlreadyClosed = false;
    private Toolbar toolbar;
    /**
     * 0 as the enter animation passed to overridePendingTransition means no enter animation.
     */
    private static final int NO_FADE_IN_ANIMATION = 0;
    /**
     * Action view of the search item, taken when the item is selected. onResume clears its focus
     * so returning to the screen does not reopen the keyboard.
     */
    private SearchView searchView;
    /**
     * Most recent snackbar passed to showSnackbar(Snackbar). shouldShowPaymentError checks it so
     * the payment error does not appear over another snackbar.
     */
    private Snackbar lastActiveSnackbar;
    /**
     * Payment error snackbar that is shown or was last shown. Its check in shouldShowPaymentError
     * keeps a second one from stacking.
     */
    private Snackbar paymentErrorSnackbar;

    /**
     * Non-null only while the out-of-disk-space dialog is showing, so repeated Core callbacks do
     * not stack dialogs. Its dismiss listener clears it.
     */
    private PrivevoDialog mDiskSpaceDialog;
    protected boolean toUpdate;
    /**
     * Number of PrivevoActivity instances between onStart and onStop, counted across the whole
     * process.
     */
    private static int sAliveCount = 0;

    /**
     * Static. It is set in onCreate when the launching intent carries a notificationId and cleared
     * in onStop, so only the first start after a notification launch skips the sync.
     */
    private static boolean fromNotification = false;

    /**
     * The screen name must be non-null: onStop asserts on it and the tag manager calls are skipped
     * without it.
     */
    public PrivevoActivity(String screenName)
    {
        mTagManagerScreenName = screenName;
    }


    /**
     * Puts an elevation of 2 px and padded-bounds outline on the content view so a shadow is drawn
     * along its edges. These View methods exist from Lollipop on, which the annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void addActionBarShadow()
    {
        final int elevation = 2;
        View contentView = findViewById(android.R.id.content);
        if (contentView != null)
        {
            contentView.setElevation(elevation);
            contentView.setOutlineProvider(ViewOutlineProvider.PADDED_BOUNDS);
        }
    }

    /**
     * Shows the tutorial at most once per installation. The hide_tutorial_00 flag is written
     * before the fragment is added, so leaving during the tutorial does not bring it back. It is
     * skipped after Registration and on API levels up to Honeycomb, and the window is made full
     * screen for the fragment in R.id.tutorial.
     */
    protected void showTutorial()
    {
        if (!TextUtils.equals(mTagManagerPreviousScreenName, "Registration") && Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
        {
            SharedPreferences prefs = getSharedPreferences("prefs", 0);
            if (!prefs.getBoolean("hide_tutorial_00", false))
            {
                prefs.edit().putBoolean("hide_tutorial_00", true).apply();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.tutorial, new TutorialFragment())
                        .commit();
            }
        }
    }

    /**
     * Expects the toolbar's first child to be the home/up ImageButton. If the toolbar is missing,
     * is not a ViewGroup or its first child is something else, nothing changes.
     */
    public void setHomeAsUpBackgroundResource(int layoutId)
    {
        View toolbarView = findViewById(R.id.toolbar);
        if (toolbarView != null)
        {
            if (toolbarView instanceof ViewGroup)
            {
                ViewGroup toolBarLayout = (ViewGroup) toolbarView;
                if (toolBarLayout.getChildCount() > 0)
                {
                    View firstChild = ((ViewGroup) toolbarView).getChildAt(0);
                    if (firstChild != null)
                    {
                        if (firstChild instanceof ImageButton)
                        {
                            firstChild.setBackgroundResource(layoutId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Thread policy logs every detected violation and flashes the screen. VM policy logs leaked
     * SQLite and closable objects.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void enableStrictMode()
    {
        // reporting violations
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .penaltyFlashScreen()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
    }

    /**
     * Requests a 32-bit RGBA window and turns on dithering of the decor background, which smooths
     * colour banding in gradients.
     */
    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setFormat(PixelFormat.RGBA_8888);
        window.getDecorView().getBackground().setDither(true);
    }

    /**
     * Acts only when the layout contains R.id.toolbar. The toolbar becomes the support action bar,
     * its title is cleared, and its up button gets the touch_ol background.
     */
    public void setupToolbar()
    {
        // Set the Action Bar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);
            getSupportActionBar().a((CharSequence) null);

            setHomeAsUpBackgroundResource(R.drawable.touch_ol);
        }
    }

    /**
     * Sets title and subtitle as spans in the regular typeface from TypefaceCache, covering the
     * whole text. A null or empty argument leaves that part as it was after setupToolbar.
     */
    public void setupToolbar(String title, String subtitle)
    {
        setupToolbar();
        if (title != null && !title.isEmpty())
        {
            SpannableString sb = new SpannableString(title);
            sb.setSpan(TypefaceCache.getTypefaceSpan(this, getString(R.string.regular)),
                    0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().a(sb);
        }
        if (subtitle != null && !subtitle.isEmpty())
        {
            SpannableString sb = new SpannableString(subtitle);
            sb.setSpan(TypefaceCache.getTypefaceSpan(this, getString(R.string.regular)),
                    0, subtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().b(sb);
        }
    }

    /**
     * Order matters: the theme is chosen after mForceInky is known, and setTheme is called here
     * before any views a subclass creates after super.onCreate, since a theme only affects views
     * inflated after it is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // A notificationId extra marks a launch from a notification, which onStart uses to skip
        // the foreground sync.
        if (extras != null)
        {
            if (extras.getString("notificationId") != null)
            {
                fromNotification = true;
            }
        }

        mTagManagerPreviousScreenName = getIntent().getStringExtra(BUNDLE_KEY_PREVIOUS_SCREEN);

        // default value for Tag Manager
        if (mTagManagerPreviousScreenName == null)
        {
            mTagManagerPreviousScreenName = "";
        }

        mConfig = new Configuration(getResources().getConfiguration());
        // Core's default language comes from the langCode string resource, so it follows the
        // resource locale in use.
        Core.setDefaultLanguage(getString(R.string.langCode));

        setTitle("");

        if (!isInit)
        {
            globalInit();
        }

        mForceInky = getSharedPreferences("prefs", 0).getBoolean("eInkTheme", false) ||
                forceDeviceIntoEink();

        setTheme();

        // firstStart is true only until the first screen of a fresh install is created. The tag
        // manager then hears about the first start once.
        if (getSharedPreferences("prefs", 0).getBoolean("firstStart", true))
        {
            PrivevoTagManager.fistStart(this);
            getSharedPreferences("prefs", 0).edit().putBoolean("firstStart", false).apply();
        }

        initBroadcastReceivers();
    }

    /**
     * Local broadcasts stay inside the process. Because every PrivevoActivity registers this
     * receiver, one GO_HOME broadcast finishes all of them.
     */
    private void initBroadcastReceivers()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("net.privevo.ACTION_GO_HOME");
        filter.addAction("net.privevo.ACTION_SNACKBAR");

        mHomeReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                if (intent.getAction().equals("net.privevo.ACTION_GO_HOME"))
                {
                    finish();
                } else if (intent.getAction().equals("net.privevo.ACTION_SNACKBAR"))
                {
                    // FF_TYPES is an int extra that is mapped back to the enum. A missing or
                    // unknown value maps to UNKNOWN, which shows no tip.
                    int ffType = intent.getIntExtra("FF_TYPES", -1);
                    // Errors while mapping the extra or showing the snackbar are reported as
                    // handled exceptions and do not propagate out of onReceive.
                    try
                    {
                        showFFTip(ffType);
                    } catch (Exception e)
                    {
                        CrashReporter.logHandledException(e);
                    }

                }
            }
        };

        LocalBroadcastManager.getInstance(this).registerReceiver(mHomeReceiver, filter);
    }

    /**
     * Each tip appears only while its GeneralUtils flag, named after the enum constant, is false.
     * Once shown, disableFFSnackbar sets the flag, and later broadcasts of that type show nothing.
     * Values other than the three cases fall through the switch without a tip.
     */
    private void showFFTip(int ffType)
    {
        switch (PrivevoSettings.FF_TYPES.get(ffType))
        {
            case UNINTERESTED:
                if (!GeneralUtils.getBool(getApplicationContext(), PrivevoSettings.FF_TYPES.UNINTERESTED.name()))
                {
                    showMessageSnackBar(getString(R.string.FFSnackbarUninteresting));
                    disableFFSnackbar(PrivevoSettings.FF_TYPES.UNINTERESTED);
                }
                break;
            case READ:
                if (!GeneralUtils.getBool(getApplicationContext(), PrivevoSettings.FF_TYPES.READ.name()))
                {
                    showMessageSnackBar(getString(R.string.FFSnackbarRead));
                    disableFFSnackbar(PrivevoSettings.FF_TYPES.READ);
                }
                break;
            case MARK:
                if (!GeneralUtils.getBool(getApplicationContext(), PrivevoSettings.FF_TYPES.MARK.name()))
                {
                    showMessageSnackBar(getString(R.string.FFSnackbarMark));
                    disableFFSnackbar(PrivevoSettings.FF_TYPES.MARK);
                }
                break;
        }
    }

    /**
     * Sets the flag 2000 ms later on a background Timer thread. The application context is used,
     * so the write does not need this activity to still be alive.
     */
    private void disableFFSnackbar(final PrivevoSettings.FF_TYPES ff_type)
    {
        new Timer().schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                GeneralUtils.setBool(getApplicationContext(), true, ff_type.name());
            }
        }, 2000);
    }

    /**
     * Chooses the e-paper style when isEInkTheme is true. isEInkTheme reads mForceInky, which
     * onCreate sets before calling this.
     */
    protected void setTheme()
    {
        if (isEInkTheme())
        {
            setTheme(R.style.PrivevoTheme_EPaper);
        } else
        {
            setTheme(R.style.PrivevoTheme);
        }
    }

    /**
     * Core completion results are ignored here. Subclasses may override.
     */
    @Override
    public void onCompleted(Boolean success)
    {

    }

    /**
     * Because sAliveCount is incremented after the test, only the first screen to start while none
     * is started runs the sync. Moving between screens keeps the count above zero.
     */
    @Override
    protected void onStart()
    {
        super.onStart();

        // sAliveCount is shared by every PrivevoActivity, so it is 0 here only when no other screen
        // of the app is started. The push/pull sync therefore runs once when the app comes to the
        // foreground, and is skipped if the launching intent came from a notification.
        if (sAliveCount == 0 && !fromNotification)
            Core.syncPushPull(this);

        sAliveCount++;

        // The screen-opened event pairs this screen's name with the previous one from the intent,
        // or an empty string.
        if (mTagManagerScreenName != null)
            PrivevoTagManager.screenOpened(this, mTagManagerScreenName, mTagManagerPreviousScreenName);

        SharedPreferences prefs = getSharedPreferences("prefs", 0);

        // clear the saved password
        String prefillPass = prefs.getString("KEY_PREFILL_PASSWORD", null);
        if (prefillPass != null)
        {
            SharedPreferences.Editor prefsEdit = prefs.edit();
            prefsEdit.remove("KEY_PREFILL_PASSWORD");
            prefsEdit.apply();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        isForeground = true;
        // No enter animation; the screen being left fades out with fade_out_activity.
        overridePendingTransition(NO_FADE_IN_ANIMATION, R.anim.fade_out_activity);

        // These registrations are undone in onPause, so only the resumed screen receives
        // disk-space, login and account callbacks.
        Core.setOutOfDiskSpaceListener(this);
        startListeningLogin();
        mAccountChangedListenerRef = UserAccount.setAccountNotifListener(this);

        Adjust.onResume();

        if (searchView != null)
            searchView.clearFocus();

        (new Handler()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                showPaymentErrorSnackbarIfNecessary();
            }
        }, 500);
        showPaymentErrorSnackbarIfNecessary();
    }

    @Override
    protected void onPause()
    {
        // Listeners are removed before super.onPause, so no callback reaches a screen that is
        // leaving the foreground.
        isForeground = false;
        stopListeningLogin();
        // The account listener is removed only when registered, and the handle is reset so the
        // next onResume registers it again.
        if (mAccountChangedListenerRef != 0)
        {
            UserAccount.removeAccountNotifListener(mAccountChangedListenerRef);
            mAccountChangedListenerRef = 0;
        }

        super.onPause();

        Adjust.onPause();
    }

    @Override
    protected void onStop()
    {
        // Decrementing here lets the next onStart of any screen see 0 when the whole app went to
        // the background and sync again.
        sAliveCount--;
        fromNotification = false;

        // Asserts that a subclass passed a screen name. The null check after it still keeps the
        // tag manager call from getting null.
        PrivevoApplication.privevoAssert(mTagManagerScreenName != null, "Tag Manager screen name not set");

        if (mTagManagerScreenName != null)
            PrivevoTagManager.screenClosed(this, mTagManagerScreenName);
        super.onStop();

    }

    @Override
    protected void onDestroy()
    {
        // Unregisters the receiver added in onCreate and cancels the returnBooksOverLimit dialog,
        // so neither outlives the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHomeReceiver);
        cancelDialog();
        super.onDestroy();
    }

    private void cancelDialog()
    {
        if (mDialog != null)
        {
            mDialog.cancel();
            mDialog = null;
        }
    }

    /**
     * Resetting the handle to 0 lets startListeningLogin register again on the next onResume. It
     * is also called after a successful login, so this screen ignores later login results until
     * resumed again.
     */
    public void stopListeningLogin()
    {
        UserAccount.removeLoginListener(mLoginListenerRef);
        mLoginListenerRef = 0;
    }

    public void startListeningLogin()
    {
        if (mLoginListenerRef == 0)
        {
            mLoginListenerRef = UserAccount.setOnLoginListener(this);
        }
    }

    /**
     * Finishes every PrivevoActivity and opens the root screen, using this activity as the
     * context.
     */
    protected void goRoot()
    {
        goRoot(this);
    }

    public
    static void goRoot(Context c)
    {
        // Every PrivevoActivity, including the caller, finishes on this broadcast. The root screen
        // is then started fresh: BooksActivity offline, MainActivity online.
        LocalBroadcastManager.getInstance(c).sendBroadcast(new Intent().setAction("net.privevo.ACTION_GO_HOME"));
        if (isOfflineMode())
            c.startActivity(new Intent(c, BooksActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        else
            c.startActivity(new Intent(c, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    /**
     * Called when a key was pressed down and not handled by any of the views
     * inside of the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back closes an open search before the normal back handling. The menu key starts tracking
        // so the platform can deliver onKeyLongPress for it.
        if (keyCode == KeyEvent.KEYCODE_BACK && bookSearchFragment != null)
        {
            removeSearchFragment();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU)
        {
            event.startTracking();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called when a key was released and not handled by any of the views
     * inside of the activity.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_MENU:
                // After a handled long press the platform marks the up event as canceled. So a
                // short menu press opens settings, while a long press only opens search through
                // onKeyLongPress.
                if (event.isCanceled() == false)
                {
                    SettingsActivity.start(this, mTagManagerScreenName);
                }
                return true;

            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Called on the LongPress of a key event, when no other views handled it.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event)
    {
        // Long-pressing the menu key opens search, which requires startTracking in onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_MENU)
        {
            onSearchRequested();
            return true;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    /**
     * Returning false when the menu has no SearchMenuItem means the platform does not display this
     * menu at all.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(mMenuResource, menu);

        mSearchMenuItem = menu.findItem(R.id.SearchMenuItem);
        if (mSearchMenuItem == null)
        {
            return false;
        }
        MenuItemCompat.setOnActionExpandListener(mSearchMenuItem,
                new MenuItemCompat.OnActionExpandListener()
                {
                    // Returning false in offline mode keeps the item collapsed after the
                    // not-supported dialog. Otherwise the other menu items are hidden and the
                    // screen behind is blurred.
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item)
                    {
                        if (isOfflineMode())
                        {
                            PrivevoDialog.popNotSupportedInOfflineMode(PrivevoActivity.this);
                            return false;
                        }
                        menu.setGroupVisible(R.id.notSearchGroup, false);
                        blur();
                        return true;
                    }

                    // Collapsing undoes everything expansion and focus did: the hidden menu group
                    // comes back, the search fragment is removed and the overlay goes away.
                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item)
                    {
                        menu.setGroupVisible(R.id.notSearchGroup, true);
                        removeSearchFragment();
                        removeBlur();
                        return true;
                    }
                });

        return true;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.SearchMenuItem:

                // The listeners are set each time the item is selected, replacing the previous
                // ones on the same view. A max width of 10000 px lets the search field fill the
                // toolbar.
                searchView = (SearchView) MenuItemCompat.getActionView(mSearchMenuItem);
                searchView.setMaxWidth(10000);

                if (searchView != null)
                {
                    searchView.clearFocus();
                    setSearchViewListeners();
                }
                break;

            case R.id.SettingsMenuItem:
                SettingsActivity.start(this, mTagManagerScreenName);
                break;

            // Up: in offline mode or when shouldGoRoot is set, every screen is finished and the
            // root reopened; otherwise only this screen finishes.
            case android.R.id.home:
                if (shouldGoRoot || isOfflineMode())
                    goRoot();
                else
                {
                    finish();
                }

                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    protected void shouldGoRoot(boolean shouldGoRoot)
    {
        this.shouldGoRoot = shouldGoRoot;
    }

    /**
     * Typing searches through the debounce and submit covers short queries. Example: typing "dr"
     * and submitting searches "dr" at once, while typing "dra" then "drag" within 500 ms cancels
     * the first task and searches only "drag".
     */
    private void setSearchViewListeners()
    {
        searchView.setOnQueryTextListener(new SearchView.c()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                if (bookSearchFragment != null)
                {
                    // queries shorter than 3 characters are only searched on submit
                    if (query.length() > 0 && query.length() < 3)
                    {
                        bookSearchFragment.search(query);
                    }
                    bookSearchFragment.hideKeyboard();
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // Every keystroke cancels the pending search, so only the last text typed within
                // 500 ms is searched.
                if (timer != null)
                {
                    timer.cancel();
                }
                if (bookSearchFragment != null)
                {
                    if (newText.length() > 2)
                    {
                        delayedSearch(newText);
                    } else
                    {
                        // do not search less than 3 characters
                        bookSearchFragment.reset();
                    }
                }
                return true;
            }
        });

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean focused)
            {
                // On the first focus gain the search fragment is added. Later gains only show the
                // keyboard again, because addSearchFragment does nothing while the fragment
                // exists.
                if (focused)
                {
                    if (!searching)
                    {
                        addSearchFragment();
                        searching = true;
                    }

                    if (bookSearchFragment != null)
                        bookSearchFragment.setKeyboardHidden(false);

                } else
                {
                    // The first focus loss after a gain only hides the keyboard and keeps the
                    // results. A loss while searching is already false collapses the item, empties
                    // the query and drops the fragment.
                    if (searching && bookSearchFragment != null)
                    {
                        bookSearchFragment.hideKeyboard();
                    } else if (!searching)
                    {
                        MenuItemCompat.collapseActionView(mSearchMenuItem);
                        searchView.a("", false);
                        removeSearchFragment();
                    }
                    searching = false;
                }
            }
        });

        searchView.setQueryHint(getString(R.string.SearchLibrary));
    }

    /**
     * The Timer task runs on the timer's own thread, so the search is posted to the UI thread. The
     * fragment is checked again there because search may have closed during the 500 ms.
     */
    private void delayedSearch(final String text)
    {
        timer = new Timer();
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                // this runs in another thread
                PrivevoActivity.this.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (bookSearchFragment != null)
                            bookSearchFragment.search(text);

                    }
                });
            }
        }, DELAY);
    }

    /**
     * Does nothing while a fragment exists. Without a R.id.rootView container the search is
     * abandoned: the field loses focus and a ConnectionError toast is shown.
     */
    private void addSearchFragment()
    {
        if (bookSearchFragment == null)
        {
            ViewGroup rootView = (ViewGroup) findViewById(R.id.rootView);
            if (rootView == null)
            {
                bookSearchFragment = null;
                if (searchView != null)
                {
                    searchView.b();
                    searchView.clearFocus();
                }

                Toast.makeText(this, R.string.ConnectionError, Toast.LENGTH_LONG).show();
                return;
            } else
            {
                // Removes a fragment still attached under the "bookSearchFragment" tag that the
                // field no longer points to, so two search fragments never overlap.
                removeSearchFragment();

                Bundle args = new Bundle();
                args.putString("screenName", mTagManagerScreenName);
                args.putString("descriptor", "$booksearch$");

                bookSearchFragment = new BookSearchFragment();
                bookSearchFragment.setArguments(args);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Hiding the navigation tab fragment in the same transaction that adds the search
                // fragment switches them in one step. commitAllowingStateLoss avoids an exception
                // when state was already saved.
                setNavigationFragmentsVisibility(ft, false);
                ft.add(R.id.rootView, bookSearchFragment, "bookSearchFragment");
                ft.commitAllowingStateLoss();
            }
        }
    }

    private void setNavigationFragmentsVisibility(FragmentTransaction transaction, boolean visible)
    {
        // Only one navigation fragment is hidden or shown: "Tab: My Privevo" if present, else "Tab:
        // Library". If neither exists, the transaction is left unchanged.
        Fragment myPrivevoFragment = getSupportFragmentManager().findFragmentByTag("Tab: My Privevo");
        if (myPrivevoFragment == null)
        {
            myPrivevoFragment = getSupportFragmentManager().findFragmentByTag("Tab: Library");
            if (myPrivevoFragment == null)
            {
                return;
            }
        }

        if (visible)
        {
            transaction.show(myPrivevoFragment);
        } else
        {
            transaction.hide(myPrivevoFragment);
        }
    }

    /**
     * Works only when a BookSearchFragment is attached under its tag. In one transaction it
     * removes it and shows the navigation fragment again, then resets and clears the field so the
     * next focus creates a new fragment.
     */
    private void removeSearchFragment()
    {
        Fragment searchFragment = getSupportFragmentManager().findFragmentByTag("bookSearchFragment");
        if (searchFragment != null && searchFragment instanceof BookSearchFragment)
        {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            setNavigationFragmentsVisibility(ft, true);
            ft.remove(searchFragment);
            ft.commitAllowingStateLoss();
            if (bookSearchFragment != null)
            {
                bookSearchFragment.reset();
                bookSearchFragment = null;
            }
        }
    }

    /**
     * Skipped on the e-ink theme. The drawing cache is destroyed and rebuilt so the snapshot shows
     * the current content, then blurred by FastBlur and faded in on an overlay covering the root
     * view. Tapping the overlay collapses the search item, whose collapse listener removes the
     * overlay again.
     */
    private void blur()
    {
        if (!isEInkTheme())
        {
            ViewGroup content = (ViewGroup) findViewById(R.id.rootView);
            if (content != null)
            {
                content.setDrawingCacheEnabled(true);
                content.destroyDrawingCache();
                content.buildDrawingCache();
                Bitmap background = content.getDrawingCache();
                if (background != null)
                {
                    blurryBackground = FastBlur.getDownScaledBlurred(this, background, 5.0f
                            , 8.0f);
                    if (blurryBackground != null)
                    {
                        if (mBlurOverlayImageView == null)
                        {
                            LayoutInflater inflater = getLayoutInflater();

                            mBlurOverlayImageView = (ImageView) inflater.inflate(R.layout.blur_image, null);
                            // Inflated only once per overlay lifetime and added on top of the root
                            // view's children at full size, so it covers the whole screen content.
                            content.addView(mBlurOverlayImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                        }
                        mBlurOverlayImageView.setImageBitmap(blurryBackground);
                        mBlurOverlayImageView.setVisibility(View.VISIBLE);

                        final AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
                        fadeIn.setFillAfter(true);
                        mBlurOverlayImageView.startAnimation(fadeIn);

                        mBlurOverlayImageView.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                if (mSearchMenuItem != null)
                                    MenuItemCompat.collapseActionView(mSearchMenuItem);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Hides the overlay and detaches its listener and bitmap before recycling, because drawing a
     * recycled bitmap throws. Removing the view and nulling the field makes the next blur inflate
     * a fresh overlay.
     */
    private void removeBlur()
    {
        if (mBlurOverlayImageView != null)
        {
            mBlurOverlayImageView.setVisibility(View.GONE);
            mBlurOverlayImageView.setOnClickListener(null);
            mBlurOverlayImageView.setImageBitmap(null);

            ViewParent parent = mBlurOverlayImageView.getParent();
            if (parent != null && parent instanceof ViewGroup)
            {
                ((ViewGroup) parent).removeView(mBlurOverlayImageView);
                mBlurOverlayImageView = null;
            }
            blurryBackground.recycle();
        }
    }

    /**
     * In offline mode search is refused with a dialog. Otherwise expanding the item triggers the
     * expand listener, which hides the other items and blurs the screen.
     */
    @Override
    public boolean onSearchRequested()
    {
        if (isOfflineMode())
        {
            PrivevoDialog.popNotSupportedInOfflineMode(this);
            return false;
        }

        if (mSearchMenuItem != null)
        {
            MenuItemCompat.expandActionView(mSearchMenuItem);
        }
        return true;
    }

    /**
     * The string resource name is the text before the first '@'; "Title@extra" looks up
     * R.string.Title by reflection. The result is true only when that field exists and its string
     * loads.
     */
    public boolean hasLocal(String translation)
    {
        if (translation == null)
        {
            return false;
        }

        String id = new StringTokenizer(translation, "@").nextToken();
        try
        {
            Field idField = R.string.class.getField(id);
            int idValue = idField.getInt(null);
            getString(idValue);
            return true;
        } catch (NoSuchFieldException | IllegalAccessException ex)
        {
        }
        return false;
    }

    /**
     * Uses the activity's current resources and locale.
     */
    public String getLocalString(String translation)
    {
        return getLocalString(getResources(), translation);
    }

    /**
     * Copies the configuration, sets the requested locale on the copy and reads the string through
     * a Resources built from it, so the activity's own configuration is left unchanged.
     */
    public String getLocalString(String translation, Locale locale)
    {
        Resources res = getResources();

        AssetManager am = res.getAssets();
        DisplayMetrics dm = res.getDisplayMetrics();

        Configuration conf = new Configuration(res.getConfiguration());
        Locale previousLocale = conf.locale;
        conf.locale = locale;

        Resources specialLocalizedResources = new Resources(am, dm, conf);
        String val = getLocalString(specialLocalizedResources, translation);

        conf.locale = previousLocale;
        Resources finalResources = new Resources(am, dm, conf);

        return val;
    }

    public static String getLocalString(Context context, String translation)
    {
        return getLocalString(context.getResources(), translation);
    }

    /**
     * Same lookup by name as hasLocal. Any lookup failure returns an empty string, so callers
     * cannot tell a missing resource from an empty one.
     */
    public static String getLocalString(Resources res, String translation)
    {
        String id = new StringTokenizer(translation, "@").nextToken();
        String value = "";
        try
        {
            Field idField = R.string.class.getField(id);
            int idValue = idField.getInt(null);
            value = res.getString(idValue);
        } catch (NoSuchFieldException | Resources.NotFoundException | IllegalAccessException ex)
        {
            // resource not found, the empty default is returned
        }
        return value;
    }

    public void setClipboard(CharSequence label, CharSequence text)
    {
        setClipboard(this, label, text);
    }

    /**
     * API level 10 and below uses the text-only ClipboardManager, which takes no label. Newer
     * versions store a labelled plain-text ClipData.
     */
    public static void setClipboard(Context context, CharSequence label, CharSequence text)
    {
        if (Build.VERSION.SDK_INT <= 10)
        {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else
        {
            setClipboardApi11plus(context, label, text);
        }
    }

    public void showPaymentErrorSnackbarIfNecessary()
    {
        if(shouldShowPaymentError())
            showPaymentErrorSnackbar();
    }

    /**
     * Shown only on screens other than start, login and registration, and only when the
     * subscription icon type is PAUSE_ERROR.
     */
    public boolean shouldShowPaymentError()
    {
        return !(this instanceof StartActivity)
                && !(this instanceof LoginActivity)
                && !(this instanceof RegisterActivity)
                //only allow one snackbar
                && (lastActiveSnackbar == null || !lastActiveSnackbar.f())
                //only allow one error snackbar
                && (paymentErrorSnackbar == null || !paymentErrorSnackbar.f())
                && UserAccount.getSubscriptionIconType() == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_ERROR;
    }

    /**
     * The width in dp is widthPixels / density: 1080 px at density 3.0 gives 360 dp and the long
     * text, while 1080 px at 3.5 gives about 308 dp and the short one. The bar goes into the
     * coordinator layout or, failing that, the content view.
     */
    public void showPaymentErrorSnackbar()
    {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int stringRes = dm.widthPixels / dm.density < 360 ? R.string.PaymentErrorSnackbarShort : R.string.PaymentErrorSnackbar;

        View rootView = findViewById(R.id.coordinatorLayout);
        if (rootView == null)
            rootView = findViewById(android.R.id.content);

        // -2: shown until dismissed
        paymentErrorSnackbar = Snackbar.a(rootView,
                stringRes,
                -2);

        paymentErrorSnackbar.a(R.string.PaymentErrorSnackbarAction, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openPrivevoWebsiteLoggedIn("/account?utm_source=privevo&utm_medium=app&utm_term=premium_ended_error&utm_content=link&utm_campaign=Android:Snackbar#payment-info");
            }
        });

        final Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) paymentErrorSnackbar.c();
        ViewTreeObserver vto = layout.getViewTreeObserver();
        // The swipe behaviour can only be replaced once the snackbar's view has CoordinatorLayout
        // params. The listener removes itself after its first call; below Jelly Bean the older
        // method name is used.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            public void onGlobalLayout()
            {
                ViewGroup.LayoutParams params = layout.getLayoutParams();
                CoordinatorLayout.e cLayoutParams = null;
                if (params instanceof CoordinatorLayout.e)
                {
                    cLayoutParams = (CoordinatorLayout.e) params;
                    // Refusing swipe dismissal keeps the payment error on screen until it is
                    // dismissed another way.
                    class DisableSwipeBehavior extends SwipeDismissBehavior<Snackbar.SnackbarLayout> {
                        @Override
                        public boolean canSwipeDismissView(@z View child) {
                            return false;
                        }
                    }
                    cLayoutParams.a(new DisableSwipeBehavior());
                    layout.setLayoutParams(cLayoutParams);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else
                {
                    layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        // Red bar with white text, up to three lines.
        showErrorSnackbar(paymentErrorSnackbar, 3);
    }

    public void showEmailConfirmationReminder()
    {
        Snackbar snackbar = Snackbar.a(findViewById(R.id.coordinatorLayout),
                R.string.ConfirmEmail, 0);

        snackbar.a(10000);
        // Spaces in the action label become line breaks, putting each word of the label on its own
        // line.
        snackbar.a(getString(R.string.ConfirmEmailNow).replaceAll(" ", "\n"), new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                openPrivevoWebsiteLoggedIn("/account/request_email_confirmation");
            }
        });

        snackbar.f(ContextCompat.getColor(this, R.color.touchy_green));
        snackbar.a(new Snackbar.a_2()
        {
            @Override
            public void onDismissed(Snackbar snackbar, int event)
            {
                // Dismissal event 0 turns off further notification prompts; every dismissal event
                // is reported to the tag manager.
                switch (event)
                {
                    case 0: // swiped away
                        stopAskingForNotifications();
                        break;
                }

                PrivevoTagManager.snackBarConfirmEmail(PrivevoActivity.this, event);
            }
        });

        showSnackbar(snackbar);

        // -1 reports that the reminder was shown, as opposed to the dismissal events sent from
        // onDismissed.
        PrivevoTagManager.snackBarConfirmEmail(PrivevoActivity.this, -1);

    }

    public void showNotificationsReminder()
    {
        Snackbar snackbar = Snackbar.a(findViewById(R.id.coordinatorLayout),
                R.string.EnableNotifications, 0);

        snackbar.a(10000);
        snackbar.a(R.string.OK, new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Opens the system app-details screen for the reader package, built by
                // NotificationsUtils.
                startActivity(NotificationsUtils.newAppDetailsIntent("net.privevo.reader"));
            }
        });

        snackbar.f(ContextCompat.getColor(this, R.color.touchy_green));
        snackbar.a(new Snackbar.a_2()
        {
            @Override
            public void onDismissed(Snackbar snackbar, int event)
            {
                switch (event)
                {
                    case 0: // swiped away
                        stopAskingForNotifications();
                        break;
                }

                PrivevoTagManager.snackBarEnableNotifications(PrivevoActivity.this, event);
            }
        });

        showSnackbar(snackbar);

        PrivevoTagManager.snackBarEnableNotifications(PrivevoActivity.this, -1);

    }

    /**
     * Only layouts with R.id.navigation_bottom get the extra 56 dp, so the snackbar sits above the
     * bottom bar rather than over it.
     */
    private void adjustSnackBarMargin(Snackbar snackbar)
    {
        if (findViewById(R.id.navigation_bottom) != null)
        {
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) snackbar.c().getLayoutParams();
            params.setMargins(params.leftMargin,
                    params.topMargin,
                    params.rightMargin, params.bottomMargin + (int) UnitConvert.convertDpToPixel(SNACK_BAR_ADJUSTMENT, this));
            snackbar.c().setLayoutParams(params);
        }
    }

    public void showMessageSnackBar(String message)
    {
        Snackbar snackbar = Snackbar.a(findViewById(R.id.coordinatorLayout),
                message, 0);

        snackbar.a(6000);

        showSnackbar(snackbar);
    }

    /**
     * Unlike the other reminders this one attaches to android.R.id.content rather than the
     * coordinator layout.
     */
    public void showUpgradeSnackBar()
    {
        Snackbar snackbar = Snackbar.a(findViewById(android.R.id.content),
                R.string.UpgradeMembership, 0);

        snackbar.a(10000);
        snackbar.a(R.string.OK, new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                openPrivevoWebsiteLoggedIn("/account/change/subscription");
            }
        });

        snackbar.f(ContextCompat.getColor(this, R.color.touchy_green));
        snackbar.a(new Snackbar.a_2()
        {
            @Override
            public void onDismissed(Snackbar snackbar, int event)
            {
                switch (event)
                {
                    case 0: // swiped away
                        stopAskingForUpgrading();
                        break;
                }

                PrivevoTagManager.snackBarUpgrade(PrivevoActivity.this, event);
            }
        });

        showSnackbar(snackbar);

        PrivevoTagManager.snackBarUpgrade(PrivevoActivity.this, -1);
    }

    /**
     * Styling and display are posted 100 ms later on a Handler of the calling thread.
     * lastActiveSnackbar is set right away, so a payment check in that gap already sees it. When
     * the snackbar is dismissed the payment error is checked again, so it can appear once the
     * other message is gone.
     */
    private void showSnackbar(Snackbar snackbar)
    {
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                showSnackbar(snackbar,
                        R.color.phantomGray,
                        R.color.black, 3);
            }
        }, 100);

        snackbar.a(new Snackbar.a_2()
        {
            @Override
            public void onDismissed(Snackbar snackbar, int event)
            {
                showPaymentErrorSnackbarIfNecessary();
            }
        });

        lastActiveSnackbar = snackbar;
    }

    /**
     * The action text is white, and the bar has the error red background with white message text.
     */
    private void showErrorSnackbar(Snackbar snackbar, int maxLines)
    {
        snackbar.f(ContextCompat.getColor(this, R.color.white));
        showSnackbar(snackbar,
                R.color.error_red,
                R.color.white, maxLines);
    }

    /**
     * Color arguments are resource ids resolved here. Text is 14 sp in the regular typeface with
     * the given line limit, and the bottom margin is adjusted before the final call.
     */
    private void showSnackbar(Snackbar snackbar, int bgColor, int textColor, int maxLines)
    {
        View snackView = snackbar.c();
        adjustSnackBarMargin(snackbar);
        snackView.setBackgroundColor(ActivityCompat.getColor(this, bgColor));
        TextView textView = (TextView) snackView.findViewById(R.id.snackbar_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setMaxLines(maxLines);
        textView.setTextColor(ContextCompat.getColor(this, textColor));
        textView.setTypeface(TypefaceCache.getTypeface(this, getString(R.string.regular)));

        snackbar.d();
    }

    /**
     * Text and duration are replaced on the shared toast each time, so quick successive calls
     * update one toast rather than queueing several.
     */
    public static void showToast(Context context, int msgId, int length)
    {
        if (mToast == null)
        {
            mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
        mToast.setText(msgId);
        mToast.setDuration(length);
        mToast.show();
    }

    /**
     * Passes the base context to the shared static toast.
     */
    public void showToast(int msgId, int length)
    {
        showToast(getBaseContext(), msgId, length);
    }

    public static void showToast(Context context, String message, int length)
    {
        if (mToast == null)
        {
            mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
        mToast.setText(message);
        mToast.setDuration(length);
        mToast.show();
    }

    public void showToast(String message, int length)
    {
        showToast(getBaseContext(), message, length);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setClipboardApi11plus(Context context, CharSequence label, CharSequence text)
    {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Allows the upgrade prompt five times. The count is stored on each true result, and on the
     * fifth (count reaches 5) upgradeAsk is cleared while that call still returns true. Calls from
     * the sixth on return false.
     */
    public boolean isTimeToUpgrade()
    {
        final int DAYS_TO_STOP_ASKING = 5;

        SharedPreferences prefs = getSharedPreferences("prefs", 0);
        if (prefs.getBoolean("upgradeAsk", true))
        {
            int count = prefs.getInt("upgradeAskCount", 0);
            prefs.edit().putInt("upgradeAskCount", ++count).apply();
            if (count >= DAYS_TO_STOP_ASKING)
            {
                stopAskingForUpgrading();
            }
            return true;
        }
        return false;
    }

    public void stopAskingForUpgrading()
    {
        SharedPreferences prefs = getSharedPreferences("prefs", 0);
        prefs.edit().putBoolean("upgradeAsk", false).apply();
    }

    /**
     * notificationsTime starts at -1, so the first call passes the time check. Counts 1 and 2
     * return true; count 3 also returns true but pushes the next allowed time a week ahead and
     * resets the count. So there are three asks per cycle until notificationsAsk is cleared.
     */
    public boolean isTimeToEnableNotifications()
    {
        final int WEEKS_TO_STOP_ASKING = 3;

        SharedPreferences prefs = getSharedPreferences("prefs", 0);
        if (prefs.getBoolean("notificationsAsk", true))
        {
            long time = prefs.getLong("notificationsTime", -1);
            if (new Date().getTime() > time)
            {
                int count = prefs.getInt("notificationsAskCount", 0);
                prefs.edit().putInt("notificationsAskCount", ++count).apply();
                if (count < WEEKS_TO_STOP_ASKING)
                {
                    return true;
                } else
                {
                    // wait another week
                    prefs.edit().putLong("notificationsTime", new Date().getTime() + 604800000).apply();
                    prefs.edit().putInt("notificationsAskCount", 0).apply();
                    return true;
                }
            }
        }
        return false;
    }

    public void stopAskingForNotifications()
    {
        SharedPreferences prefs = getSharedPreferences("prefs", 0);
        prefs.edit().putBoolean("notificationsAsk", false).apply();
    }

    /**
     * The default rateTime is computed fresh each call as one week from now, so without a stored
     * rateTime this stays false. askLaterForRating stores one, after which a rateOpenCount above
     * 10 allows the prompt.
     */
    private boolean isTimeToRate()
    {
        SharedPreferences prefs = getSharedPreferences("prefs", 0);
        if (prefs.getBoolean("rateAsk", true))
        {
            long time = prefs.getLong("rateTime", new Date().getTime() + 604800000);
            if (new Date().getTime() > time)
            {
                int count = prefs.getInt("rateOpenCount", 0);
                if (count > 10)
                    return true;
            }
        }
        return false;
    }

    private void stopAskingForRating()
    {
        SharedPreferences prefs = getSharedPreferences("prefs", 0);
        prefs.edit().putBoolean("rateAsk", false).apply();
    }

    /**
     * Moves the next rating prompt 48 hours ahead (two times 86400000 ms).
     */
    private void askLaterForRating()
    {
        SharedPreferences prefs = getSharedPreferences("prefs", 0);
        long time = new Date().getTime() + 86400000 + 86400000;
        prefs.edit().putLong("rateTime", time).apply();
    }

    /**
     * No thanks stops rating prompts for good, Remind me and cancelling postpone them 48 hours,
     * and Rate opens the store and then stops them.
     */
    private void popRate()
    {
        PrivevoDialog dlg = new PrivevoDialog(this);
        dlg.setContentTitle(R.string.RateMeTitle)
                .setMessage(R.string.RateMe)
                .setButtonLeft(R.string.NoThanks, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        stopAskingForRating();
                    }
                })
                .setButtonCenter(R.string.RemindMe, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        askLaterForRating();
                    }
                })
                .setButtonRight(R.string.Rate, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        openAppMarket();
                        stopAskingForRating();
                    }
                });
        dlg.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                askLaterForRating();
            }
        });
        dlg.show();
        PrivevoTagManager.popedUpRate(this);
    }

    /**
     * Same scheme as isTimeToRate: without a stored mgmTime the default of now plus 172800000 ms
     * is always ahead. Once a time is stored, an mgmOpenCount above 3 allows the prompt.
     */
    private boolean isTimeToGetMember()
    {
        SharedPreferences prefs = getSharedPreferences("prefs", 0);
        if (prefs.getBoolean("mgmAsk", true))
        {
            long time = prefs.getLong("mgmTime", new Date().getTime() + 172800000);
            if (new Date().getTime() > time)
            {
                int count = prefs.getInt("mgmOpenCount", 0);
                if (count > 3)
                    return true;
            }
        }
        return false;
    }

    private void stopAskingForGetMember()
    {
        SharedPreferences prefs = getSharedPreferences("prefs", 0);
        prefs.edit().putBoolean("mgmAsk", false).apply();
    }

    private void askLaterForGetMember()
    {
        SharedPreferences prefs = getSharedPreferences("prefs", 0);
        long time = new Date().getTime() + 86400000 + 86400000;
        prefs.edit().putLong("mgmTime", time).apply();
    }

    /**
     * The accept button records popup_promo as KEY_MGM_SOURCE before opening GetMemberActivity.
     * Cancelling postpones the prompt like Remind me.
     */
    private void popGetMember()
    {
        PrivevoDialog dlg = new PrivevoDialog(this);
        dlg.setContentTitle(R.string.MGMPopupTitle)
                .setMessage(R.string.MGMPopupMessage)
                .setButtonLeft(R.string.NoThanks, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        stopAskingForGetMember();
                    }
                })
                .setButtonCenter(R.string.RemindMe, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        askLaterForGetMember();
                    }
                })
                .setButtonRight(R.string.MGMPopupButton, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        getSharedPreferences("prefs", 0).edit().putString("KEY_MGM_SOURCE", "popup_promo").apply();
                        GetMemberActivity.start((PrivevoActivity) PrivevoActivity.this, mTagManagerScreenName);
                        stopAskingForGetMember();
                    }
                });
        dlg.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                askLaterForGetMember();
            }
        });
        dlg.show();
        PrivevoTagManager.popedUpInviteFriend(this);
    }

    /**
     * Core and UserAccount callbacks passed through here run on the UI thread.
     */
    @Override
    public void indirectRun(Runnable runnable)
    {
        runOnUiThread(runnable);
    }

    /**
     * The icon type is stored first so later account notifications compare against the state at
     * login. On NONE, the sync and the prompts run only for the first successful login in the
     * process: rating takes priority, and the invite appears only for users neither provisioned
     * nor anonymous. Error values other than NONE and NETWORK do nothing.
     */
    @Override
    public void onLoginCompleted(UserAccount.LoginError loginError, Integer code)
    {
        storePreviousSubscriptionIconType();

        switch (loginError)
        {
            case NONE:
                CrashReporter.loginCompleted(this);

                if (!loginSuccessful)
                {
                    Core.syncPushPull();

                    if (isTimeToRate())
                    {
                        popRate();
                    } else if (isTimeToGetMember())
                    {
                        if (!UserAccount.isProvisioned() && !UserAccount.isAnonymous())
                        {
                            popGetMember();
                        }
                    }
                }
                loginSuccessful = true;
                // This screen stops hearing login results until its next onResume.
                stopListeningLogin();
                break;

            // Retry calls UserAccount.login again while this screen keeps listening; cancelling
            // the error dialog finishes the screen.
            case NETWORK:
                DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        UserAccount.login();
                    }
                };
                PrivevoDialog.popSmartNetworkError(this, code, R.string.ConnectionErrorNoSuggestion
                        , new DialogInterface.OnCancelListener()
                        {
                            @Override
                            public void onCancel(DialogInterface dialog)
                            {
                                finish();
                            }
                        }
                        , R.string.Retry, retryListener);
                break;
        }
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE to WidgetProvider with the ids of every placed widget; with
     * none placed the array is empty.
     */
    public void updateWidget()
    {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
        ComponentName componentName = new ComponentName(this, WidgetProvider.class);
        int[] ids = widgetManager.getAppWidgetIds(componentName);
        Intent updateIntent = new Intent(this, WidgetProvider.class)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        sendBroadcast(updateIntent);
    }

    /**
     * Tries a market: details link, then a second app-store scheme, then the website download URL.
     * If no activity handles any of them, nothing happens.
     */
    private void openAppMarket()
    {
        Uri uri = new Uri.Builder().scheme("market")
                .authority("details")
                .appendQueryParameter("id", getPackageName())
                .build();
        Intent i = new Intent(Intent.ACTION_VIEW).setData(uri);

        try
        {
            startActivity(i);
        } catch (ActivityNotFoundException e)
        {
            i.setData(new Uri.Builder().scheme("amzn")
                    .authority("apps")
                    .appendPath("android")
                    .appendQueryParameter("p", getPackageName())
                    .build());

            try
            {
                startActivity(i);
            } catch (ActivityNotFoundException e2)
            {
                i.setData(Uri.parse(PrivevoActivity.getWebURL("download/privevo.apk")));
                try
                {
                    startActivity(i);
                } catch (ActivityNotFoundException e3)
                {
                }

            }

        }
    }

    /**
     * Checks in order: premium membership, withdrawal, network, shelf size. A book with a positive
     * withdraw countdown only gets a warning and borrowing goes on; 0 or less refuses. Example:
     * with a shelf size of 5 and 5 books borrowed, the limit dialog is shown and false returned.
     */
    public static boolean borrow(Context context, Book book, String previousScreenName)
    {
        if (!(UserAccount.isPremium()))
        {
            PrivevoDialog.popYouHaveToBePremium(context, previousScreenName);
            return false;
        }

        if (book.isWithdrawn())
        {
            int days = book.getWithdrawCountdown();
            if (days <= 0)
            {
                PrivevoDialog.popBookWithdrawnError(context);
                return false;
            } else
            {
                PrivevoDialog.popBookWillBeWithdrawn(context, days);
            }
        }

        if (!Core.canSend())
        {
            PrivevoDialog.popSmartNetworkError(context, null, R.string.BookDownloadError, null, R.string.OK, null);
            return false;
        }

        if (Borrow.size() >= UserAccount.getShelfSize())
        {
            PrivevoDialog.popBorrowLimitExceeded(context, book);

            PrivevoTagManager.popedUpBorrowLimitExceeded(context);

            return false;
        } else
        {
            Borrow.borrow(book);

            PrivevoTagManager.borrowed(context, book);

            return true;
        }

    }

    /**
     * Borrow a book.
     *
     * @param book the book
     * @return true when borrow was successful.
     */
    public boolean borrow(final Book book)
    {
        return borrow(this, book, mTagManagerScreenName);
    }

    /**
     * Only shows the confirmation dialog; returning happens from that dialog.
     */
    public void returnBook(final Book book)
    {
        PrivevoDialog.popConfirmReturnBook(this, book);
    }

    /**
     * flags is a bitmask, but the branches are tested in a fixed order (8, 1, 2, 0x10, 0x80, 4)
     * and only the first matching one runs. Example: flags 9 has bits 8 and 1, and only the bit-8
     * branch runs.
     */
    @Override
    public void onAccountNotification(Integer flags)
    {
        if ((flags & 8) == 8)
        {
            CrashReporter.loginCompleted(this);

            Core.syncPushPull();

            if (!UserAccount.isAnonymous())
            {
                // Sends fixed event tokens to Adjust; premium users outside the welcome state also
                // log a 45.0 EUR purchase to Adjust and AppEventsLogger.
                if (UserAccount.isPremium() && UserAccount.getSubscriptionIconType() != UserAccount.SubscriptionIconType.ICON_PRIVEVO_WELCOME)
                {
                    Adjust.trackEvent(new AdjustEvent("ht96jy"));

                    AdjustEvent adjEvent = new AdjustEvent("4250jp");
                    adjEvent.setRevenue(45.0, "EUR");
                    Adjust.trackEvent(adjEvent);

                    AppEventsLogger eventsLogger = AppEventsLogger.newLogger(this);
                    eventsLogger.logPurchase(BigDecimal.valueOf(45.0), Currency.getInstance("EUR"));
                } else
                {
                    Adjust.trackEvent(new AdjustEvent("tfkk13"));
                }
            }

            PrivevoTracker.loginEvent(this);

            // The condition is true unless bit 0x2000 is set and the user is anonymous. Flags 8
            // goes to the root screen; 0x2008 with an anonymous user skips it and opens only
            // StartActivity.
            boolean hasFlag = (flags & 0x2000) == 0x2000;

            if (!hasFlag || (!UserAccount.isAnonymous() && hasFlag))
            {
                goRoot();
            }

            if (UserAccount.isAnonymous())
            {
                // Anonymous users land on StartActivity in a fresh task that replaces the existing
                // one.
                Intent i = new Intent(this, StartActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }

            // The widget is refreshed and the borrowed-list listener replaced so it follows the
            // newly logged-in account.
            updateWidget();

            setWidgetUpdater();
            storePreviousSubscriptionIconType();
        } else if ((flags & 1) == 1)
        {
            PrivevoTagManager.loginCompleted(this);

            if (UserAccount.getSubscriptionIconType() != UserAccount.SubscriptionIconType.ICON_PRIVEVO_WELCOME)
            {
                Adjust.trackEvent(new AdjustEvent("4ypqok"));

                AdjustEvent adjEvent = new AdjustEvent("4250jp");
                adjEvent.setRevenue(45.0, "EUR");
                Adjust.trackEvent(adjEvent);
            }

            // The stored previous icon type decides the message: coming from either pause state
            // gives the welcome-back text, anything else the premium-started text. Books over the
            // new shelf limit are returned either way.
            if (getPreviousSubscriptionIconType() == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_BY_USER
                    || getPreviousSubscriptionIconType() == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_ERROR)
            {
                //come back from pause
                String message = getString(R.string.OnWelcomeBack);
                returnBooksOverLimit(message, true);
            } else
            {
                String message = getString(R.string.OnPremiumStarted);
                returnBooksOverLimit(message, true);
            }

            storePreviousSubscriptionIconType();
        } else if ((flags & 2) == 2)
        {
            // A user pause shows the paused dialog, a payment error shows the error dialog and the
            // snackbar, and any other state ends premium with its own tracking event.
            if (UserAccount.getSubscriptionIconType() == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_BY_USER)
            {
                PrivevoDialog.displayPremiumPaused(this, true);
            } else if (UserAccount.getSubscriptionIconType() == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_ERROR)
            {
                PrivevoDialog.displayPremiumError(this);
                showPaymentErrorSnackbarIfNecessary();
            } else
            {
                Adjust.trackEvent(new AdjustEvent("bf2urc"));
                PrivevoDialog.displayPremiumEnd(this, null, mTagManagerScreenName);
            }
            storePreviousSubscriptionIconType();
        } else if ((flags & 0x10) == 0x10)
        {
            PrivevoDialog.popupIfExpired(this, null, true, mTagManagerScreenName);
        } else if ((flags & 0x80) == 0x80)
        {
            popUpgradeMandatory();
        } else if ((flags & 4) == 4)
        {
            // The dialog message includes the current status from UserAccount, followed by any
            // automatic-return note.
            String message = getString(R.string.SubscriptionChanged, UserAccount.getStatus());
            returnBooksOverLimit(message, true);
            storePreviousSubscriptionIconType();
        }
    }

    /**
     * Stores the enum name so getPreviousSubscriptionIconType can rebuild the value after a
     * restart.
     */
    void storePreviousSubscriptionIconType()
    {
        getSharedPreferences("prefs", 0)
                .edit()
                .putString("previous_subscription_icon_type", UserAccount.getSubscriptionIconType().name()).apply();
    }

    /**
     * A missing or unrecognised stored name makes valueOf throw, so the current type is returned
     * and the state reads as unchanged.
     */
    UserAccount.SubscriptionIconType getPreviousSubscriptionIconType()
    {
        String name = getSharedPreferences("prefs", 0).getString("previous_subscription_icon_type", "");
        try
        {
            return UserAccount.SubscriptionIconType.valueOf(name);
        } catch (IllegalArgumentException e)
        {
            return UserAccount.getSubscriptionIconType();
        }
    }

    /**
     * Returns books above the shelf limit and adds a note to the message: count 1 uses the
     * singular string, count 3 the plural string formatted with 3. OK and cancel both go to the
     * root screen when goRoot is true, and dialogAlreadyClosed keeps it to one call.
     */
    private void returnBooksOverLimit(String message, final boolean goRoot)
    {
        int count = Borrow.removeBooksOverShelfLimit();
        String automaticallyReturned = "";
        if (count == 1)
        {
            automaticallyReturned = getString(R.string.AutomaticallyReturnedBook);
        } else if (count > 1)
        {
            automaticallyReturned = getString(R.string.AutomaticallyReturnedBooks, count);
        }
        message += automaticallyReturned;

        // An empty message with nothing returned shows no dialog and does not go to the root
        // screen.
        if (message.length() > 0)
        {
            PrivevoDialog dlg = new PrivevoDialog(this);
            dlg.setMessage(message);
            dlg.setSingleButton(R.string.OK, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialogAlreadyClosed = true;
                    if (goRoot)
                    {
                        goRoot();
                    }
                }
            });
            dlg.setOnCancelListener(new DialogInterface.OnCancelListener()
            {

                @Override
                public void onCancel(DialogInterface dialog)
                {
                    if (!dialogAlreadyClosed)
                    {
                        if (goRoot)
                        {
                            goRoot();
                        }
                    }
                }
            });
            dlg.show();
            mDialog = dlg;
        }
    }

    /**
     * Saves the mode, tells Core, and syncs when going back online. Unlike GO_HOME, the change is
     * sent as a system-wide broadcast. The analytics session timeout is 30 * 60 = 1800 online and
     * -1 offline.
     */
    public static void setOfflineMode(Context c, boolean offline)
    {
        c.getSharedPreferences("prefs", 0).edit().putBoolean("offlineMode", offline).apply();
        Core.setOfflineMode(offline);

        if (!offline)
            Core.syncPushPull();

        c.sendBroadcast(new Intent().setAction("net.privevo.ACTION_OFFLINE_MODE_CHANGED"));

        int sessionTimeout = offline ? -1 : 30 * 60;
        GoogleAnalytics.a(c).b(sessionTimeout);
    }

    public void setOfflineMode(boolean offline)
    {
        setOfflineMode(this, offline);
    }

    /**
     * Reads the mode from PrivevoApplication, not from the prefs written by setOfflineMode.
     */
    public static boolean isOfflineMode()
    {
        return PrivevoApplication.isOfflineMode();
    }

    /**
     * Hook for subclasses; empty here.
     */
    protected void updateUI()
    {
    }

    /**
     * Matches one manufacturer name exactly and one model compared in lower case.
     */
    private boolean forceDeviceIntoEink()
    {
        return Build.MANUFACTURER.equals("Icarus") ||
                Build.MODEL.toLowerCase().equals("rk30sdk");
    }

    /**
     * A display refreshing below 47 frames per second counts as e-ink.
     */
    protected boolean isEInkDisplay()
    {
        return getWindowManager().getDefaultDisplay().getRefreshRate() < 47;
    }

    public boolean isEInkTheme()
    {
        return isEInkDisplay() || mForceInky;
    }

    public void moveToFrontOnShelf(Book book)
    {
        if (Borrow.isBorrowed(book))
            Borrow.moveToFront(book);
    }

    public boolean isTablet()
    {
        return ((PrivevoApplication) getApplication()).isTablet();
    }

    /**
     * Runs on an AsyncTask thread and sets isInit there. A missing Play Services APK only logs,
     * and the widget updater is still installed.
     */
    private void globalInit()
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                isInit = true;
                try
                {
                    PrivevoTagManager.init(PrivevoActivity.this);
                } catch (PrivevoTagManager.PlayServicesNotAvailableException e)
                {
                    Log.i("Privevo", "Google Tag Manager not usable as there was no valid Google Play Services APK found.");
                }

                setWidgetUpdater();

                return null;
            }
        }.execute();
    }

    /**
     * Replaces the static list each call. Its change events run on the UI thread of the activity
     * that created it, and each one sends a widget update.
     */
    private void setWidgetUpdater()
    {
        sBorrowedBooksList = new BookList(Borrow.getDescriptor(), BookList.Order.PERSONAL, BookList.Sort.PERSONAL);
        sBorrowedBooksList.addOnChangedListener(new Notification.EventListener()
        {
            @Override
            public void indirectRun(Runnable runnable)
            {
                PrivevoActivity.this.runOnUiThread(runnable);
            }

            @Override
            public void onEvent(String s)
            {
                updateWidget();
            }
        });
    }

    /**
     * Opens MainActivity and finishes this screen, so back does not return here.
     */
    protected void startDefaultActivity()
    {
        MainActivity.start((PrivevoActivity) this, mTagManagerScreenName);
        finish();
    }

    /**
     * Cancel only closes the dialog; Upgrade opens the store and dismisses it.
     */
    public void popUpgradeAdvised()
    {
        PrivevoDialog dlg = new PrivevoDialog(this);
        dlg.setContentTitle(R.string.Upgrade)
                .setMessage(R.string.LoginUpgradeRequired)
                .setButtonLeft(R.string.Cancel, null)
                .setButtonRight(R.string.Upgrade, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        openAppMarket();
                        dialog.dismiss();
                    }
                });
        dlg.show();
    }

    /**
     * Any way out of this dialog, by the button or by cancelling, finishes the screen.
     */
    public void popUpgradeMandatory()
    {
        PrivevoDialog dlg = new PrivevoDialog(this);
        dlg.setContentTitle(R.string.Error)
                .setMessage(R.string.LoginUpgradeRequired)
                .setSingleButton(R.string.Upgrade, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        openAppMarket();
                        dialog.dismiss();
                        PrivevoActivity.this.finish();
                    }
                });
        dlg.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                PrivevoActivity.this.finish();
            }
        });
        dlg.show();
    }

    /**
     * -1 as the request code makes startActivityForResult behave like startActivity, so no result
     * comes back.
     */
    public void openPrivevoWebsiteLoggedIn(String targetPath)
    {
        openPrivevoWebsiteLoggedIn(targetPath, -1);
    }

    /**
     * The website token arrives asynchronously, and its callback is run through indirectRun on the
     * UI thread. With errno 0 the browser opens login/fromapp carrying the token, the username and
     * targetPath as next. Any other errno opens the target URL without logging in.
     */
    public void openPrivevoWebsiteLoggedIn(final String targetPath, final int requestCode)
    {
        UserAccount.getWebsiteToken(new UserAccount.OnTokenAvailableListener()
        {
            @Override
            public void onTokenAvailable(Integer errno, String token, Boolean isPremium)
            {
                Uri uri;
                if (errno == 0)
                {

                    uri = Uri.parse(getWebURL("login/fromapp")).buildUpon()
                            .appendQueryParameter("t", token)
                            .appendQueryParameter("email", UserAccount.getUsername())
                            .appendQueryParameter("next", targetPath)
                            .build();
                } else
                {
                    uri = Uri.parse(getWebURL(targetPath));
                }

                startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), requestCode);
            }

            @Override
            public void indirectRun(Runnable runnable)
            {
                PrivevoActivity.this.indirectRun(runnable);
            }
        });
    }

    public static String getWebURL(String path)
    {
        if (path != null)
            return "https://" + PrivevoConfig.getWebsiteDomain() + "/" + path;
        else
            return "https://" + PrivevoConfig.getWebsiteDomain();
    }

    public static String getWebURL()
    {
        return getWebURL(null);
    }

    public static void openURL(Activity fromActivity, String url)
    {
        openUri(fromActivity, Uri.parse(url));
    }

    public static void openUri(Activity fromActivity, Uri data)
    {
        openUri(fromActivity, data, -1);
    }

    public static void openUri(Activity fromActivity, Uri data, int requestCode)
    {
        // Only http, https or scheme-less links to the website domain, opened from a
        // PrivevoActivity by a non-anonymous user, go through the logged-in path. Everything else
        // opens as given.
        if (!(fromActivity instanceof PrivevoActivity) ||
                (data.getScheme() != null && !data.getScheme().equals("http") && !data.getScheme().equals("https")) ||
                !data.getHost().equalsIgnoreCase(PrivevoConfig.getWebsiteDomain()) ||
                UserAccount.isAnonymous())
        {
            fromActivity.startActivityForResult(new Intent(Intent.ACTION_VIEW, data), requestCode);
        } else
        {
            // The query is kept with the path, so a link to "/account?tab=1" on the website domain
            // is passed on as "/account?tab=1".
            String path = data.getPath();
            if (data.getQuery() != null)
                path += "?" + data.getQuery();
            ((PrivevoActivity) fromActivity).openPrivevoWebsiteLoggedIn(path, requestCode);
        }
    }

    /**
     * Only request code 0 reacts, by finishing this screen; other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 0)
        {
            finish();
        }
    }

    /**
     * At most one dialog at a time. The Storage button is offered only when some activity handles
     * the internal storage settings intent, otherwise there is a single OK.
     */
    @Override
    public void onCorelibOutOfDiskSpace()
    {
        if (mDiskSpaceDialog == null)
        {
            final Intent settingsIntent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);

            mDiskSpaceDialog = new PrivevoDialog(this)
                    .setContentTitle(R.string.Error)
                    .setMessage(R.string.OutOfSpace);

            if (settingsIntent.resolveActivity(getPackageManager()) == null)
            {
                mDiskSpaceDialog.setSingleButton(R.string.OK, null);
            } else
            {
                mDiskSpaceDialog.setButtonLeft(R.string.OK, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        //nothing
                    }
                })
                        .setButtonRight(R.string.Storage, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                startActivity(settingsIntent);
                            }
                        });
            }

            mDiskSpaceDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialogInterface)
                {
                    mDiskSpaceDialog = null;
                }
            });

            mDiskSpaceDialog.show();
        }
    }

    /**
     * Returns whether an active network connection is available.
     */
    public static boolean isOnline(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected())
        {
            return true;
        }
        return false;
    }

}
