/*
 * Holds app-wide constants and small conversions. The string constants are key names, some of
 * which are used with the shared preferences file named by FILE, as LoginUtils does. The numeric
 * constants are thresholds, durations and mode codes. The static helpers turn stored integers into
 * BookList.Order and HeaderMode values and back, FF_TYPES decodes an int, and getProperty reads
 * one value from a properties file in the assets.
 */
package net.privevo.reader.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import net.privevo.core.bridge.BookList;

public class PrivevoSettings {

    /**
     * LoginUtils opens preferences under this name with MODE_PRIVATE, and keys only find values
     * saved in the same file.
     */
    public static final String FILE = "prefs";
    /**
     * Keys match stored data by exact string, so changing any of these values makes entries saved
     * earlier unreachable.
     */
    public static final String APP_LAUNCHED = "APP_LAUNCHED";
    public static final String GCM_APP_VERSION = "gcmAppVersion";
    public static final String GCM_REGISTRATION_ID = "gcmRegistrationId";
    public static final String IS_GOOGLE_PLAY_AVAILABLE = "isGooglePlayAvailable";
    public static final String ROTATION_IN_PORTRAIT = "naturalOrientation";
    public static final String IDENTIFIER = "identifier";
    public static final String READER_BRIGHTNESS = "readerBrightness";
    public static final String READER_BRIGHTNESS_DEFAULT = "readerBrightnessDefault";
    public static final String READER_MODE = "readerMode";
    public static final String INKY_THEME = "eInkTheme";
    public static final String HYPHENATION = "hyphenation";
    public static final String SINGLE_PAGE = "sinlgePage";
    // for Tabs
    public static final String CURRENT_TAB = "CURRENT_TAB";
    // for booklists
    public static final String BOOK_LIST_ORDER = "listOrder";
    public static final String FONT_SIZE = "fontSizeFactor";
    /**
     * The value is 1800 and counts seconds.
     */
    public static final int GOOGLE_ANALYTICS_LOCAL_DISPATCH_PERIOD = 30 * 60; // 30 minutes
    public static final int LIST_NAME_MAX_LENGTH = 200;
    public static final String MGM_TIME = "mgmTime";
    /**
     * 48 hours in milliseconds is 172,800,000; the product is computed in int and fits before
     * widening to long.
     */
    public static final long MGM_TIME_UNTIL_PROMPT = 48 * 60 * 60 * 1000;
    public static final String MGM_OPEN_COUNT = "mgmOpenCount";
    public static final int MGM_USES_UNTIL_PROMPT = 3;
    public static final String MGM_ASK = "mgmAsk";
    public static final long MGM_TIME_UNTIL_REMIND = 48 * 60 * 60 * 1000;
    public static final String RATE_TIME = "rateTime";
    /**
     * 168 hours is one week, or 604,800,000 ms; this is also computed in int and still stays below
     * 2,147,483,647.
     */
    public static final long RATE_TIME_UNTIL_RATE = 168 * 60 * 60 * 1000;
    public static final String RATE_OPEN_COUNT = "rateOpenCount";
    public static final int RATE_USES_UNTIL_PROMPT = 10;
    public static final String RATE_ASK = "rateAsk";
    public static final long RATE_TIME_REMIND = 48 * 60 * 60 * 1000;
    public static final String NOTIFICATIONS_TIME = "notificationsTime";
    public static final long NOTIFICATIONS_ASK_REMIND = 168 * 60 * 60 * 1000;
    public static final String NOTIFICATIONS_ASK = "notificationsAsk";
    public static final String NOTIFICATIONS_ASK_COUNT = "notificationsAskCount";
    public static final String UPGRADE_ASK = "upgradeAsk";
    public static final String UPGRADE_ASK_COUNT = "upgradeAskCount";
    public static final String OFFLINE_MODE = "offlineMode";
    public static final String FIRST_START = "firstStart";
    public static final String READER_HEADER_LEFT = "readerHeaderLeft";
    public static final String READER_HEADER_RIGHT = "readerHeaderRight";
    public static final String KEY_FAST_FEEDBACK = "fast_feedback";
    public static final String KEY_PREVIOUS_SUBSCRIPTION_ICON_TYPE = "previous_subscription_icon_type";
    public static final String KEY_HIDE_TUTORIAL_00 = "hide_tutorial_00";
    public static final String KEY_EA_SOURCE = "KEY_EA_SOURCE";
    public static final String KEY_EA_STARTSCREEN_DISABLED = "KEY_EA_STARTSCREEN_DISABLED";
    public static final String KEY_MGM_SOURCE = "KEY_MGM_SOURCE";
    public static final String KEY_PREFILL_EMAIL = "KEY_PREFILL_EMAIL";
    public static final String KEY_PREFILL_VOUCHER = "KEY_PREFILL_VOUCHER";
    public static final String KEY_PREFILL_NICKNAME = "KEY_PREFILL_NICKNAME";
    public static final String KEY_PREFILL_NEWSLETTER = "KEY_PREFILL_NEWSLETTER";
    public static final String KEY_PREFILL_TOS = "KEY_PREFILL_TOS";
    public static final int READER_MODE_WHITE = 0;
    public static final int READER_MODE_SEPIA = 1;
    public static final int READER_MODE_BLACK = 2;
    public static final String ADJUST_IO_PREMIUM_END = "bf2urc";
    public static final String ADJUST_IO_LOGIN_PREMIUM = "ht96jy";
    public static final String ADJUST_IO_PREMIUM_START = "4ypqok";
    public static final String ADJUST_IO_APP_LOGIN = "4exgu0";
    public static final String ADJUST_IO_REGISTRATION_SUCCESSFUL = "eezw76";
    public static final String ADJUST_IO_LOGIN_REGISTERED = "tfkk13";
    public static final String ADJUST_IO_PREMIUM_CONVERSION_ANY = "4250jp";
    public static final int BLUR_PIXEL_RADIUS = 8;
    /**
     * Ten minutes is 600,000 ms.
     */
    public static final int READER_KEEP_SCREEN_ON_MILLIS = 10 * 60 * 1000;

