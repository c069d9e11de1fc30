/*
 * Shows the settings screen, building one of three layouts (anonymous, premium or registered) from
 * the account state each time updateUI runs: in onCreate, in every onResume and when the network
 * state changes. Only the premium layout has the offline toggle, whose changes go through
 * setOfflineMode and refresh a status line counting down the remaining offline time. Sync and
 * logout both start Core operations with this activity as the CompletionListener, and the
 * mIsSyncInProgress and mIsLogoutInProgress flags tell onCompleted whether a finished push should
 * go on into logout. The network receiver only reports changes between onStart and onStop.
 */
package net.privevo.reader.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.facebook.login.LoginManager;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.privevo.core.bridge.Borrow;
import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.NetworkStateReceiver;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.views.dialogs.PrivevoDialog;
import net.privevo.reader.views.dialogs.PrivevoProgressDialog;

/**
 * Acts as the Core completion callback for syncs and as the listener for connectivity changes.
 */
public class SettingsActivity extends ConfigurationActivity implements Core.CompletionListener, NetworkStateReceiver.NetworkStateListener {

    public static final String FAST_FEEDBACK_CHANGED = "FAST_FEEDBACK_CHANGED";

    /**
     * Non-null only while the premium layout is shown, because updateUI clears it before picking a
     * layout; onBackPressed and onNetworkStateChanged rely on that null to tell the layouts apart.
     */
    private ToggleButton mOfflineToggleButton;
    /**
     * Holds the progress dialog of a running logout; onCompleted replaces it and onDestroy cancels
     * it if it is still showing.
     */
    private PrivevoProgressDialog mDialog;
    /**
     * True from the start of a sync or logout push until onCompleted; it decides whether
     * setSyncStatus shows the spinner.
     */
    private boolean mIsSyncInProgress;
    /**
     * Set only by the logout confirmation, so that the next onCompleted goes on to log the user
     * out instead of just ending a sync.
     */
    private boolean mIsLogoutInProgress;
    private SharedPreferences mSharedPrefs;
    private NetworkStateReceiver mNetworkStateReceiver;
    /**
     * The offline preference as read in onCreate; onBackPressed compares it with the toggle to see
     * whether offline mode was switched on during this visit.
     */
    private boolean mInitialOfflineState;

    private static final String BUNDLE_KEY_POP_LOGIN = "popLogin";
    private static final String BUNDLE_KEY_EMAIL = "email";
    private static final String BUNDLE_KEY_TOKEN = "token";

    /**
     * Passes a fixed screen name to the base constructor.
     */
    public SettingsActivity() {
        super("Settings");
    }

    @Override
    protected void onResume() {
        // Rebuilds the layout on every resume so that an account type changed while the screen was
        // hidden selects the matching layout.
        updateUI();

        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Started here and stopped in onStop, so onNetworkStateChanged only runs while the
        // activity is visible.
        mNetworkStateReceiver.start();
    }

    @Override
    protected void onStop() {
        super.onStop();

        mNetworkStateReceiver.stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here because onStart, which runs after onCreate, calls start on it.
        mNetworkStateReceiver = new NetworkStateReceiver(this);

        Bundle extras = getIntent().getExtras();

        // popup login if necessary.
        boolean popLogin = false;
        if (extras != null) {
            // getBoolean falls back to false when the key is absent, so the login popup only
            // appears when the caller asks for it.
            popLogin = extras.getBoolean(BUNDLE_KEY_POP_LOGIN);
            String email = extras.getString(BUNDLE_KEY_EMAIL);
            String token = extras.getString(BUNDLE_KEY_TOKEN);
        }

        // Show login on top when requested.
        if (popLogin) {
            // Find the root view
            View v = getWindow().getDecorView().findViewById(android.R.id.content);

            // Enable caching
            v.setDrawingCacheEnabled(true);

            // The drawing cache of the content view is passed to LoginActivity as a snapshot of
            // this screen.
            startActivity(LoginActivity.backgroundIntent(this, v.getDrawingCache(), mTagManagerScreenName));
        }

        // The same "prefs" file is read for offline mode here and written by the logout cleanup
        // and openGetMember.
        mSharedPrefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        mInitialOfflineState = mSharedPrefs.getBoolean("offlineMode", false);

        updateUI();
    }

