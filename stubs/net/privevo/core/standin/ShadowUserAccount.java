package net.privevo.core.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Locale;

import net.privevo.core.bridge.UserAccount;
import net.privevo.core.standin.LibPrivevo.Account;

/**
 * Stand-in for libprivevo's UserAccount natives (Robolectric shadow): the session of LibPrivevo
 * (anonymous at first) and the account server's register, login, token and credential calls.
 * Results come back through the listeners as the program's callers read them: 0 for success,
 * else the HTTP-like codes that UserAccount declares. No account is a subscriber (the stand-in
 * sells nothing) unless a test's own call makes it one.
 */
@Implements(value = UserAccount.class, isInAndroidSdk = false)
public class ShadowUserAccount {

    private static Account session() {
        return LibPrivevo.session();
    }

    /** Switches the session and tells the account listeners, as the core does after a login. */
    private static void switchTo(Account account) {
        int notification = UserAccount.NOTIFICATION_ACCOUNT_CHANGED;
        synchronized (LibPrivevo.class) {
            LibPrivevo.session = account;
            if (!account.anonymous && !account.firstLoginNotified) {
                account.firstLoginNotified = true;
                notification |= UserAccount.NOTIFICATION_FIRST_LOGIN;
            }
        }
        notifyAccount(notification);
    }

    static void notifyAccount(int notification) {
        for (UserAccount.AccountListener listener : LibPrivevo.listenersOf(UserAccount.AccountListener.class)) {
            LibPrivevo.deliver(listener, () -> listener.onAccountNotification(notification));
        }
    }

    private static void loginCompleted(UserAccount.LoginListener listener, UserAccount.LoginError error, int statusCode) {
        LibPrivevo.deliver(listener, () -> listener.onLoginCompleted(error, statusCode));
    }

    private static boolean isEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    @Implementation
    protected static long setAccountNotifListener(UserAccount.AccountListener listener) {
        return LibPrivevo.addListener(UserAccount.AccountListener.class, listener);
    }

    @Implementation
    protected static void removeAccountNotifListener(long id) {
        LibPrivevo.removeListener(id);
    }

    @Implementation
    protected static int getId() {
        return session().id;
    }

    @Implementation
    protected static String getUsername() {
        return session().email;
    }

    @Implementation
    protected static String getNickname() {
        return session().nickname;
    }

    @Implementation
    protected static String getToken() {
        return session().token;
    }

    @Implementation
    protected static boolean hasToken() {
        synchronized (LibPrivevo.class) {
            return LibPrivevo.session != null && LibPrivevo.session.token != null;
        }
    }

    @Implementation
    protected static boolean isAnonymous() {
        return session().anonymous;
    }

    @Implementation
    protected static boolean isEmailConfirmed() {
        return session().emailConfirmed;
    }

    /** A registered account may start the one trial; the stand-in records none taken. */
    @Implementation
    protected static boolean isTrialAllowed() {
        return !session().anonymous;
    }

    @Implementation
    protected static void checkIfTrialIsAllowed(UserAccount.OnTrialCheckCompletedListener listener) {
        boolean allowed = isTrialAllowed();
        LibPrivevo.deliver(listener, () -> listener.onTrialAllowedCheckCompleted(allowed));
    }

    @Implementation
    protected static boolean isSubscriber() {
        return session().subscriber;
    }

    @Implementation
    protected static boolean isPremium() {
        return session().subscriber;
    }

    /** A subscriber's subscription holds professional books and audiobooks. */
    @Implementation
    protected static boolean canReadProfessionalBooks() {
        return session().subscriber;
    }

    @Implementation
    protected static boolean hasAudiobooksSubscription() {
        return session().subscriber;
    }

    /** Paused is what the icon tells: ICON_PRIVEVO_PAUSE_ERROR or ICON_PRIVEVO_PAUSE_BY_USER. */
    @Implementation
    protected static boolean isSubscriptionPaused() {
        int icon = getCSubscriptionIconType();
        return icon == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_ERROR.ordinal()
                || icon == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_BY_USER.ordinal();
    }

