/*
 * Reads and changes the signed-in user's account through native calls, and every method is static.
 * Operations such as login, registration, voucher checks and credential changes take a listener
 * whose single callback carries the outcome, with status codes and flags boxed as objects.
 * Registering for account notifications or logins returns a long id that the matching remove
 * method takes. The few Java-side methods only convert native values: seconds into a Date, and an
 * int into SubscriptionIconType.
 */
package net.privevo.core.bridge;

import java.util.Date;

/** Class providing an interaction interface to the Privevo user account information. */
public class UserAccount {


    /**
     * Each notification constant is a distinct power of two, so a value can be tested with bitwise
     * AND; for example 9 & NOTIFICATION_ACCOUNT_CHANGED is 8, non-zero, while 9 &
     * NOTIFICATION_PREMIUM_END is 0.
     */
    public static final int NOTIFICATION_PREMIUM_START = 1;
    public static final int NOTIFICATION_PREMIUM_END = 2;
    public static final int NOTIFICATION_BENEFITS_CHANGED = 4;
    public static final int NOTIFICATION_ACCOUNT_CHANGED = 8;
    public static final int NOTIFICATION_OFFLINE_EXPIRED = 16;
    public static final int NOTIFICATION_ACCOUNT_LOCKED = 32;
    public static final int NOTIFICATION_TOO_MANY_DEVICES = 64;
    public static final int NOTIFICATION_UPGRADE_REQUIRED = 128;
    public static final int NOTIFICATION_INVALID_TOKEN = 256;
    public static final int NOTIFICATION_BOOK_LANGUAGE_CHANGED = 512;
    public static final int NOTIFICATION_PARALLEL_READING_WARN = 1024;
    public static final int NOTIFICATION_PARALLEL_READING_STOP = 2048;
    public static final int NOTIFICATION_FIRST_LOGIN = 8192;

    /**
     * These codes reuse HTTP status numbers, such as 400 Bad Request, 401 Unauthorized, 404 Not
     * Found and 409 Conflict.
     */
    public static final int VOUCHER_NOT_FOUND = 404;
    public static final int VOUCHER_NO_APP_SUPPORT = 406;
    public static final int USER_EXISTS = 409;
    public static final int VOUCHER_EXPIRED = 410;
    public static final int INVALID_EMAIL = 412;
    public static final int WRONG_PASSWORD = 401;
    public static final int BAD_REQUEST = 400;
    public static final int NICKNAME_TOO_LONG = 417;


    /**
     * The returned id is what removeAccountNotifListener takes to unregister this listener.
     */
    public static native long setAccountNotifListener(AccountListener listener);

    public static native void removeAccountNotifListener(long id);

    public static native int getId();

    public static native String getUsername();

    public static native String getNickname();

    public static native boolean isProvisioned();

    public static native String getToken();

    public static native boolean isTrialAllowed();

    public static native boolean isRegistrationSplashEnabled();

    public static native boolean isAnonymous();

    public native static boolean isSubscriber();

    public native static boolean isPremium();

    public native static boolean canReadProfessionalBooks();

    public native static boolean isPremiumMembershipEnded();

    /**
     * The native value is in seconds and -1 means there is no end, which returns null. Otherwise
     * it is scaled to the milliseconds Date expects; for example 86400 becomes new Date(86400000).
     * The product is computed in long, so it does not overflow int.
     */
    public static Date getPremiumEnd() {
        long premiumEndSec = getPremiumEndSec();
        if (-1 == premiumEndSec) {
            return null;
        }

        return new Date(premiumEndSec * 1000);
    }

    public static native boolean isEarlyAccessAvailable();

    public static native boolean hasAudiobooksSubscription();

    public static native void resetEarlyAccessDebug(OnEarlyAccessResetListener cbObj);


    public static native void startCheckIfTrialIsAllowed();

    public static native void checkIfTrialIsAllowed(OnTrialCheckCompletedListener cbObj);

    private native static long getPremiumEndSec();

    public native static String getStatus();

    public native static void logout();

    public native static void logout(LoginListener cbObj);

    public static native String getCountry();

    public native static int getShelfSize();

    public native static boolean isEmailConfirmed();

    public native static String getBookLanguage();

    public native static String getInvitationCode();

    public native static void setNotificationToken(String token, String type);

    public native static void setAccessToken(String token);

    public native static boolean hasToken();

    public native static String getIdCrypted();

    public native static String getIdHashed();

    /**
     * The returned id is the argument for removeLoginListener.
     */
    public native static long setOnLoginListener(LoginListener cbObj);

    public native static void removeLoginListener(long loginListenerID);

    public native static void register(String username, String password, String email, boolean subscribeToNewsletter, String invitationCode, OnRegistrationListener cbObj);

    public native static void login();

    public native static void login(String email, String password, LoginListener cbObj);

    public native static void login(String email, LoginListener cbObj);

    public native static void tokenLogin(String token, LoginListener cbObj);

    public native static void externalLogin(String provider, String token, boolean register, OnTokenAvailableListener listener);

    public native static void readingStarted();

    public static native void changeCredentials(String org_username, String org_password, String new_username, String new_password, OnCredentialsChangeListener cbObj);

    public static native void getWebsiteToken(OnTokenAvailableListener cbObj);

    public native static void setPreferredBookLanguage(String book_lang);