    /**
     * Updates the UI.
     * Picks the layout matching the user's account type.
     */
    @Override
    protected void updateUI() {
        // Read before the layout is replaced, so the new toggle can start in the saved state.
        boolean offlineMode = mSharedPrefs.getBoolean("offlineMode", false);
        // Drops the button of the previous layout so that a non-premium layout leaves no stale
        // reference.
        mOfflineToggleButton = null;

        // Anonymous is checked first, so an account counts as premium only when it is not
        // anonymous.
        if (UserAccount.isAnonymous()) {
            setContentView(R.layout.settings_anonymous);

            TextView loginText = (TextView) this.findViewById(R.id.loginTextView);
            loginText.setText(getString(R.string.Login));
        }
        else if (UserAccount.isPremium()) {
            setContentView(R.layout.settings_premium);

            hideReadForFree();

            // Configure toggle button.
            mOfflineToggleButton = (ToggleButton) findViewById(R.id.offlineToggleButton);

            // The state is set before the listener is attached, so restoring the saved value does
            // not fire toggleOffline.
            mOfflineToggleButton.setChecked(offlineMode);
            // Keep the toggle button from taking input focus
            mOfflineToggleButton.setFocusable(false);
            mOfflineToggleButton.setFocusableInTouchMode(false);

            mOfflineToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    toggleOffline(isChecked);
                }
            });

            // Must run after mOfflineToggleButton is assigned, because setOfflineStatus reads its
            // checked state.
            setOfflineStatus();
            setSyncStatus();

            TextView accountView = (TextView) this.findViewById(R.id.userAccountStatusTextView);
            accountView.setText(UserAccount.getUsername());

            if(!UserAccount.isEmailConfirmed()) {
                findViewById(R.id.warningIcon).setVisibility(View.VISIBLE);
            }
            else {
                findViewById(R.id.warningIcon).setVisibility(View.GONE);
            }
        }
        else {
            setContentView(R.layout.settings_registered);

            hideReadForFree();

            setSyncStatus();

            TextView accountView = (TextView) this.findViewById(R.id.userAccountStatusTextView);
            accountView.setText(UserAccount.getUsername());

            if(!UserAccount.isEmailConfirmed()) {
                findViewById(R.id.warningIcon).setVisibility(View.VISIBLE);
            }
            else {
                findViewById(R.id.warningIcon).setVisibility(View.GONE);
            }
        }


        // Runs for all three layouts, so each layout must contain the bottom navigation and
        // devOptionsCell views.
        setupBottomNavigation((BottomNavigationView) findViewById(R.id.navigation_bottom));
        setupToolbar(getString(R.string.Settings), "");

        // Developer options only in developer builds
        if (Core.isDeveloperBuild()) {
            findViewById(R.id.devOptionsCell).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.devOptionsCell).setVisibility(View.GONE);
        }
        selectNavigationItem();
    }

    private void hideReadForFree() {
        // check for the user group (subscriber)

        if (UserAccount.isProvisioned()) {
            findViewById(R.id.bookInfoTopTop).setVisibility(View.GONE);
        } else {
            findViewById(R.id.bookInfoTopTop).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles offline mode via the toggle button
     *
     * @param view The view causing this call.
     */
    public void toggleOffline(View view) {
        // Calling toggle fires the checked-change listener set in updateUI, which then runs
        // toggleOffline(boolean); the click handler itself changes nothing else.
        mOfflineToggleButton.toggle();
    }

    /**
     * Toggles offline mode.
     *
     * @param on Determines whether to turn on/off offline mode.
     */
    private void toggleOffline(boolean on) {
        // The mode is stored before setOfflineStatus runs, and the status text then follows the
        // toggle's new checked state.
        setOfflineMode(on);
        setOfflineStatus();

        setNavigationOfflineMode(on);

        // Warn the user if books are still being downloaded.
        if (on && Borrow.downloadInProgress()) {
            new PrivevoDialog(this).setContentTitle(R.string.Warning)
                    .setMessage(R.string.OfflineButBooksNotDownloadedWarning).setSingleButton(R.string.OK, null)
                    .show();
        }
    }

    /**
     * Returns to the root activity
     */
    private void clearActivityStack() {
        // Start back to home screen
        goRoot();
    }

    @Override
    public void onBackPressed() {
        // Ends at the root screen only when the premium toggle is on now but was off when the
        // screen opened; for example starting offline and staying offline, or switching offline
        // off again, both take the normal back path.
        if (mOfflineToggleButton == null
                || !mOfflineToggleButton.isChecked()
                || mInitialOfflineState) {
            super.onBackPressed();
        } else {
            clearActivityStack();
        }
    }

    /**
     * Sets the connection state.
     */
    private void setOfflineStatus() {
        TextView header = (TextView) this.findViewById(R.id.offlineModeTextView);
        TextView subText = (TextView) this.findViewById(R.id.offlineStatusTextView);

        // The screen counts as online only when the toggle is off and Core reports that it can
        // send; any other case takes the offline branch.
        if (!mOfflineToggleButton.isChecked() && Core.canSend()) {
            subText.setText(getString(R.string.Status) + ": Online");
            header.setText(R.string.OfflineMode);
            header.setTextColor(getResources().getColor(R.color.dark_text_color));
        } else { // Offline mode...
            // Each value rounds the remaining seconds up to whole units: for 7200 seconds days is
            // (7200+86399)/86400 = 1 and hours is (7200+3599)/3600 = 2, so the text reads 2 hours;
            // for 90000 seconds days is 2 and the days branch wins.
            int expiryDays = (int) ((UserAccount.getOfflineExpireRemainingSec() + (60 * 60 * 24) - 1) / (60 * 60 * 24));
            int expiryHours = (int) ((UserAccount.getOfflineExpireRemainingSec() + (60 * 60) - 1) / (60 * 60));
            int expiryMinutes = (int) ((UserAccount.getOfflineExpireRemainingSec() + 60 - 1) / 60);
            String timeString = "", expiryCountdownMessageString = "";

            // Zero or negative remaining time gives 0 days, so only the coloured expiry message is
            // shown and the time part stays empty.
            if (expiryDays <= 0) {
                expiryCountdownMessageString = "<font color='#CB0000'>" + getString(R.string.OfflineCountdown2) + "</font>";
                timeString = "";
            } else if (expiryDays == 1) {
                // Inside the last day the text falls back to hours, then minutes; 3000 seconds
                // gives 1 hour and 50 minutes, so it shows 50 minutes, and 60 seconds or less
                // shows 1 minute.
                if (expiryHours > 1) {
                    expiryCountdownMessageString = getString(R.string.OfflineCountdown1) + ": ";
                    timeString = String.valueOf(expiryHours) + " " + getString(R.string.Hours);
                } else if (expiryMinutes > 1) {
                    expiryCountdownMessageString = getString(R.string.OfflineCountdown1) + ": ";
                    timeString = String.valueOf(expiryMinutes) + " " + getString(R.string.Minutes);
                } else {
                    expiryCountdownMessageString = getString(R.string.OfflineCountdown1) + ": ";
                    timeString = "1 " + getString(R.string.Minute);
                }
            } else {
                expiryCountdownMessageString = getString(R.string.OfflineCountdown1) + ": ";
                timeString = String.valueOf(expiryDays) + " " + getString(R.string.Days2);
            }

            // Offline mode is on; otherwise online mode but no network
            if (mOfflineToggleButton.isChecked()) {
                subText.setText(Html.fromHtml(expiryCountdownMessageString + "<b>" + timeString + "</b>"));
            } else {
                subText.setText(Html.fromHtml(getString(R.string.Status) + ": " + "<font color='#CB0000'>" + getString(R.string.NoConnection) + "</font><br/>" + expiryCountdownMessageString + "<b>" + timeString + "</b>"));
            }

            // Both offline cases share the same header and colour.
            header.setText(R.string.OfflineModeActive);
            header.setTextColor(getResources().getColor(R.color.orange));
        }
    }

    private void setSyncStatus() {
        final ProgressBar syncInProgress = (ProgressBar) findViewById(R.id.syncIconSpinner);
        final ImageView syncButton = (ImageView) findViewById(R.id.syncIcon);
        TextView subText = (TextView) this.findViewById(R.id.syncStatusTextView);
        // While a sync runs the spinner stands in for the sync icon and status text.
        if (mIsSyncInProgress) {
            syncInProgress.setVisibility(View.VISIBLE);
            subText.setVisibility(View.INVISIBLE);
            syncButton.setVisibility(View.INVISIBLE);
        } else {
            syncInProgress.setVisibility(View.INVISIBLE);
            subText.setVisibility(View.VISIBLE);
            syncButton.setVisibility(View.VISIBLE);
        }

        Date lastSyncDate = Core.getLastSyncDate();
        if (lastSyncDate != null) {
            // The no-argument SimpleDateFormat uses the default pattern of the device locale.
            DateFormat format = new SimpleDateFormat();
            subText.setText(getString(R.string.AndroidLastSynced) + "\n" + format.format(lastSyncDate));
        } else {
            // Clears any older text when Core has no last sync date.
            subText.setText("");
        }
    }

    public void sync(View view) {
        // Offline mode blocks syncing and shows the not-supported dialog instead.
        if (isOfflineMode()) {
            PrivevoDialog.popNotSupportedInOfflineMode(PrivevoApplication.getActivityForView(view));
        } else {
            // The flag is set before the call so the spinner shows at once; onCompleted clears it.
            mIsSyncInProgress = true;
            setSyncStatus();

            Core.syncPushPull(this);
            GoogleAnalytics.a(this).i();
        }
    }

    @Override
    public void onCompleted(Boolean success) {
        // The success value is not checked, so logout goes ahead after the push whether or not it
        // succeeded.
        if (mIsLogoutInProgress) {
            mDialog.dismiss();
            mDialog = PrivevoProgressDialog.show(this, "", getString(R.string.LoggingYouOut));

            UserAccount.logout(new UserAccount.LoginListener() {

                @Override
                public void indirectRun(Runnable task) {
                    // Passes every task from the logout flow to the UI thread, so the callback
                    // below can touch views and dialogs.
                    runOnUiThread(task);
                }

                @Override
                public void onLoginCompleted(UserAccount.LoginError error, Integer param) {
                    switch (error) {
                        case NONE:
                            // After a successful logout the Facebook SDK session is ended as well,
                            // and the stored prompt counters and flags are removed.
                            LoginManager.getInstance().logOut();
                            showToast(R.string.LogoutSuccess, Toast.LENGTH_SHORT);
                            final SharedPreferences.Editor editor = getSharedPreferences("prefs",
                                    MODE_PRIVATE).edit();

                            // Each commit writes to disk synchronously before the next removal.
                            editor.remove("notificationsAskCount").commit();
                            editor.remove("notificationsAskCount").commit();
                            editor.remove("notificationsTime").commit();
                            editor.remove("notificationsAsk").commit();

                            editor.remove("upgradeAskCount").commit();
                            editor.remove("upgradeAsk").commit();
                            break;
                        // These errors end without a toast; any other error shows the general
                        // login error.
                        case WRONG_USERNAME_PASSWORD:
                        case ACCOUNT_LOCKED:
                        case ACCOUNT_NOT_ACTIVATED:
                        case TOO_MANY_DEVICES:
                        case NETWORK:
                            break;
                        default:
                            showToast(R.string.LoginErrorGeneral, Toast.LENGTH_LONG);
                            break;
                    }
                    // Dismissed on every outcome, including the silent error cases.
                    mDialog.dismiss();
                }
            });
        }

        // Both flags are cleared as soon as the logout request is sent, not when its callback
        // arrives.
        mIsSyncInProgress = false;
        mIsLogoutInProgress = false;

        setSyncStatus();
    }

    public void openAccountView(View view) {
        AccountActivity.start(this, mTagManagerScreenName);
    }

    public void openImpressumView(View view) {
        ImpressumActivity.start(this, mTagManagerScreenName);
    }

    /**
     * Opens the external help
     */
    public void openExternalHelp(View view) {
        // The HelpUrl string resource is a format string that receives the web URL as its
        // argument.
        String url = getString(R.string.HelpUrl, getWebURL());
        // The same fixed query string is appended for every account type.
        url += "?utm_source=privevo&utm_medium=app&utm_term=help&utm_content=link&utm_campaign=Android:Settings:Anonymous";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openDevOptionsView(View view) {
        DeveloperOptionsActivity.start(this, mTagManagerScreenName);
    }

    public void openGetMember(View view) {
        // Stored before GetMemberActivity starts, so that screen can read where the user came
        // from.
        getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("KEY_MGM_SOURCE", "settings").apply();
        GetMemberActivity.start(this, mTagManagerScreenName);
        PrivevoTagManager.invitationBannerClicked(this);
    }

    /**
     * @param view The view making this call
     */
    public void logout(View view) {
        // Offline mode is checked before connectivity, so an offline user sees the not-supported
        // dialog rather than the network error.
        if (isOfflineMode()) {
            PrivevoDialog.popNotSupportedInOfflineMode(this);
            return;
        }

        // No network prompt
        if (!Core.canSend()) {
            PrivevoDialog.popSmartNetworkError(this, null, R.string.NoNetworkLogout, null, R.string.OK, null);
            return;
        }

        new PrivevoDialog(this)
                .setContentTitle(R.string.Warning)
                .setMessage(R.string.SureYouWantToLogout)
                .setButtonLeft(R.string.Cancel, null)
                .setButtonRight(R.string.Logout, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logout starts with a push sync; onCompleted sees mIsLogoutInProgress and
                        // then performs the actual logout.
                        mDialog = PrivevoProgressDialog.show(SettingsActivity.this, "", getString(R.string.Syncing));

                        mIsLogoutInProgress = true;
                        mIsSyncInProgress = true;
                        setSyncStatus();
                        Core.syncPush(SettingsActivity.this);
                    }
                }).show();
    }

    public void login(View view) {
        // Find the root view
        View v = getWindow().getDecorView().findViewById(android.R.id.content);

        // Enable caching
        v.setDrawingCacheEnabled(true);

        // Same snapshot handling as the login popup in onCreate.
        startActivity(LoginActivity.backgroundIntent(this, v.getDrawingCache(), mTagManagerScreenName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Hides any progress dialog
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    /**
     * Overriden to allow explicit handling of events upon menu key being
     * released
     *
     * @param keyCode The unique integer key code.
     * @param event   The event containing more information.
     * @return True if the event was handled.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key closes this screen instead of opening a menu.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            finish();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNetworkStateChanged(boolean online) {
        // Only the premium layout has the offline toggle
        if (mOfflineToggleButton == null) {
            return;
        }
        // The two checks below are true exactly when the stored mode and the toggle disagree; then
        // the whole layout is rebuilt, otherwise only the status text is refreshed for the new
        // connectivity.
        boolean offlinePrefState = mSharedPrefs.getBoolean("offlineMode", false);
        boolean offlineButtonState = mOfflineToggleButton.isChecked();
        // If mismatch between toggle button and offline mode
        if ((offlinePrefState && !offlineButtonState) || (!offlinePrefState && offlineButtonState)) {
            // Just cold update UI
            updateUI();
        } else {
            // Otherwise just update offline status
            setOfflineStatus();
        }
    }

    public static void start(Context context, String previousScreen) {
        // The caller's screen name goes into the previousScreen extra.
        context.startActivity(new Intent(context, SettingsActivity.class).putExtra("previousScreen", previousScreen));
    }
}
