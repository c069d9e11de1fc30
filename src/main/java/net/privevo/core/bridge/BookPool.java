package net.privevo.core.bridge;

/**
 * Static lookup into the native book cache by book ID.
 */
public class BookPool {

	/*
	 * Returns a cached Book by its BookID
	 */
	public static native Book getCached(String id);
}
