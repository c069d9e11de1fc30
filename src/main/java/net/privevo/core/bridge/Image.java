/*
 * A static native image cache and downloader keyed by type, descriptor and pixel size. get reports
 * bytes or an error through ImageListener, preload fetches without a listener, and isCached checks
 * the cache.
 */
package net.privevo.core.bridge;

public class Image {
	/**
	 * The three priorities are spaced 1, 16 and 32, and they are the only values get documents.
	 */
	public static final int PRIORITY_LOW = 1;
	public static final int PRIORITY_NORMAL = 16;
	public static final int PRIORITY_HIGH = 32;

	public static native boolean isCached(int type, String descriptor, int width, int height);
	/**
	 * Download image
	 * @param priority one of PRIORITY_LOW, PRIORITY_NORMAL, PRIORITY_HIGH
	 */
	public static native void get(int type, String descriptor, int width, int height, int priority, ImageListener listener);

	public static native void preload(int type, String descriptor, int width, int height);

	public interface ImageListener {
		void onImageCompleted(byte[] imageBytes, String bookId);
		void onImageError();
	}
	
}
