package net.privevo.core.bridge;

// marker interface checked by the bridge at runtime to tell
// whether a listener wants to be run indirectly
public interface IndirectRunned {
	
	/**
	 * The bridge is going to call this method to run
	 * the given runnable task, probably on the thread
	 * you like.
	 */
	void indirectRun(Runnable runnable);
}
