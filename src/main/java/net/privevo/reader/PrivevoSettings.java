/*
 * Keeps the app's user settings, feature flags, prompt timers and counters as key-value pairs in
 * one private SharedPreferences file, through static methods only. The typed getters and setters
 * open that file on every call and write with apply(); each named accessor below is a thin wrapper
 * that fixes a key, and often a default, and calls one of them. Wrappers that take a Context use
 * it directly, while those without one take it from InjectorUtils.INSTANCE. Timed prompts store an
 * absolute epoch-millisecond deadline and compare it with the current time, and snackbar limits
 * compare a stored count against three.
 */
package net.privevo.reader;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Properties;

import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.data.model.PlaybackSpeedRate;
import net.privevo.reader.data.model.SkipTimeState;
import net.privevo.reader.data.model.SleepTimeState;
import net.privevo.reader.data.network.MediaTypeFilter;

public class PrivevoSettings {
    /**
     * Name of the preferences file; every key in this class lives in this one namespace, so two
     * constants with the same string read and write the same entry, and reading a key with a
     * getter of another type than it was written with throws ClassCastException.
     */
    public static final String FILE = "prefs";
    public static final String OFFLINE_MODE = "offlineMode";

    public static final String IDENTIFIER = "identifier";

    public static final String FONT_SIZE = "fontSizeFactor";

    public static final String LIST_VIEW_FORMAT = "listViewFormat";
    public static final String HYPHENATION = "hyphenation";

    public static final String SINGLE_PAGE = "sinlgePage";

    // e-ink reader
    public static final String INKY_THEME = "eInkTheme";
    /**
     * The key string, not the constant name, is what lands on disk, so changing a string here
     * makes existing stored values unreachable while renaming the constant is harmless.
     */
    public static final String ROTATION_IN_PORTRAIT = "naturalOrientation";
    public static final String SORTING_MODE = "sortingMode";

    // Ratings
    public static final String RATE_TIME = "rateTime";
    /**
     * One day is 86400000 ms; 30 days is 2,592,000,000 ms, which exceeds Integer.MAX_VALUE
     * (2,147,483,647), so the L suffix makes the multiplication run in long.
     */
    public static final long TIME_UNTIL_RATE = 86400000L * 30; // 30 days
    /**
     * Multiplied in int before widening to long; 15 days gives 1,296,000,000, which fits, but any
     * factor above 24 would pass Integer.MAX_VALUE, so a longer span needs the L suffix as on the
     * line above.
     */
    public static final long TIME_UNTIL_RATE_AFTER_ERROR = 86400000 * 15; // 15 days

    /**
     * Key for a one-time flag; changing this string makes every device read the flag as unset, and
     * so false, again because the old entry is no longer looked up.
     */
    private static final String WHATS_NEW_SCREEN_DISPLAYED = "whats_new_screen_displayed_1.4.7";

    // Reader Lights
    public static final String READER_BRIGHTNESS = "readerBrightness";
    public static final String READER_BRIGHTNESS_DEFAULT = "readerBrightnessDefault";

    public static final String READER_HEADER_LEFT = "readerHeaderLeft";
    public static final String READER_HEADER_RIGHT = "readerHeaderRight";

    /**
     * 600000 ms is 10 minutes.
     */
    public static final int READER_KEEP_SCREEN_ON_MILLIS = 600000;

    // GetMembers
    public static final String MGM_OPEN_COUNT = "mgmOpenCount";
    /**
     * isTimeToGetMember needs the stored open count to be strictly greater than this, so at least
     * 16.
     */
    public static final int MGM_USES_UNTIL_PROMPT = 15;
    public static final String MGM_TIME = "mgmTime";
    /**
     * 10 days is 864,000,000 ms and 3 days is 259,200,000 ms; both fit in int, so these products
     * are exact before widening.
     */
    public static final long MGM_TIME_UNTIL_PROMPT = 86400000 * 10; // 10 days
    public static final long MGM_TIME_UNTIL_REMIND = 86400000 * 3; // 3 days
    /**
     * Read with a default of true by isTimeToGetMember; stopAskingForGetMember writes false.
     */
    public static final String MGM_ASK = "mgmAsk";

    // privacy
    public static final String PRIVACY_SETTINGS_FIREBASE = "privacySettingsFirebase";
    public static final String PRIVACY_SETTINGS_ADJUST = "privacySettingsAdjust";
    public static final String PRIVACY_SETTINGS_FIREBASE_CRASHLYTICS = "privacySettingsFirebaseCrashlytics";
    public static final String DEVELOPER_RATE_APP_DIALOG_STATE = "DEVELOPER_RATE_APP_STATE";

