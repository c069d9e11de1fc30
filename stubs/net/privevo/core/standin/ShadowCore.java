package net.privevo.core.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import net.privevo.core.bridge.BookmarkPool;
import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.NetworkStateReceiver;

/**
 * Stand-in for libprivevo's Core natives (Robolectric shadow): device settings, start, offline
 * mode and sync against the in-memory server of LibPrivevo. The static initializer's
 * System.loadLibrary("privevo") is replaced by nothing: there is no library to load.
 */
@Implements(value = Core.class, isInAndroidSdk = false)
public class ShadowCore {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Resetter
    public static void reset() {
        LibPrivevo.reset();
    }

    private static void set(String key, String value) {
        synchronized (LibPrivevo.class) {
            LibPrivevo.settings.put(key, value);
        }
    }

    private static String get(String key) {
        synchronized (LibPrivevo.class) {
            return LibPrivevo.settings.get(key);
        }
    }

    @Implementation
    protected static void setOS(String os) {
        set("os", os);
    }

    @Implementation
    protected static void setModel(String model) {
        set("model", model);
    }

    @Implementation
    protected static String getModel() {
        return get("model");
    }

    @Implementation
    protected static void setVendor(String vendor) {
        set("vendor", vendor);
    }

    @Implementation
    protected static String getVendor() {
        return get("vendor");
    }

    @Implementation
    protected static void setAppVersion(String appVersion) {
        set("appVersion", appVersion);
    }

    @Implementation
    protected static String getVersion() {
        return "stand-in " + get("appVersion");
    }

    @Implementation
    protected static void setStorageDir(String storageDir) {
        set("storageDir", storageDir);
    }

    @Implementation
    protected static void setCacheDir(String cacheDir) {
        set("cacheDir", cacheDir);
    }

    @Implementation
    protected static void setUdid(String udid) {
        set("udid", udid);
    }

    @Implementation
    protected static String getUdid() {
        return get("udid");
    }

    @Implementation
    protected static void setDeviceHint(String deviceHint) {
        set("deviceHint", deviceHint);
    }

    @Implementation
    protected static void setSyncPrivateLists(boolean syncPrivateLists) {
        set("syncPrivateLists", String.valueOf(syncPrivateLists));
    }

    @Implementation
    protected static void setFetchCategoryTree(boolean fetch) {
        set("fetchCategoryTree", String.valueOf(fetch));
    }

    @Implementation
    protected static void setDownloadLastReadingPositions(boolean download) {
        set("downloadLastReadingPositions", String.valueOf(download));
    }

    /** The program hands the mux host and port here; they are only reported back, never dialled. */
    @Implementation
    protected static void init(String mux, int port) {
        set("mux", mux + ":" + port);
    }

    @Implementation
    protected static String getMux() {
        return get("mux");
    }

    /** Starts the core in the saved offline mode; online, the session is checked with the server. */
    @Implementation
    protected static void start(boolean offlineMode) {
        synchronized (LibPrivevo.class) {
            LibPrivevo.started = true;
            LibPrivevo.offlineMode = offlineMode;
            LibPrivevo.session();
            if (!offlineMode) {
                LibPrivevo.contact();
            }
        }
    }

    @Implementation
    protected static boolean isDeveloperBuild() {
        return false;
    }

    @Implementation
    protected static void setOfflineMode(boolean offlineMode) {
        boolean changed;
        synchronized (LibPrivevo.class) {
            changed = LibPrivevo.offlineMode != offlineMode;
            LibPrivevo.offlineMode = offlineMode;
        }
        if (changed) {
            boolean reachable = LibPrivevo.canSend();
            for (NetworkStateReceiver.NetworkStateListener listener : LibPrivevo.listenersOf(NetworkStateReceiver.NetworkStateListener.class)) {
                LibPrivevo.deliver(listener, () -> listener.onNetworkStateChanged(reachable));
            }
        }
    }

    @Implementation
    protected static boolean isOfflineMode() {
        synchronized (LibPrivevo.class) {
            return LibPrivevo.offlineMode;
        }
    }

    @Implementation
    protected static boolean canSend() {
        return LibPrivevo.canSend();
    }

    @Implementation
    protected static long getApproximatedServerTimeUTC() {
        return LibPrivevo.now();
    }

    @Implementation
    protected static long getLastSyncUnixTime() {
        synchronized (LibPrivevo.class) {
            return LibPrivevo.lastSyncUnixTime;
        }
    }

    /** Pushes and pulls the account state; it fails while the server cannot be reached. */
    private static boolean sync() {
        if (!LibPrivevo.canSend()) {
            return false;
        }
        synchronized (LibPrivevo.class) {
            LibPrivevo.lastSyncUnixTime = LibPrivevo.now();
            LibPrivevo.contact();
        }
        for (BookmarkPool.LastReadingPositionListener listener : LibPrivevo.listenersOf(BookmarkPool.LastReadingPositionListener.class)) {
            LibPrivevo.deliver(listener, listener::onLastReadingPositionCompleted);
        }
        return true;
    }

    @Implementation
    protected static void syncPush() {
        sync();
    }

    @Implementation
    protected static void syncPushPull(Core.CompletionListener listener) {
        boolean success = sync();
        LibPrivevo.deliver(listener, () -> listener.onCompleted(success));
    }

    @Implementation
    protected static void triggerCrash() {
        throw new IllegalStateException("Crash triggered through Core.triggerCrash");
    }

    // Telemetry (piggy*): the stand-in server records nothing.
    @Implementation
    protected static void piggyReferrer(String intentDataAsString) {
    }

    @Implementation
    protected static void piggyPositiveActionOnRecommendedBook(String bookId, String action) {
    }

    @Implementation
    protected static void piggyFastFeedbackActionClicked(String bookId, String feedback) {
    }

    @Implementation
    protected static void piggyBookInfoOpened(String bookId) {
    }

    @Implementation
    protected static void piggySearchTriggered(String term) {
    }

    @Implementation
    protected static void piggySearchClicked(String term, String bookID, int position) {
    }

    @Implementation
    protected static void piggySimilarClicked(String term, String bookID, int position) {
    }

    @Implementation
    protected static void piggyCitation(String bookID, String chapter, String citationText) {
    }
}
