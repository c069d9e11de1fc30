/*
 * Static native calls for the borrowed-books shelf: borrowing and returning, membership checks by
 * Book or by ID, reordering, trimming, and indexed reads alongside size().
 */
package net.privevo.core.bridge;

public class Borrow {

	public static native void borrow(Book book);

	public static native void unborrow(Book book);

	public static native boolean isBorrowed(Book book);

	public static native boolean isBorrowed(String bookID);

	public static native boolean downloadInProgress();

	public static native void moveToFront(Book book);
	
	public static native int removeProfessionalBooks();

	public static native int removeBooksOverShelfLimit(int limit, int objectsToKeep);

	public static native Book getBook(int index);

	public static native int size();

	public static native String getDescriptor();
}
