/*
 * Static native access to bookmarks and last reading positions, per Book.
 * addLastReadingPositionListener returns an ID, and that ID must be kept and passed to
 * removeLastReadingPositionListener to unregister.
 */
package net.privevo.core.bridge;

public class BookmarkPool {

	public static native void refresh();

	public static native void requestBookmarks(Book book);

	public static native BookPosition getBookmarkAtIndex(Book book, int index);

	public static native int numberOfBookmarks(Book book);

	public static native BookPosition lastReadingPosition(Book book);

	public static native long addLastReadingPositionListener(LastReadingPositionListener l);

	public static native void removeLastReadingPositionListener(long listenerID);

	public static native String bookmarksDescriptor(Book book);

	public interface LastReadingPositionListener {
		public void onLastReadingPositionCompleted();
	}
}
