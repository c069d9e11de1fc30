/*
 * A single static native call that starts a journal sync.
 */
package net.privevo.core.bridge;

public class JournalManager {
	public static native void sync();
}
