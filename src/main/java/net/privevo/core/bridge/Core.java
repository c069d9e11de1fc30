/*
 * The static entry point to the native core library. The static initializer loads the shared
 * library, so it is present before any Core native method runs. Setters supply device details,
 * storage, listeners and sync options, while init and start bring the core up. syncPush and
 * syncPushPull come in two forms: fire-and-forget, or with a CompletionListener. The
 * piggy-prefixed methods pass user actions to native code.
 */
package net.privevo.core.bridge;

import java.util.Date;

public class Core {

	static {
			// If loading fails, UnsatisfiedLinkError is thrown during class initialisation, and
			// Core cannot be used afterwards.
			System.loadLibrary("privevo");
	}

	public static native void init(String applicationPath, int deviceScreenMaxSize);

	public static native void start(boolean obfuscatorUsed);

	public static native void start(boolean obfuscatorUsed, boolean obfuscatorPatched);

	public static native void syncPush();

	public static native void syncPushPull();


	/**
	 * Sync and report the result to the listener.
	 */
	public static native void syncPush(CompletionListener listener);


	/**
	 * Sync in both directions and report the result to the listener.
	 */
	public static native void syncPushPull(CompletionListener listener);

	public static native boolean getObfValid();

	public static native boolean getObfPatched();

	public static native String getVersion();

	public static native String getVendor();

	public static native String getModel();

	public static native boolean isDeveloperBuild();
	
	public static native void piggyInvitation(String type, String id);

	public static native boolean isArmV5te();

	public static native String getOS();

	public static native String getMux();

	public static native String getUdid();

	public static native void setAppVersion(String appVersion);

	public static native void setVendor(String vendor);

	public static native void setModel(String model);

	public static native void setOS(String os);

	public static native void setDeviceHint(String deviceHint);

	/**
	 * @param file path. Hint: Do == absolute. Don't != relative.
	 */
	public static native void setStorageDir(String cacheDir);

	public static native void setUdid(String udid);

	public static native void setOfflineMode(boolean offlineMode);

	public static native void setNetworkListener(CorelibNetworkListener errorListener);

	public static native void setErrorListener(CorelibErrorListener errorListener);
	
	public static native void setOutOfDiskSpaceListener(CorelibOutOfDiskSpaceListener outOfDiskSpaceListener);

	public static native void setSyncPrivateLists(boolean syncPrivateLists);

	public static native void setDownloadLastReadingPositions(boolean download);

	public static native void setDownloadBookmarks(boolean download);

	public static native void setFetchCategoryTree(boolean fetch);

	public static native boolean cacheHasBeenReset();

	public static native boolean isOfflineMode();

	public static native boolean isReachable();

	public static native void setDefaultLanguage(String language);
	
	public static native long getApproximatedServerTimeUTC();

	/**
	 * @return whether data can be sent to the internet.
	 */
	public static native boolean canSend();
	
	public static native void setCacheDir(String cacheDir);

	

	// crash handling
	static public native void triggerCrash();

	/**
	 * The value is in seconds; getLastSyncDate treats 0 as meaning no sync has happened.
	 */
	private static native long getLastSyncUnixTime();

	static public Date getLastSyncDate()
	{
		// Converts seconds into the milliseconds Date expects: 1,000,000,000 s becomes
		// 1,000,000,000,000 ms. A zero value returns null, so callers must handle null.
		long ut = getLastSyncUnixTime();
		if (0 == ut)
			return null;
		else
			return new Date(ut * 1000);
	}

	/**
	 * The separator is a newline or an HTML break. With debugged true and isHtml false, the result
	 * is three lines holding version, vendor and model; otherwise only the version is returned.
	 */
	public static String getInfoString(boolean debugged, boolean isHtml) {
		String s = "\n";
		if (isHtml)
			s = "<br/>";
		if (debugged)
			return "version: " + getVersion() + s + "vendor: " + getVendor() + s + "model: " + getModel();
		return "version: " + getVersion();
	}
	
	public static native void piggyReferrer(String intentDataAsString);

	public static native void piggyPositiveActionOnRecommendedBook(String bookId, String action);
	
	public static native void piggyFastFeedbackActionClicked(String bookId, String feedback);
	
	public static native void piggyBookInfoOpened(String bookId);

	public static native void piggySearchTriggered(String term);

	public static native void piggySearchClicked(String term, String bookID, int position);

	public static native void piggySimilarClicked(String term, String bookID, int position);

	public static native void piggyCitation(String bookID, String chapter, String citationText);

	/**
	 * Extends IndirectRunned, unlike the network and error listeners, which have no indirectRun
	 * hook.
	 */
	public static interface CorelibOutOfDiskSpaceListener	extends IndirectRunned {
		public void onCorelibOutOfDiskSpace();
	}

	public static interface CorelibNetworkListener {
		public void onCorelibNetwork(String error);
	}

	public static interface CorelibErrorListener {
		public void onCorelibError(String error);
	}

	/**
	 * The callback type for the listener forms of syncPush and syncPushPull; success arrives as a
	 * boxed Boolean.
	 */
	public static interface CompletionListener extends IndirectRunned {
		public void onCompleted(Boolean success);
	}

	public static interface NotificationListener {
		public void onNotification(String message);
	}
}
