package net.privevo.core.standin;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.IndirectRunned;
import net.privevo.core.bridge.Notification;

/**
 * Stand-in for the native core libprivevo (no .so exists): the state that the Robolectric shadows
 * of net.privevo.core.bridge read and write. It plays both the device side (settings, session,
 * cached books) and the account server behind the mux host, in memory: it opens no connection.
 * Accounts, shelves, bookmarks and reading positions live here for the life of the process.
 */
public final class LibPrivevo {

    /** Listener callbacks: through indirectRun when the listener asks for it, else on the main looper. */
    static void deliver(Object listener, Runnable callback) {
        if (listener == null) {
            return;
        }
        if (listener instanceof IndirectRunned) {
            ((IndirectRunned) listener).indirectRun(callback);
        } else {
            post(callback);
        }
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** One account on the stand-in server, with the state the core keeps for it. */
    static final class Account {
        int id;
        String email;
        String password;
        String nickname;
        String token;
        String bookLanguage;
        boolean anonymous = true;
        boolean emailConfirmed;
        boolean firstLoginNotified;
        boolean subscriber;
        boolean pausedByPaymentError;
        final List<String> shelf = new ArrayList<>();
        final Map<String, List<Long>> bookmarks = new HashMap<>();
        final Map<String, Long> lastReadingPositions = new HashMap<>();
    }

    /** A book the core has fetched; its text is a made-up run of words per chapter. */
    static final class BookData {
        String id;
        String title;
        String authors;
        String language;
        String publisher;
        int year;
        String publicUrl;
        boolean professional;
        int coverColor;
        Book wrapper;
        int[] chapterWords;
        String restriction;
        float downloadProgress;
        boolean markedAsRead;
        boolean markedAsUninteresting;
        final Map<Long, Book.BookChangedListener> changedListeners = new LinkedHashMap<>();
        final Map<Long, Book.BookDownloadListener> downloadListeners = new LinkedHashMap<>();
    }

    /** A Notification.EventListener registered for one event name. */
    static final class EventSubscription {
        final String name;
        final Notification.EventListener listener;

        EventSubscription(String name, Notification.EventListener listener) {
            this.name = name;
            this.listener = listener;
        }
    }

    static final String CATALOGUE = "/net/privevo/standin/backend/data.json";
    static final int SHELF_SIZE = 5;
    static final int NETWORK_ERROR = 503;
    static final int NOT_FOUND = 404;
    /** Seconds the core may stay away from the server before offline reading expires. */
    static final long OFFLINE_LIMIT_SEC = 30L * 24 * 3600;
    /** The subscription that a test's subscriber holds: e-books, professional books among them, and audiobooks. */
    static final String SUBSCRIPTION = "Premium";

    static final Map<String, String> settings = new HashMap<>();
    static boolean started;
    static boolean offlineMode;
    static long lastSyncUnixTime;
    static long lastContactUnixTime;
    static String preferredBookLanguage;

    static final Map<String, Account> accounts = new HashMap<>();
    static final Map<String, Account> websiteTokens = new HashMap<>();
    static Account session;
    static int nextUserId = 1000;

    static final Map<String, BookData> books = new LinkedHashMap<>();
    static final List<BookData> bookRefs = new ArrayList<>();

    /** Each listener with the kind it was registered as: the core tells it only of that kind's events. */
    static final Map<Long, Map.Entry<Class<?>, Object>> listeners = new LinkedHashMap<>();
    static long nextHandle = 1;

    private LibPrivevo() {
    }

    static synchronized void reset() {
        settings.clear();
        started = false;
        offlineMode = false;
        lastSyncUnixTime = 0;
        lastContactUnixTime = 0;
        preferredBookLanguage = null;
        accounts.clear();
        websiteTokens.clear();
        session = null;
        nextUserId = 1000;
        books.clear();
        bookRefs.clear();
        listeners.clear();
        nextHandle = 1;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static synchronized long addListener(Class<?> kind, Object listener) {
        long handle = nextHandle++;
        listeners.put(handle, Map.entry(kind, listener));
        return handle;
    }

    static synchronized void removeListener(long handle) {
        listeners.remove(handle);
    }

    static synchronized <T> List<T> listenersOf(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Map.Entry<Class<?>, Object> listener : listeners.values()) {
            if (listener.getKey() == type) {
                found.add(type.cast(listener.getValue()));
            }
        }
        return found;
    }

    static void notifyEvent(String name) {
        for (EventSubscription subscription : listenersOf(EventSubscription.class)) {
            if (subscription.name.equals(name)) {
                deliver(subscription.listener, () -> subscription.listener.onEvent(name));
            }
        }
    }

    /** The server can be reached once Core has started and while offline mode is off. */
    static synchronized boolean canSend() {
        return started && !offlineMode;
    }

    static synchronized void contact() {
        lastContactUnixTime = now();
    }

    /** The device starts on an anonymous account until someone logs in or registers. */
    static synchronized Account session() {
        if (session == null) {
            session = newAccount();
        }
        return session;
    }

    /**
     * Makes the session account a subscriber (SUBSCRIPTION: e-books, professional books and audiobooks). The stand-in
     * sells nothing: only a test's own call sets it, never the program, the start or a server.
     */
    public static synchronized void subscribeSessionForTest() {
        session().subscriber = true;
    }

    /** Pauses the session account's subscription for a failed payment. Only a test's own call pauses one. */
    public static synchronized void pauseSessionByPaymentErrorForTest() {
        session().pausedByPaymentError = true;
    }

    /**
     * Tells the account listeners a notification (UserAccount.NOTIFICATION_*), as the core does when the account
     * server reports one. Only a test's own call sends one.
     */
    public static void notifyAccountForTest(int notification) {
        ShadowUserAccount.notifyAccount(notification);
    }

    /**
     * The account server's answer to the other servers (GraphQL, partner audio) for a token: the account's id, e-mail,
     * nickname (empty where none is set), subscription, shelf size, offline limit in days, book language and country;
     * null for an unknown or empty token.
     */
    public static synchronized Map<String, Object> accountOf(String token) {
        Account account = token == null || token.isEmpty() ? null : byToken(token);
        if (account == null) {
            return null;
        }
        Map<String, Object> info = new HashMap<>();
        info.put("userId", account.id);
        info.put("userName", account.email);
        info.put("nickName", account.nickname == null ? "" : account.nickname);
        info.put("subscriptionName", account.subscriber ? SUBSCRIPTION : null);
        info.put("shelfSpace", SHELF_SIZE);
        info.put("offlineLimit", OFFLINE_LIMIT_SEC / (24 * 3600.0));
        info.put("bookLanguage", account.bookLanguage);
        info.put("countryCode", Locale.getDefault().getCountry());
        return info;
    }

    /** Deletes the account of the token from the account server: its e-mail no longer logs in. */
    public static synchronized void deleteAccountOf(String token) {
        Account account = byToken(token);
        if (account != null) {
            accounts.remove(account.email);
        }
    }

    static synchronized Account byToken(String token) {
        for (Account account : accounts.values()) {
            if (account.token != null && account.token.equals(token)) {
                return account;
            }
        }
        return null;
    }

    static synchronized Account newAccount() {
        Account account = new Account();
        account.id = nextUserId++;
        account.bookLanguage = preferredBookLanguage != null ? preferredBookLanguage : "en";
        return account;
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String hex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized BookData book(String id) {
        return id == null ? null : books.get(id);
    }

    /**
     * The catalogue the stand-in server knows: the GraphQL backend stand-in's data set, so both
     * servers describe the same books.
     */
    private static JSONObject catalogue() {
        try (InputStream in = LibPrivevo.class.getResourceAsStream(CATALOGUE)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in catalogue " + CATALOGUE, e);
        }
    }

    /** The languages of the catalogue's books, in the order they first come. */
    static synchronized List<String> bookLanguages() {
        List<String> languages = new ArrayList<>();
        JSONArray entries = catalogue().optJSONArray("books");
        for (int i = 0; i < entries.length(); i++) {
            JSONArray bookLanguages = entries.optJSONObject(i).optJSONArray("language");
            for (int j = 0; bookLanguages != null && j < bookLanguages.length(); j++) {
                if (!languages.contains(bookLanguages.optString(j))) {
                    languages.add(bookLanguages.optString(j));
                }
            }
        }
        return languages;
    }

    private static JSONObject find(JSONArray array, String id) {
        for (int i = 0; i < array.length(); i++) {
            if (id.equals(array.optJSONObject(i).optString("id"))) {
                return array.optJSONObject(i);
            }
        }
        return null;
    }

    /** Fetches a book from the stand-in server; null when the catalogue has no such book. */
    static synchronized BookData fetchBook(String id) {
        BookData data = books.get(id);
        if (data != null) {
            return data;
        }
        JSONObject catalogue = catalogue();
        JSONObject entry = find(catalogue.optJSONArray("books"), id);
        if (entry == null) {
            return null;
        }
        data = new BookData();
        data.id = id;
        data.title = entry.optString("title");
        List<String> authors = new ArrayList<>();
        JSONArray authorIds = entry.optJSONArray("authors");
        for (int i = 0; authorIds != null && i < authorIds.length(); i++) {
            JSONObject author = find(catalogue.optJSONArray("authors"), authorIds.optString(i));
            if (author != null) {
                authors.add((author.optString("firstName") + " " + author.optString("lastName")).trim());
            }
        }
        data.authors = String.join(", ", authors);
        JSONArray languages = entry.optJSONArray("language");
        data.language = languages != null && languages.length() > 0 ? languages.optString(0) : null;
        data.publisher = entry.isNull("imprint") ? null : entry.optString("imprint");
        data.year = entry.optInt("publishingYear");
        // The book's name on the site, which the program puts after "<web URL>/books/": the public link's last part.
        String publicUrl = entry.optString("publicUrl");
        data.publicUrl = entry.isNull("publicUrl") ? null : publicUrl.substring(publicUrl.lastIndexOf('/') + 1);
        data.professional = entry.optBoolean("isProfessional");
        String cover = entry.optString("cover");
        data.coverColor = cover.matches("#[0-9A-Fa-f]{6}") ? 0xff000000 | Integer.parseInt(cover.substring(1), 16) : 0xff808080;
        // The text is made up: the book's word count (an audiobook has none) split into chapters.
        int words = Math.max(1, entry.optInt("totalWordCount", 20000));
        data.chapterWords = new int[Math.max(1, Math.min(24, words / 8000))];
        for (int c = 0; c < data.chapterWords.length; c++) {
            data.chapterWords[c] = words / data.chapterWords.length + (c == 0 ? words % data.chapterWords.length : 0);
        }
        bookRefs.add(data);
        data.wrapper = new Book(bookRefs.size(), 0);
        books.put(id, data);
        return data;
    }

    static synchronized BookData bookAt(long ref) {
        return ref > 0 && ref <= bookRefs.size() ? bookRefs.get((int) ref - 1) : null;
    }
}