    public static final String DEVELOPER_INVITE_FRIENDS_DIALOG_STATE = "DEVELOPER_INVITE_FRIENDS_DIALOG_STATE";

    public static final String NETWORK_LOG_MODE = "network_log_mode";
    public static final String MEDIA_FORMAT_LIBRARY = "media_format";

    public static final String MEDIA_FORMAT_INSPIRATION = "media_format_inspiration";
    private static final String REFRESH_MY_PRIVEVO_SCREEN = "refresh_my_privevo";

    private static final String REFRESH_INSPIRATION_SCREEN = "refresh_inspiration";

    private static final String REFRESH_CATEGORIES_SCREEN = "refresh_categories";

    private static final String LOGGED_IN_APP_OPEN_COUNT = "logged_in_app_open_count";

    // Snackbar counts
    private static final String BOOK_READ_SNACKBAR_COUNT = "book_read_snackbar_count";
    private static final String BOOK_UNINTERESTING_SNACKBAR_COUNT = "book_uninteresting_snackbar_count";
    private static final String MARK_SNACKBAR_COUNT = "mark_snackbar_count";
    private static final String BOOK_EMAIL_CONFIRM_SNACKBAR_COUNT = "book_email_confirm_snackbar_count";

    //reader modes
    public static final String READER_MODE = "readerMode";
    /**
     * The int values are what is persisted under READER_MODE, so renumbering them changes the
     * meaning of stored settings.
     */
    public static final int READER_MODE_WHITE = 0;
    public static final int READER_MODE_SEPIA = 1;
    public static final int READER_MODE_BLACK = 2;


    private static final String USE_CORELIB_LRP = "corelib_lrp";
    /**
     * Returned by useCorelibLRP until setUseCorelibLRP has written a value.
     */
    private static final boolean USE_CORELIB_LRP_DEFAULT = true;

    public static final String DARK_MODE_ON = "dark_mode_on";
    private static final String CHILD_MODE = "child_mode";
    private static final String FROM_WIDGET = "ab_opened_from_widget";
    public static final String WIFI_DOWNLOAD_ONLY = "wifi_download_only";
    private static final String ACTIVE_AUDIOBOOK_ID = "opened_audiobook_id";
    /**
     * Overwritten by setActiveAudiobookId only with a non-empty id, so it survives clearing the
     * active id.
     */
    private static final String LAST_ACTIVE_AUDIOBOOK_ID = "last_active_audiobook_id";


    private static final String PLAYBACK_SPEED_RATE = "playback_speed_rate";
    private static final String PLAYER_SETTINGS_REWIND_TIME = "player_settings_rewind_time";
    private static final String PLAYER_SETTINGS_FAST_FORWARD_TIME = "player_settings_fast_forward_time";
    private static final String PLAYER_SETTINGS_REWIND_AFTER_PAUSE = "player_settings_rewind_after_pause";
    private static final String SLEEP_TIME_STATE = "sleep_time_state";

    /**
     * Read with a default of 1 by getStagingEnvType; the custom URL keys below hold overrides that
     * fall back to a default supplied by the caller.
     */
    private static final String STAGING_ENV_TYPE = "staging_env_type";
    private static final String STAGING_ENV_CNC_URL_CUSTOM = "staging_env_cnc_custom";
    private static final String STAGING_ENV_MUX_URL_CUSTOM = "staging_env_mux_custom";
    private static final String STAGING_ENV_BEAT_URL_CUSTOM = "staging_env_beat_custom";
    private static final String STAGING_ENV_GRAPHQL_URL_CUSTOM = "staging_env_graphql_custom";
    private static final String STAGING_ENV_METRICS_URL_CUSTOM = "staging_env_metrics_custom";
    private static final String SHOW_NEED_TO_BORROW_TO_SELECT_TRACK = "audio_show_need_to_borrow_to_select_track";

    public static final String KEY_PREVIOUS_SUBSCRIPTION_ICON_TYPE = "previous_subscription_icon_type";


    // Set a boolean ongoing value
    public static void setBool(Context context, String which, boolean is) {
        // Android returns the same SharedPreferences instance for the same file name, so looking
        // it up on every call reuses one in-memory map.
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        // apply() updates the in-memory map at once and writes to disk in the background, so a get
        // right after this sees the new value.
        sp.edit().putBoolean(which, is).apply();
    }