    /**
     * Accepts codes 1 to 5; any other value, including 0 or a negative number, falls back to
     * MOST_READ, so bad stored data never throws.
     */
    public static BookList.Order getBookListOrder(int num) {
        switch (num) {
            case 1:
                return BookList.Order.MOST_READ;
            case 2:
                return BookList.Order.NEW;
            case 3:
                return BookList.Order.RATED;
            case 4:
                return BookList.Order.UNREAD;
            case 5:
                return BookList.Order.DATE;
            default:
                return BookList.Order.MOST_READ;
        }
    }

    /**
     * Inverse of getBookListOrder for all five listed orders, with any other constant mapping to
     * 1; switching on a null order throws NullPointerException.
     */
    public static int getIntForOrder(BookList.Order order) {
        switch (order) {
            case NEW:
                return 2;
            case RATED:
                return 3;
            case UNREAD:
                return 4;
            case MOST_READ:
                return 1;
            case DATE:
                return 5;
            default:
                return 1;
        }
    }

    /**
     * Unknown codes read as TITLE, whereas getIntForReaderHeaderMode falls back to 1, which reads
     * back as AUTHOR, so the two defaults differ.
     */
    public static HeaderMode getReaderHeaderMode(int num) {
        switch (num) {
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

    /**
     * All three current constants are listed, so the default is reached only if a constant is
     * added; a null mode throws NullPointerException.
     */
    public static int getIntForReaderHeaderMode(HeaderMode mode) {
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

    public enum HeaderMode {
        AUTHOR,
        TITLE,
        CLOCK
    }

    public enum FF_TYPES {

        MARK,
        READ,
        UNINTERESTED,
        UNKNOWN;

        /**
         * Codes 0 to 2 match the declaration order of the first three constants, and anything else
         * gives UNKNOWN.
         */
        public static FF_TYPES get(int num) {
            switch (num) {
                case 0:
                    return MARK;
                case 1:
                    return READ;
                case 2:
                    return UNINTERESTED;
                default:
                    return UNKNOWN;
            }
        }
    }

    /**
     * Returns the empty string when the asset cannot be opened or read, but null when the file
     * loads without the key, so callers must handle both.
     */
    public static String getProperty(Context context, String file, String key) {
        String value = "";
        try {
            InputStream rawResource = context.getAssets().open(file);

            Properties properties = new Properties();
            // Properties.load reads the stream as ISO 8859-1 text with backslash escapes.
            properties.load(rawResource);
            value = properties.getProperty(key);
        } catch (IOException e) {
            Log.e("Missing property file", "The property file " + file + " is missing or cannot be read.");
        }

        return value;
    }

    /**
     * Treats null and empty alike, so a missing file, a missing key and a key set to nothing all
     * yield defaultValue.
     */
    public static String getProperty(Context context, String file, String key, String defaultValue) {
        String value = getProperty(context, file, key);
        if (value == null || value.length() == 0) {
            value = defaultValue;
        }
        return value;
    }
}