    /** ICON_PRIVEVO_PAUSE_ERROR for a subscription paused by a failed payment, ICON_PRIVEVO_PREMIUM for a subscriber, else ICON_PRIVEVO_FREE. */
    @Implementation
    protected static int getCSubscriptionIconType() {
        return (session().pausedByPaymentError ? UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_ERROR
                : session().subscriber ? UserAccount.SubscriptionIconType.ICON_PRIVEVO_PREMIUM
                : UserAccount.SubscriptionIconType.ICON_PRIVEVO_FREE).ordinal();
    }

    /** The subscription's name; without one the program shows its trial wording for an empty status. */
    @Implementation
    protected static String getStatus() {
        return session().subscriber ? LibPrivevo.SUBSCRIPTION : "";
    }

    @Implementation
    protected static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /** Website domain; ".example" is reserved and never resolves. */
    @Implementation
    protected static String getDomain() {
        return "reader.example";
    }

    @Implementation
    protected static int getShelfSize() {
        return LibPrivevo.SHELF_SIZE;
    }

    @Implementation
    protected static String getBookLanguage() {
        return session().bookLanguage;
    }

    @Implementation
    protected static void setPreferredBookLanguage(String bookLanguage) {
        synchronized (LibPrivevo.class) {
            LibPrivevo.preferredBookLanguage = bookLanguage;
            if (LibPrivevo.session != null && LibPrivevo.session.anonymous) {
                LibPrivevo.session.bookLanguage = bookLanguage;
            }
        }
    }

    @Implementation
    protected static String getInvitationCode() {
        Account account = session();
        return account.anonymous ? null : LibPrivevo.hex("SHA-1", "invite" + account.id).substring(0, 8).toUpperCase(Locale.ROOT);
    }

    @Implementation
    protected static String getIdCrypted() {
        return LibPrivevo.hex("SHA-1", "user" + session().id);
    }

    @Implementation
    protected static String getIdHashed() {
        return LibPrivevo.hex("SHA-256", "user" + session().id);
    }

    /** Offline reading stays allowed for the offline limit after the last contact with the server. */
    @Implementation
    protected static long getOfflineExpireRemainingSec() {
        synchronized (LibPrivevo.class) {
            return Math.max(0, LibPrivevo.lastContactUnixTime + LibPrivevo.OFFLINE_LIMIT_SEC - LibPrivevo.now());
        }
    }

    @Implementation
    protected static void readingStarted() {
        if (LibPrivevo.canSend()) {
            LibPrivevo.contact();
        }
    }

    /** Renews the session with the server; nothing to report. */
    @Implementation
    protected static void login() {
        if (LibPrivevo.canSend()) {
            LibPrivevo.contact();
        }
    }

    @Implementation
    protected static void login(String email, String password, UserAccount.LoginListener listener) {
        if (!LibPrivevo.canSend()) {
            loginCompleted(listener, UserAccount.LoginError.NETWORK, LibPrivevo.NETWORK_ERROR);
            return;
        }
        Account account;
        synchronized (LibPrivevo.class) {
            account = email == null ? null : LibPrivevo.accounts.get(email.trim().toLowerCase(Locale.ROOT));
        }
        if (email == null || email.trim().isEmpty()) {
            loginCompleted(listener, UserAccount.LoginError.WRONG_USERNAME_PASSWORD, UserAccount.BAD_REQUEST);
        } else if (account == null || !password.equals(account.password)) {
            loginCompleted(listener, UserAccount.LoginError.WRONG_USERNAME_PASSWORD, UserAccount.WRONG_PASSWORD);
        } else {
            LibPrivevo.contact();
            switchTo(account);
            loginCompleted(listener, UserAccount.LoginError.NONE, 0);
        }
    }

    /** Logs in with an account token or with a one-time website token. */
    @Implementation
    protected static void tokenLogin(String token, UserAccount.LoginListener listener) {
        if (!LibPrivevo.canSend()) {
            loginCompleted(listener, UserAccount.LoginError.NETWORK, LibPrivevo.NETWORK_ERROR);
            return;
        }
        Account found = null;
        synchronized (LibPrivevo.class) {
            found = LibPrivevo.websiteTokens.remove(token);
            for (Account account : LibPrivevo.accounts.values()) {
                if (found == null && token.equals(account.token)) {
                    found = account;
                }
            }
        }
        if (found == null) {
            loginCompleted(listener, UserAccount.LoginError.WRONG_USERNAME_PASSWORD, UserAccount.WRONG_PASSWORD);
        } else {
            LibPrivevo.contact();
            switchTo(found);
            loginCompleted(listener, UserAccount.LoginError.NONE, 0);
        }
    }