    // Retrieve a boolean value
    public static boolean getBool(Context context, String which) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        // A key that was never written reads as false.
        return sp.getBoolean(which, false);
    }

    /**
     * The Boolean default is unboxed when passed to getBoolean, so a null default throws
     * NullPointerException.
     */
    public static boolean getBool(Context context, String which, Boolean orFalse) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        return sp.getBoolean(which, orFalse);
    }

    // Note the argument order: the value comes before the key
    public static void setString(Context context, String string, String which) {
        // Passing null as the value removes the key in SharedPreferences, so the next get returns
        // the caller's default.
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        sp.edit().putString(which, string).apply();
    }

    public static String getString(Context context, String which) {
        // Returns null when the key was never written.
        return getString(context, which, null);
    }

    public static String getString(Context context, String which, String orNull) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        return sp.getString(which, orNull);
    }

    // Set a integer ongoing value
    public static void setInt(Context context, String which, int i) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        sp.edit().putInt(which, i).apply();
    }

    // Retrieve a integer value
    public static int getInt(Context context, String which, int orDefault) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        // orDefault is returned only when the key is absent; a stored 0 comes back as 0.
        return sp.getInt(which, orDefault);
    }

    // Set a long ongoing value
    public static void setLong(Context context, String which, long i) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        sp.edit().putLong(which, i).apply();
    }

    // Retrieve a long value
    public static long getLong(Context context, String which, long orDefault) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        // Used for epoch-millisecond deadlines, where the caller's default decides what an unset
        // deadline means.
        return sp.getLong(which, orDefault);
    }

    // Set a float ongoing value
    public static void setFloat(Context context, String which, float i) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        sp.edit().putFloat(which, i).apply();
    }

    // Retrieve a float value
    public static float getFloat(Context context, String which, float orDefault) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        // A missing key returns orDefault unchanged.
        return sp.getFloat(which, orDefault);
    }

    public static void setRewindAfterPause(Boolean isEnabled) {
        // The Boolean argument is unboxed into setBool's boolean parameter, so null throws
        // NullPointerException; the same holds for every setter here that takes a Boolean.
        setBool(InjectorUtils.INSTANCE.getContext(), PLAYER_SETTINGS_REWIND_AFTER_PAUSE, isEnabled);
    }

    public static boolean isRewindAfterPauseEnabled() {
        // Off until something writes true.
        return getBool(InjectorUtils.INSTANCE.getContext(), PLAYER_SETTINGS_REWIND_AFTER_PAUSE, Boolean.FALSE);
    }

    public static void stopAskingForGetMember(Context context) {
        // Writing false makes isTimeToGetMember return false whatever the time or open count,
        // until something writes true again.
        setBool(context, PrivevoSettings.MGM_ASK, false);
    }

    public static void setNextRateTime(Context context) {
        // Stores an absolute deadline of now plus 30 days. Example: now = 1,000,000,000,000 gives
        // 1,002,592,000,000.
        long time = new Date().getTime() + PrivevoSettings.TIME_UNTIL_RATE;
        PrivevoSettings.setLong(context, PrivevoSettings.RATE_TIME, time);
    }

    public static void setNextRateTimeAfterError(Context context) {
        // Same key as setNextRateTime, so whichever of the two ran last sets the deadline; here it
        // is now plus 1,296,000,000 ms.
        long time = new Date().getTime() + PrivevoSettings.TIME_UNTIL_RATE_AFTER_ERROR;
        PrivevoSettings.setLong(context, PrivevoSettings.RATE_TIME, time);
    }

    public static boolean isTimeToRate(Context context) {
        // When no deadline is stored the default is recomputed as now plus 30 days on each call,
        // so the result stays false until setNextRateTime or setNextRateTimeAfterError has written
        // one; after that it turns true once the clock is strictly past the stored value.
        long timeToRate = PrivevoSettings.getLong(context, PrivevoSettings.RATE_TIME, new Date().getTime() + PrivevoSettings.TIME_UNTIL_RATE);
        return new Date().getTime() > timeToRate;
    }

    public static void askLaterForGetMember(Context context) {
        // Overwrites any earlier MGM_TIME deadline with now plus 3 days.
        long got = new Date().getTime() + PrivevoSettings.MGM_TIME_UNTIL_REMIND;
        PrivevoSettings.setLong(context, PrivevoSettings.MGM_TIME, got);
    }

    public static boolean isTimeToGetMember(Context context) {
        // All three conditions must hold: asking not turned off, where a missing key counts as on;
        // the MGM_TIME deadline passed; and MGM_OPEN_COUNT above 15.
        boolean ask = PrivevoSettings.getBool(context, PrivevoSettings.MGM_ASK, true);
        if (ask) {
            // As in isTimeToRate, an unset deadline defaults to now plus 10 days, so this stays
            // false until MGM_TIME has been stored.
            long got = PrivevoSettings.getLong(context, PrivevoSettings.MGM_TIME, new Date().getTime() + PrivevoSettings.MGM_TIME_UNTIL_PROMPT);
            boolean isTimeToAsk = new Date().getTime() > got;
            // A missing count reads as 0. Example: a count of 15 fails and 16 passes, given a
            // passed deadline.
            int howOften = PrivevoSettings.getInt(context, PrivevoSettings.MGM_OPEN_COUNT, 0);
            return isTimeToAsk && howOften > MGM_USES_UNTIL_PROMPT;
        }
        return false;
    }


    public static boolean isDeveloperStateRateActive(Context context) {
        // A missing key reads as false.
        return getBool(context, DEVELOPER_RATE_APP_DIALOG_STATE);
    }

    public static void setDeveloperRateAppDialogState(Context context, Boolean devDialogState) {
        setBool(context, DEVELOPER_RATE_APP_DIALOG_STATE, devDialogState);
    }

    public static void setDeveloperInviteFriendsDialogState(Context context, Boolean devDialogState) {
        setBool(context, PrivevoSettings.DEVELOPER_INVITE_FRIENDS_DIALOG_STATE, devDialogState);
    }

    public static boolean isDeveloperStateInviteActive(Context context) {
        return getBool(context, DEVELOPER_INVITE_FRIENDS_DIALOG_STATE);
    }

    public static void setNetworkLogMode(Boolean isNetworkLogOn) {
        setBool(InjectorUtils.INSTANCE.getContext(), NETWORK_LOG_MODE, isNetworkLogOn);
    }

    public static boolean isNetworkLogModeOn() {
        // Off until something writes true.
        return getBool(InjectorUtils.INSTANCE.getContext(), NETWORK_LOG_MODE, false);
    }

    public static String getLibraryMediaFormat() {
        // Falls back to the id of MediaTypeFilter's default value when no format has been saved.
        return getString(InjectorUtils.INSTANCE.getContext(), MEDIA_FORMAT_LIBRARY,
                MediaTypeFilter.Companion.getDefaultValue().getId());
    }

    public static void setLibraryMediaFormat(String mediaFormat) {
        // Value first, key second, as setString expects.
        setString(InjectorUtils.INSTANCE.getContext(), mediaFormat, MEDIA_FORMAT_LIBRARY);
    }

    public static String getInspirationMediaFormat() {
        return getString(InjectorUtils.INSTANCE.getContext(), MEDIA_FORMAT_INSPIRATION,
                MediaTypeFilter.Companion.getDefaultValue().getId());
    }

    public static void setInspirationMediaFormat(String mediaFormat) {
        setString(InjectorUtils.INSTANCE.getContext(), mediaFormat, MEDIA_FORMAT_INSPIRATION);
    }

    public static void setRefreshMyPrivevoScreen(boolean shouldRefresh) {
        // The getter does not clear this flag, so whatever acts on it must set it back to false
        // itself or it stays true.
        setBool(InjectorUtils.INSTANCE.getContext(), REFRESH_MY_PRIVEVO_SCREEN, shouldRefresh);
    }

    public static boolean shouldRefreshMyPrivevoScreen() {
        // Unset reads as false.
        return getBool(InjectorUtils.INSTANCE.getContext(), REFRESH_MY_PRIVEVO_SCREEN, false);
    }

    public static void setRefreshInspirationScreen(boolean shouldRefresh) {
        setBool(InjectorUtils.INSTANCE.getContext(), REFRESH_INSPIRATION_SCREEN, shouldRefresh);
    }

    public static boolean shouldRefreshInspirationScreen() {
        return getBool(InjectorUtils.INSTANCE.getContext(), REFRESH_INSPIRATION_SCREEN, false);
    }

    public static void setRefreshCategoriesScreen(boolean shouldRefresh) {
        setBool(InjectorUtils.INSTANCE.getContext(), REFRESH_CATEGORIES_SCREEN, shouldRefresh);
    }

    public static boolean shouldRefreshCategoriesScreen() {
        return getBool(InjectorUtils.INSTANCE.getContext(), REFRESH_CATEGORIES_SCREEN, false);
    }

    public static void increaseMarkSnackbarDisplayedCount(Context context) {
        // A read-modify-write over two calls; because apply() has already updated the in-memory
        // map, each increment on one thread sees the previous one. Example: 0 becomes 1.
        int count = getInt(context, MARK_SNACKBAR_COUNT, 0);
        setInt(context, MARK_SNACKBAR_COUNT, ++count);
    }


    public static void emptyMarkBookSnackbarCount(Context context) {
        // Resetting to 0 makes displayMarkSnackbar return true again.
        setInt(context, MARK_SNACKBAR_COUNT, 0);
    }

    public static void increaseBookUninterestingSnackbarCount(Context context) {
        int count = getInt(context, BOOK_UNINTERESTING_SNACKBAR_COUNT, 0);
        setInt(context, BOOK_UNINTERESTING_SNACKBAR_COUNT, ++count);
    }

    public static void emptyBookUninterestingSnackbarCount(Context context) {
        setInt(context, BOOK_UNINTERESTING_SNACKBAR_COUNT, 0);
    }

    public static void increaseBookReadSnackbarCount(Context context) {
        int count = getInt(context, BOOK_READ_SNACKBAR_COUNT, 0);
        setInt(context, BOOK_READ_SNACKBAR_COUNT, ++count);
    }

    public static void emptyBookReadSnackbarCount(Context context) {
        setInt(context, BOOK_READ_SNACKBAR_COUNT, 0);
    }

    public static void emptyEmailConfirmationSnackbarCount(Context context) {
        setInt(context, BOOK_EMAIL_CONFIRM_SNACKBAR_COUNT, 0);
    }

    public static boolean displayMarkSnackbar(Context context) {
        // True while fewer than three increments have happened since the last reset: counts 0, 1
        // and 2 show it, 3 and above hide it.
        return getInt(context, MARK_SNACKBAR_COUNT, 0) < 3;
    }

    public static boolean displayBookUninterestingSnackbar(Context context) {
        // Same limit of three as displayMarkSnackbar, with its own counter.
        return getInt(context, BOOK_UNINTERESTING_SNACKBAR_COUNT, 0) < 3;
    }

    public static boolean displayBookReadSnackbar(Context context) {
        // Same limit of three, counted by increaseBookReadSnackbarCount and reset by
        // emptyBookReadSnackbarCount.
        return getInt(context, BOOK_READ_SNACKBAR_COUNT, 0) < 3;
    }

    public static String getProperty(Context context, String path, String keyName) {
        InputStream inputStream = null;
        // Starts as an empty string, which is returned unchanged if opening or parsing the asset
        // fails.
        String value = "";
        try {
            // path is relative to the app's assets folder.
            inputStream = context.getAssets().open(path);
            Properties properties = new Properties();
            properties.load(inputStream);
            // Properties.getProperty returns null when the key is absent, so the result is null
            // for a missing key but empty for a missing or unreadable file.
            value = properties.getProperty(keyName);
        } catch (IOException e) {
            // The IOException is logged and not rethrown, so callers only see the empty result.
            Log.e("Missing property file", "The property file " + path + " is missing or cannot be read.");
        }
        return value;
    }

    public static String getProperty(Context context, String path, String keyName, String defaultValue) {
        String value = getProperty(context, path, keyName);

        // Treats null and empty alike. Example: a missing key gives null and a missing file gives
        // "", and both return defaultValue.
        return (value != null && value.length() != 0) ? value : defaultValue;
    }

    public static boolean isFirebaseCrashlyticsEnabled() {
        // On until something writes false.
        return getBool(InjectorUtils.INSTANCE.getContext(), PRIVACY_SETTINGS_FIREBASE_CRASHLYTICS, true);
    }

    public static void setFirebaseCrashlyticsEnabled(Boolean isCrahslyticsEnabled) {
        setBool(InjectorUtils.INSTANCE.getContext(), PRIVACY_SETTINGS_FIREBASE_CRASHLYTICS, isCrahslyticsEnabled);
    }

    public static String getStagingEnvCNCUrlCustom(String defaultStagingUrl) {
        // Returns the saved custom URL if one was set, else the default passed in; each of the
        // four getters below works the same way with its own key.
        return getString(InjectorUtils.INSTANCE.getContext(), STAGING_ENV_CNC_URL_CUSTOM, defaultStagingUrl);
    }

    public static String getStagingEnvMUXUrlCustom(String defaultStagingMuxUrl) {
        return getString(InjectorUtils.INSTANCE.getContext(), STAGING_ENV_MUX_URL_CUSTOM, defaultStagingMuxUrl);
    }

    public static String getStagingEnvBeatUrlCustom(String defaultStagingBeatUrl) {
        return getString(InjectorUtils.INSTANCE.getContext(), STAGING_ENV_BEAT_URL_CUSTOM, defaultStagingBeatUrl);
    }

    public static String getStagingEnvGraphQlUrlCustom(String defaultStagingGraphQlUrl) {
        return getString(InjectorUtils.INSTANCE.getContext(), STAGING_ENV_GRAPHQL_URL_CUSTOM, defaultStagingGraphQlUrl);
    }

    public static String getStagingEnvMetricsUrlCustom(String defaultStagingMetricsUrl) {
        return getString(InjectorUtils.INSTANCE.getContext(), STAGING_ENV_METRICS_URL_CUSTOM, defaultStagingMetricsUrl);
    }

    public static void setStagingEnvCNCUrlCustom(String stagingEnvUrl) {
        // Writing null removes the override, so the getter falls back to the caller's default
        // again.
        setString(InjectorUtils.INSTANCE.getContext(), stagingEnvUrl, STAGING_ENV_CNC_URL_CUSTOM);
    }

    public static void setStagingEnvMUXUrlCustom(String stagingEnvUrl) {
        setString(InjectorUtils.INSTANCE.getContext(), stagingEnvUrl, STAGING_ENV_MUX_URL_CUSTOM);
    }

    public static void setStagingEnvBeatUrlCustom(String stagingEnvUrl) {
        setString(InjectorUtils.INSTANCE.getContext(), stagingEnvUrl, STAGING_ENV_BEAT_URL_CUSTOM);
    }

    public static void setStagingEnvGraphQlUrlCustom(String stagingEnvUrl) {
        setString(InjectorUtils.INSTANCE.getContext(), stagingEnvUrl, STAGING_ENV_GRAPHQL_URL_CUSTOM);
    }

    public static void setStagingEnvMetricsUrlCustom(String stagingEnvUrl) {
        setString(InjectorUtils.INSTANCE.getContext(), stagingEnvUrl, STAGING_ENV_METRICS_URL_CUSTOM);
    }

    public static boolean isDownloadWifiOnly() {
        // On until something writes false.
        return PrivevoSettings.getBool(InjectorUtils.INSTANCE.getContext(), PrivevoSettings.WIFI_DOWNLOAD_ONLY, true);
    }

    public static void setDownloadWifiOnly(Boolean isWifiOnly) {
        setBool(InjectorUtils.INSTANCE.getContext(), WIFI_DOWNLOAD_ONLY, isWifiOnly);
    }

    public static boolean getPrivacyFirebaseUsage() {
        // Both privacy flags read as true until something writes false.
        return getBool(InjectorUtils.INSTANCE.getContext(), PRIVACY_SETTINGS_FIREBASE, true);
    }

    public static boolean getPrivacyAdjustUsage() {
        return getBool(InjectorUtils.INSTANCE.getContext(), PRIVACY_SETTINGS_ADJUST, true);
    }

    public static void setPrivacyFirebaseUsage(Boolean isPrivacyFirebaseUsagePermitted) {
        setBool(InjectorUtils.INSTANCE.getContext(), PRIVACY_SETTINGS_FIREBASE, isPrivacyFirebaseUsagePermitted);
    }

    public static void setPrivacyAdjustUsage(Boolean isPrivacyAdjustUsagePermitted) {
        setBool(InjectorUtils.INSTANCE.getContext(), PRIVACY_SETTINGS_ADJUST, isPrivacyAdjustUsagePermitted);
    }

    public static boolean isWhatsNewScreenDisplayed(Context context) {
        // A missing key reads as false, so the screen counts as not yet shown.
        return PrivevoSettings.getBool(context, PrivevoSettings.WHATS_NEW_SCREEN_DISPLAYED, false);
    }

    public static void setWhatsNewScreenDisplayed(Context context, boolean whatsNewDisplayed) {
        PrivevoSettings.setBool(context, PrivevoSettings.WHATS_NEW_SCREEN_DISPLAYED, whatsNewDisplayed);
    }

    public static boolean isChildModeOn() {
        // Off until something writes true.
        return getBool(InjectorUtils.INSTANCE.getContext(), CHILD_MODE, false);
    }

    public static void setChildModeOn(Boolean isChildModeOn) {
        setBool(InjectorUtils.INSTANCE.getContext(), CHILD_MODE, isChildModeOn);
    }

    public static boolean isDarkModeOn() {
        // Off until something writes true.
        return getBool(InjectorUtils.INSTANCE.getContext(), DARK_MODE_ON, false);
    }

    public static void setDarkModeOn(Boolean isDarkModeOn) {
        setBool(InjectorUtils.INSTANCE.getContext(), DARK_MODE_ON, isDarkModeOn);
    }

    public static boolean isABStartedFromWidget() {
        // Off until something writes true.
        return getBool(InjectorUtils.INSTANCE.getContext(), FROM_WIDGET, false);
    }

    public static void setABStartedFromWidget(Boolean isFromWidget) {
        setBool(InjectorUtils.INSTANCE.getContext(), FROM_WIDGET, isFromWidget);
    }

    public static String getActiveAudiobookId() {
        // Defaults to an empty string rather than null, so callers can test isEmpty without a null
        // check.
        return getString(InjectorUtils.INSTANCE.getContext(), ACTIVE_AUDIOBOOK_ID, "");
    }

    public static void setActiveAudiobookId(String activeAudiobookId) {
        // The id must not be null, since isEmpty is called on it after the write. An empty id
        // clears only the active id; a non-empty one is also copied to the last-active key.
        // Example: setting "42" then "" leaves active "" and last-active "42".
        setString(InjectorUtils.INSTANCE.getContext(), activeAudiobookId, ACTIVE_AUDIOBOOK_ID);
        if (!activeAudiobookId.isEmpty()) {
            setLastActiveAudiobookId(activeAudiobookId);
        }
    }

    public static String getLastActiveAudiobookId() {
        // Empty string until a non-empty id has been set.
        return getString(InjectorUtils.INSTANCE.getContext(), LAST_ACTIVE_AUDIOBOOK_ID, "");
    }

    public static void setLastActiveAudiobookId(String lastActiveAudiobookId) {
        setString(InjectorUtils.INSTANCE.getContext(), lastActiveAudiobookId, LAST_ACTIVE_AUDIOBOOK_ID);
    }

    public static int getStagingEnvType() {
        // An unset type reads as 1.
        return getInt(InjectorUtils.INSTANCE.getContext(), STAGING_ENV_TYPE, 1);
    }

    public static void setStagingEnv(int stagingType) {
        setInt(InjectorUtils.INSTANCE.getContext(), STAGING_ENV_TYPE, stagingType);
    }

    public static void setPlayerSettingsFastForwardTime(SkipTimeState skipTimeState) {
        // Stores the enum's seconds, not the enum itself, so the getters below return raw seconds.
        setInt(InjectorUtils.INSTANCE.getContext(), PLAYER_SETTINGS_FAST_FORWARD_TIME, skipTimeState.getTimeInSeconds());
    }

    public static void setPlayerSettingsRewindTime(SkipTimeState skipTimesState) {
        setInt(InjectorUtils.INSTANCE.getContext(), PLAYER_SETTINGS_REWIND_TIME, skipTimesState.getTimeInSeconds());
    }

    public static int getPlayerSettingsFastForwardTime() {
        // Both skip times default to the seconds of SKIP_30_SEC when unset.
        return getInt(InjectorUtils.INSTANCE.getContext(), PLAYER_SETTINGS_FAST_FORWARD_TIME, SkipTimeState.SKIP_30_SEC.getTimeInSeconds());
    }

    public static int getPlayerSettingsRewindTime() {
        return getInt(InjectorUtils.INSTANCE.getContext(), PLAYER_SETTINGS_REWIND_TIME, SkipTimeState.SKIP_30_SEC.getTimeInSeconds());
    }

    public static Float getPlaybackSpeedRate() {
        // Stored as a float; an unset rate reads as the rate of SPEED_100, returned boxed as a
        // Float.
        return getFloat(InjectorUtils.INSTANCE.getContext(), PLAYBACK_SPEED_RATE, PlaybackSpeedRate.SPEED_100.getPlaybackRate());
    }

    public static void setPlaybackSpeedRate(PlaybackSpeedRate playbackSpeedRate) {
        setFloat(InjectorUtils.INSTANCE.getContext(), PLAYBACK_SPEED_RATE, playbackSpeedRate.getPlaybackRate());
    }

    public static String getSleepTimeState() {
        // Returns the stored constant name as text, not the enum, defaulting to the name of
        // INACTIVE.
        return getString(InjectorUtils.INSTANCE.getContext(), SLEEP_TIME_STATE, SleepTimeState.INACTIVE.name());
    }

    public static void setSleepTimeState(SleepTimeState sleepTimeState) {
        // name() stores the exact constant name, so the text matches a SleepTimeState constant.
        setString(InjectorUtils.INSTANCE.getContext(), sleepTimeState.name(), SLEEP_TIME_STATE);
    }

    // count app opens while logged in
    public static void increaseLoggedInAppOpenCount() {
        // An unset count reads as 1, so the first increment stores 2, not 1.
        int count = getLoggedInAppOpenCount();
        PrivevoSettings.setInt(InjectorUtils.INSTANCE.getContext(), LOGGED_IN_APP_OPEN_COUNT, ++count);
    }

    public static int getLoggedInAppOpenCount() {
        return getInt(InjectorUtils.INSTANCE.getContext(), LOGGED_IN_APP_OPEN_COUNT, 1);
    }

    public static boolean getShowNeedToBorrowToSelectTrack(Context context) {
        // On until something writes false.
        return getBool(context, SHOW_NEED_TO_BORROW_TO_SELECT_TRACK, true);
    }

    public static void setShowNeedToBorrowToSelectTrack(Context context, boolean shouldShow) {
        setBool(context, SHOW_NEED_TO_BORROW_TO_SELECT_TRACK, shouldShow);
    }

    public static HeaderMode getReaderHeaderMode(int mode) {
        // Maps stored ints 1, 2 and 3 to AUTHOR, TITLE and CLOCK; any other value gives TITLE.
        switch (mode) {
            case 1:
                return HeaderMode.AUTHOR;
            case 2:
                return HeaderMode.TITLE;
            case 3:
                return HeaderMode.CLOCK;
            default:
                return HeaderMode.TITLE;
        }
    }

    public static int getIntForReaderHeaderMode(HeaderMode mode) {
        // The inverse of getReaderHeaderMode for all three constants, so a round trip returns the
        // same mode; the default branch is reached only by a constant added later and maps it to
        // 1, which reads back as AUTHOR. A null mode throws NullPointerException.
        switch (mode) {
            case AUTHOR:
                return 1;
            case TITLE:
                return 2;
            case CLOCK:
                return 3;
            default:
                return 1;
        }
    }

    /**
     * Persisted as the int from getIntForReaderHeaderMode, not the ordinal, so reordering these
     * constants leaves stored values unchanged.
     */
    public enum HeaderMode {
        AUTHOR,
        TITLE,
        CLOCK
    }


    public static void storePreviousSubscriptionIconType(Context context, String subscriptionIconType) {
        // The string must match a SubscriptionIconType constant name exactly for
        // getPreviousSubscriptionIconType to parse it.
        setString(context, subscriptionIconType, KEY_PREVIOUS_SUBSCRIPTION_ICON_TYPE);
    }

    public static UserAccount.SubscriptionIconType getPreviousSubscriptionIconType(Context context) {
        // An unset key gives "", which valueOf rejects with IllegalArgumentException, so a first
        // run falls back to the current type from UserAccount; so does any stored text that is not
        // an exact, case-sensitive constant name.
        String subscriptionIconTypeAsString = getString(context, KEY_PREVIOUS_SUBSCRIPTION_ICON_TYPE, "");
        try {
            UserAccount.SubscriptionIconType userSubscription = UserAccount.SubscriptionIconType.valueOf(subscriptionIconTypeAsString);
            return userSubscription;
        } catch (IllegalArgumentException e) {
            return UserAccount.getSubscriptionIconType();
        }
    }

    public static void setUseCorelibLRP(boolean toSet) {
        setBool(InjectorUtils.INSTANCE.getContext(), USE_CORELIB_LRP, toSet);
    }

    public static boolean useCorelibLRP() {
        // Reads as true until setUseCorelibLRP writes false.
        return getBool(InjectorUtils.INSTANCE.getContext(), USE_CORELIB_LRP, USE_CORELIB_LRP_DEFAULT);
    }

}