    public native static boolean    isUpdateAdvised();

    /**
     * The offline getters pair with setDebugOfflineLimit and setDebugGraceSecs below, which take
     * seconds.
     */
    public native static long    getOfflineLimit();
    public native static long    getOfflineGraceSec();
    public native static long    getOfflineExpireRemainingSec();


    public static native void checkVoucherCode(String voucherCode, OnVoucherCheckListener cbObj);

    /**
     * Sends a fake account 'parallel reading warn' notification for debugging purposes.
     *
     * @see #NOTIFICATION_PARALLEL_READING_WARN
     */
    public static native void triggerTestParallelReadingWarn();

    /**
     * Sends a fake account 'parallel reading stop' notification for debugging purposes.
     *
     * @see #NOTIFICATION_PARALLEL_READING_STOP
     */
    public static native void triggerTestParallelReadingStop();

    /**
     * Override the default offline limit with given amount of seconds for debugging purposes.
     *
     * @param period    the new offline limit in seconds
     */
    public static native void setDebugOfflineLimit(long period);

    /**
     * Override the default offline grace period with given amount of seconds for debugging purposes.
     *
     * @param period the new grace period in seconds
     */
    public native static void setDebugGraceSecs(long period);
    /**
     * Read back the values set by setDebugGraceSecs and setDebugOfflineLimit.
     */
    public native static long    getDebugGraceSecs();
    public native static long    getDebugOfflineLimit();


    /**
     * Returns the domain name suffix.
     */
    public native static String getDomain();

    /**
     * Raw native value that getSubscriptionIconType turns into an enum constant by position.
     */
    private static native int getCSubscriptionIconType();

    /**
     * Maps the native int by enum position, so 4 gives ICON_PRIVEVO_PREMIUM. A value of 8 or more
     * falls back to ICON_PRIVEVO_FREE.
     */
    public static SubscriptionIconType getSubscriptionIconType() {
        int subscriptionValue = getCSubscriptionIconType();
        // Only the upper bound is checked; a negative value reaches the array index and throws
        // ArrayIndexOutOfBoundsException.
        if (SubscriptionIconType.values().length > subscriptionValue) {
            return SubscriptionIconType.values()[subscriptionValue];
        }

        return SubscriptionIconType.ICON_PRIVEVO_FREE;
    }

    /**
     * True only when the account is not premium and the icon is one of the two pause types; for
     * example isPremium false and a native value of 7 gives ICON_PRIVEVO_PAUSE_BY_USER, so the
     * result is true. The native icon getter is called up to twice.
     */
    public static boolean isPremiumPaused() {
        return !UserAccount.isPremium() && (
                getSubscriptionIconType() == SubscriptionIconType.ICON_PRIVEVO_PAUSE_BY_USER ||
                        getSubscriptionIconType() == SubscriptionIconType.ICON_PRIVEVO_PAUSE_ERROR);
    }

    public static native boolean isSubscriptionPaused();

    public native static void login(LoginListener cbObj);

    /**
     * Constants are looked up by ordinal in getSubscriptionIconType, so their order is the native
     * numbering and reordering them changes which icon each native value maps to.
     */
    public enum SubscriptionIconType {
        ICON_PRIVEVO_FREE,
        ICON_PRIVEVO_BASIC,
        ICON_PRIVEVO_PLUS,
        ICON_PRIVEVO_PREMIUM_START,
        ICON_PRIVEVO_PREMIUM,
        ICON_PRIVEVO_WELCOME,
        ICON_PRIVEVO_PAUSE_ERROR,
        ICON_PRIVEVO_PAUSE_BY_USER
    }

    /**
     * Delivered to LoginListener.onLoginCompleted together with a status code.
     */
    public enum LoginError {
        NONE,
        WRONG_PROTOCOL,
        WRONG_USERNAME_PASSWORD,
        ACCOUNT_LOCKED,
        ACCOUNT_NOT_ACTIVATED,
        TOO_MANY_DEVICES,
        UPGRADE_REQUIRED,
        NETWORK /**< Unable to communicate with account backend */
    }

    /**
     * Every callback interface here extends IndirectRunned and has a single method taking boxed
     * arguments.
     */
    public interface AccountListener extends IndirectRunned {
        public void onAccountNotification(Integer notificationType);
    }

    public interface LoginListener extends IndirectRunned {
        public void onLoginCompleted(LoginError errorID, Integer statusCode);
    }

    public interface OnRegistrationListener extends IndirectRunned {
        public void onRegistrationCompleted(Integer statusCode);
    }

    public interface OnEarlyAccessResetListener extends IndirectRunned {
        public void onEarlyAccessResetCompleted(Integer statusCode);
    }

    public interface OnTrialCheckCompletedListener extends IndirectRunned {
        public void onTrialAllowedCheckCompleted(Boolean trialPossible);
    }

    public interface OnVoucherCheckListener extends IndirectRunned {
        public void onVoucherCheckCompleted(Integer statusCode);
    }

    public interface OnCredentialsChangeListener extends IndirectRunned {
        public void onCredentialsChangeCompleted(Integer statusCode);
    }

    /**
     * Shared by externalLogin and getWebsiteToken, which both report through it.
     */
    public interface OnTokenAvailableListener extends IndirectRunned {
        public void onTokenAvailable(Integer statusCode, String token, Boolean isEmailVerified);
    }


}
