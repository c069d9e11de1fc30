/*
 * Runs the start screen of the reader: if the user is already logged in it forwards to the books
 * or main screen and finishes, otherwise it shows a looping pager of four slogan slides with page
 * dots and the login and register entries. Two java.util.Timer objects drive the slides: one
 * advances a page every 8 seconds, and the other restarts it 60 seconds after the user first
 * touches the pager. Both post their work to the UI thread. The splash background and the
 * registration block stay hidden until the first login callback arrives, which fades them in.
 * onResume starts a new login attempt while the user is anonymous and no login has completed yet.
 */
package net.privevo.reader.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.fragments.HomeSliderPageFragment;
import net.privevo.reader.utils.GeneralUtils;
import net.privevo.reader.views.StartViewPager;

public class StartActivity extends PrivevoActivity implements View.OnTouchListener, UserAccount.LoginListener {

    // Delay between auto slides
    private final int PAGER_DELAY = 8000;
    // Pause of the auto slides after the user touched the pager
    private final int PAGER_TOUCH_BREAK = 60000;
    /**
     * Normal login link text: the part after the prefix and its space is tinted green.
     */
    private Spannable colorLoginText;
    /**
     * Pressed-state version of the login text. It is shown while a finger is down on the link.
     */
    private Spannable activeColorLoginText;
    private RelativeLayout registrationLayout;
    // Splash background image
    private ImageView backgroundImage;
    private ImageView splashInitialImage;
    private StartViewPager mPager;
    // The pager adapter, which provides the pages to the view pager widget.
    private PagerAdapter mPagerAdapter;
    private String[] pagerSlogans;
    private String[] pagerSlogansTitles;
    private LinearLayout dotsLayout;
    private ImageView[] dots;
    /**
     * Number of slides, taken from the adapter in initUiPageViewController (4). It is used to size
     * the dots and to find the last page for wrapping.
     */
    private int dotsCount;

    // Remember state for loop switch
    private int currentState;
    /**
     * Scroll states are only recorded while the pager sits on the first or last page. The pair
     * tells a drag that ended without a page change apart from a normal settle.
     */
    private int previousState;

    // Automatic page switch between the slides
    private Timer autoPageSwitchTimer;
    // Timer that resumes the auto slides after the touch pause
    private Timer resumeAutoPagerTimer;
    /**
     * True from the first touch on the pager until the resume timer fires. While it is true,
     * further touches do not reschedule the resume.
     */
    private boolean isAutoPagerPaused = false;

    private Button mRegisterButton;

    private TextView mLoginLinkTextView;


    /**
     * Passes "Start" to the base activity as this screen's name.
     */
    public StartActivity() {
        super("Start");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up right after the layout is set. initViews and initButtons depend
        // on that.
        setContentView(R.layout.activity_start);

        initViews();

        // Set theme
        setTheme(R.style.PrivevoTheme);

        // finish() only marks the activity to close, so the rest of onCreate still runs after a
        // redirect.
        checkIfUserLoggedIn();

        setTranslucentBars();

        initLoginSpans();

        initButtons();

        // Intro slogans slider
        initPager();
    }