    /** Back to a fresh anonymous account; the logged-out account keeps its state on the server. */
    @Implementation
    protected static void logout(UserAccount.LoginListener listener) {
        switchTo(LibPrivevo.newAccount());
        loginCompleted(listener, UserAccount.LoginError.NONE, 0);
    }

    /**
     * The program passes (e-mail, nickname "", password, newsletter, "", listener). Registering
     * turns the anonymous session into the new account, so its shelf stays.
     */
    @Implementation
    protected static void register(String email, String nickname, String password, boolean subscribeToNewsletter, String invitationCode, UserAccount.OnRegistrationListener listener) {
        int status;
        Account account = null;
        if (!LibPrivevo.canSend()) {
            status = LibPrivevo.NETWORK_ERROR;
        } else if (!isEmail(email == null ? null : email.trim())) {
            status = UserAccount.INVALID_EMAIL;
        } else if (password == null || password.isEmpty()) {
            status = UserAccount.BAD_REQUEST;
        } else {
            String key = email.trim().toLowerCase(Locale.ROOT);
            synchronized (LibPrivevo.class) {
                if (LibPrivevo.accounts.containsKey(key)) {
                    status = UserAccount.USER_EXISTS;
                } else {
                    account = session().anonymous ? session() : LibPrivevo.newAccount();
                    account.anonymous = false;
                    account.email = key;
                    account.password = password;
                    account.nickname = nickname == null || nickname.isEmpty() ? null : nickname;
                    account.token = LibPrivevo.newToken();
                    LibPrivevo.accounts.put(key, account);
                    status = 0;
                }
            }
        }
        if (account != null) {
            LibPrivevo.contact();
            switchTo(account);
        }
        int result = status;
        LibPrivevo.deliver(listener, () -> listener.onRegistrationCompleted(result));
    }

    /**
     * The program passes (nickname, e-mail, password, book language, listener), each null when it
     * stays as it is.
     */
    @Implementation
    protected static void changeCredentials(String nickname, String email, String password, String bookLanguage, UserAccount.OnCredentialsChangeListener listener) {
        int status = 0;
        boolean languageChanged = false;
        if (!LibPrivevo.canSend()) {
            status = LibPrivevo.NETWORK_ERROR;
        } else if (email != null && !isEmail(email.trim())) {
            status = UserAccount.INVALID_EMAIL;
        } else {
            synchronized (LibPrivevo.class) {
                Account account = session();
                if (nickname != null) {
                    account.nickname = nickname;
                }
                if (email != null) {
                    LibPrivevo.accounts.remove(account.email);
                    account.email = email.trim().toLowerCase(Locale.ROOT);
                    account.emailConfirmed = false;
                    LibPrivevo.accounts.put(account.email, account);
                }
                if (password != null) {
                    account.password = password;
                }
                if (bookLanguage != null && !bookLanguage.equals(account.bookLanguage)) {
                    account.bookLanguage = bookLanguage;
                    languageChanged = true;
                }
            }
        }
        int result = status;
        LibPrivevo.deliver(listener, () -> listener.onCredentialsChangeCompleted(result));
        if (languageChanged) {
            notifyAccount(UserAccount.NOTIFICATION_BOOK_LANGUAGE_CHANGED);
        }
    }

    /** A one-time token that logs the website (or tokenLogin) in as this account. */
    @Implementation
    protected static void getWebsiteToken(UserAccount.OnTokenAvailableListener listener) {
        int status;
        String token = "";
        Account account = session();
        if (!LibPrivevo.canSend()) {
            status = LibPrivevo.NETWORK_ERROR;
        } else if (account.anonymous) {
            status = UserAccount.WRONG_PASSWORD;
        } else {
            token = LibPrivevo.newToken();
            synchronized (LibPrivevo.class) {
                LibPrivevo.websiteTokens.put(token, account);
            }
            status = 0;
        }
        int result = status;
        String websiteToken = token;
        boolean emailConfirmed = account.emailConfirmed;
        LibPrivevo.deliver(listener, () -> listener.onTokenAvailable(result, websiteToken, emailConfirmed));
    }
}