    /**
     * Create custom color for login text button
     */
    private void initLoginSpans() {
        // The full text is the prefix, one space and the login word. The green span starts at
        // prefix length + 1, so it skips the space. For example, a 16-character prefix colours
        // index 17 to the end.
        colorLoginText = new SpannableString(getString(R.string.AlreadyAMember) + " " + getString(R.string.Login));
        colorLoginText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.touchMeGreen)), getString(R.string.AlreadyAMember).length() + 1, colorLoginText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activeColorLoginText = new SpannableString(getString(R.string.AlreadyAMember) + " " + getString(R.string.Login));
        // On API 12 and above, the pressed text keeps the green tint and the touch handler dims
        // the view with setAlpha. Older versions have no setAlpha, so the link is shown pressed by
        // turning it gray instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            activeColorLoginText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.touchMeGreen)), getString(R.string.AlreadyAMember).length() + 1, colorLoginText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            activeColorLoginText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), getString(R.string.AlreadyAMember).length() + 1, colorLoginText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * Translucent bars
     */
    private void setTranslucentBars() {
        // Translucent status and navigation bar flags exist only from KitKat on. On older versions
        // the bars are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /**
     * Skip the start screen when the user is already logged in.
     */
    private void checkIfUserLoggedIn() {
        // Forwards to the books screen in offline mode and to the main screen otherwise. In both
        // cases this activity is finished so Back does not return to it.
        if (!UserAccount.isAnonymous()) {
            if (isOfflineMode()) {
                BooksActivity.start(this, mTagManagerScreenName);
            } else {
                MainActivity.start(this, mTagManagerScreenName, true);
            }
            finish();
        }
    }


    /**
     * Auto slide banners
     */
    private void initPager() {
        // Intro slogans
        initIntroSlogans();

        // Get the pager reference
        mPager = (StartViewPager) findViewById(R.id.pager);
        // Instantiate a PagerAdapter
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        // Set view pager adapter
        mPager.setAdapter(mPagerAdapter);

        // Listen for banner changes, mainly to change dots state
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Redraws the dots on every page change, including the automatic ones.
            @Override
            public void onPageSelected(int position) { redrawDots(position); }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {
                // Wraps the pager around at both ends. A drag (state 1) that goes straight back to
                // idle (state 0) on the first or last page means the user pushed past the edge.
                // With 4 slides, doing that on page 3 jumps to page 0, and on page 0 it jumps to
                // page 3. A drag that settles (1, then 2, then 0) leaves 2 as the previous state,
                // so no jump happens.
                int currentView = mPager.getCurrentItem();
                if (currentView == dotsCount - 1 || currentView == 0) {
                    previousState = currentState;
                    currentState = state;
                    if (previousState == 1 && currentState == 0) {
                        mPager.setCurrentItem(currentView == 0 ? dotsCount - 1 : 0);
                    }
                }
            }
        });

        // Animate view pager scroll
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Page transformers need API 11 or higher, so older devices get plain sliding.
            mPager.setPageTransformer(true, new GeneralUtils.ZoomOutPageTransformer());
        }

        // Auto slider logics
        mPager.setOnTouchListener(this);
        // The first auto switch is scheduled with zero delay, so it fires at once and moves the
        // pager one page ahead.
        initPageSwitcher();

        // Set bullets below the slides
        initUiPageViewController();
    }


    /**
     * Load the slogans and their titles for the slides
     */
    private void initIntroSlogans() {
        // Create the array
        pagerSlogans = new String[4];
        // Both arrays have 4 entries, and the adapter's page count is the slogans array length. A
        // slide needs an entry at the same index in both arrays, so the sizes must stay in step.
        pagerSlogansTitles = new String[4];
        pagerSlogansTitles[0] = getResources().getString(R.string.homeSliderTitle1).toUpperCase();
        pagerSlogansTitles[1] = getResources().getString(R.string.homeSliderTitle2).toUpperCase();
        pagerSlogansTitles[2] = getResources().getString(R.string.homeSliderTitle3).toUpperCase();
        pagerSlogansTitles[3] = getResources().getString(R.string.homeSliderTitle4).toUpperCase();
        pagerSlogans[0] = getResources().getString(R.string.homeSlider1);
        pagerSlogans[1] = getResources().getString(R.string.homeSlider2);
        pagerSlogans[2] = getResources().getString(R.string.homeSlider3);
        pagerSlogans[3] = getResources().getString(R.string.homeSlider4);
    }


    /**
     * Text buttons
     */
    private void initButtons() {
        // Sets up the login link and the register button. Both open their screens through a
        // background intent.
        mLoginLinkTextView = (TextView) findViewById(R.id.loginLinkTextView);
        // Set login bottom text
        mLoginLinkTextView.setText(colorLoginText);
        // Show active state of the text
        mLoginLinkTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN and ACTION_UP change the look. Returning false lets the event
                // go on, so the click listener still fires.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mLoginLinkTextView.setText(activeColorLoginText);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                        mLoginLinkTextView.setAlpha(0.5f);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    mLoginLinkTextView.setText(colorLoginText);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                        mLoginLinkTextView.setAlpha(1.0f);
                    }
                }
                return false;
            }
        });
        // Open login activity
        mLoginLinkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enable the drawing cache of the start page content
                getWindow().getDecorView().findViewById(android.R.id.content).setDrawingCacheEnabled(true);
                // Before the login screen opens, the drawing cache of the content view is switched
                // on.
                Intent intent = LoginActivity.backgroundIntent(StartActivity.this, null, mTagManagerScreenName);
                startActivity(intent);
            }
        });


        mRegisterButton = (Button) findViewById(R.id.promoRegisterButton);
        // Open register activity
        mRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enable the drawing cache of the start page content
                getWindow().getDecorView().findViewById(android.R.id.content).setDrawingCacheEnabled(true);
                // Opens registration the same way the login link opens the login screen.
                Intent intent = RegisterActivity.backgroundIntent(StartActivity.this, null, mTagManagerScreenName);
                startActivity(intent);
            }
        });
    }


    /**
     * Initialize views
     */
    private void initViews() {
        // The background ImageView is null-checked below. The initial splash image and the
        // registration layout are used without a check.
        registrationLayout = (RelativeLayout) findViewById(R.id.registrationLayout);
        backgroundImage = (ImageView) findViewById(R.id.splashScreen);
        splashInitialImage = (ImageView) findViewById(R.id.splashInitialImage);
        // Pick the background image for the current orientation
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            backgroundImage.setImageResource(R.drawable.splash_portrait);
        } else {
            // Landscape picks the landscape splash, and on phones (not tablets) it also hides the
            // system bars.
            if (backgroundImage != null) {
                backgroundImage.setImageResource(R.drawable.splash_landscape);
            }
            // Phones hide actionBar/statusBar in landscape mode
            if (!isTablet()) {
                GeneralUtils.hideBars(this);
            }

        }
        // Hide image until login completes
        if (backgroundImage != null) {
            // The background stays hidden until onLoginCompleted makes it visible.
            backgroundImage.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch event other than ACTION_UP pauses the auto slides. Only the first of these
        // events during a pause cancels the auto timer and starts the 60-second resume timer.
        // Returning false leaves the pager's own swipe handling untouched.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            if (!isAutoPagerPaused) {
                isAutoPagerPaused = true;
                if (autoPageSwitchTimer != null) {
                    autoPageSwitchTimer.cancel();
                }
                resumeAutoPagerTimer = new Timer();
                resumeAutoPagerTimer.schedule(new ResumeAutoPageSwitchTask(), PAGER_TOUCH_BREAK);
            }
        }
        return false;
    }


    /**
     * Initialize the dots below the slides
     */
    private void initUiPageViewController() {
        // Must run after the adapter is set, since the dot count comes from
        // mPagerAdapter.getCount().
        dotsLayout = (LinearLayout) findViewById(R.id.viewPagerCountDots);
        dotsCount = mPagerAdapter.getCount();
        dots = new ImageView[dotsCount];
        // Page 0 starts highlighted.
        redrawDots(0);
    }


    /**
     * Draws all dots with the selected one highlighted
     *
     * @param selectedDot
     */
    private void redrawDots(int selectedDot) {
        // Positions at or beyond the dot count are ignored. Each old dot is removed from its
        // parent, and all dots are then built again and added in index order. This keeps the
        // layout at exactly dotsCount children, with only the selected dot in its active look.
        if (selectedDot < dots.length) {
            for (int i = 0; i < dotsCount; i++) {
                if (dots[i] != null) {
                    ((ViewManager) dots[i].getParent()).removeView(dots[i]);
                }
                if (i == selectedDot) {
                    dots[i] = GeneralUtils.generateDotImageView(this, true);
                } else {
                    dots[i] = GeneralUtils.generateDotImageView(this, false);
                }
                dotsLayout.addView(dots[i]);
            }
        }
    }


    /**
     * Timer task for changing pages automatically
     */
    private class AutoPageSwitchTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask runs on the timer's own thread, so the pager is changed on the UI thread.
            // After the last slide (index dotsCount - 1) it goes back to 0.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mPager.getCurrentItem() + 1 < dotsCount) {
                        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    } else {
                        mPager.setCurrentItem(0);
                    }
                }
            });
        }
    }


    /**
     * Resume auto scrolling after the touch pause
     */
    private class ResumeAutoPageSwitchTask extends TimerTask {
        @Override
        public void run() {
            // Clears the pause flag and restarts the switcher on the UI thread. Since the
            // switcher's first run has zero delay, one page advances as soon as the pause ends.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isAutoPagerPaused = false;
                    initPageSwitcher();
                }
            });
        }
    }


    /**
     * Cancels any running auto timer before creating a new one, so only one switcher advances the
     * pages. A cancelled Timer cannot be reused, so a new instance is needed each time.
     */
    public void initPageSwitcher() {
        if (autoPageSwitchTimer != null) {
            autoPageSwitchTimer.cancel();
        }

        autoPageSwitchTimer = new Timer();
        // Fixed-rate scheduling: first run now, then every 8000 ms.
        autoPageSwitchTimer.scheduleAtFixedRate(new AutoPageSwitchTask(), 0, PAGER_DELAY);
    }


    // A simple pager adapter that represents one HomeSliderPageFragment per slogan, in
    // sequence.
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built per position from the title and slogan at the same index.
            return HomeSliderPageFragment.newInstance(pagerSlogansTitles[position], pagerSlogans[position]);
        }

        @Override
        public int getCount() {
            return pagerSlogans.length;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume without a completed login stops the current listening and starts a new login
        // with this activity as the listener.
        if (UserAccount.isAnonymous() && !loginCompleted) {
            stopListeningLogin();
            // Try to login again
            UserAccount.login(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so no task posts to the pager after the activity is gone.
        if (resumeAutoPagerTimer != null) {
            resumeAutoPagerTimer.cancel();
        }
        if (autoPageSwitchTimer != null) {
            autoPageSwitchTimer.cancel();
        }
    }


    @Override
    public void onBackPressed() {
        // Send user to homescreen when click back on start screen
        Intent i = new Intent(Intent.ACTION_MAIN);
        // The default back behaviour is not called, so this activity is not finished. The device
        // home screen is brought up instead.
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }


    /**
     * Set on the first login callback. It stops onResume from retrying and makes the reveal below
     * run only once.
     */
    public boolean loginCompleted = false;

    @Override
    public void onLoginCompleted(UserAccount.LoginError error, Integer verification) {
        super.onLoginCompleted(error, verification);
        // The reveal does not look at the error value. The first callback always resets the pager
        // to page 0, swaps the initial splash image for the background, and shows the registration
        // layout.
        if (loginCompleted == false) {
            loginCompleted = true;
            mPager.setCurrentItem(0);
            // Initial image
            splashInitialImage.setVisibility(View.GONE);
            if (backgroundImage != null) {
                backgroundImage.setVisibility(View.VISIBLE);
            }
            registrationLayout.setVisibility(View.VISIBLE);
            // Fade in the background and the registration layout
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                registrationLayout.setAlpha(0f);
                if (backgroundImage != null) {
                    backgroundImage.setAlpha(0f);
                    backgroundImage.animate()
                            .alpha(1f)
                            .setDuration(500)
                            .setListener(null);
                }
                registrationLayout.animate()
                        .alpha(1f)
                        .setDuration(500)
                        .setListener(null);
            }
        }
    }
}
