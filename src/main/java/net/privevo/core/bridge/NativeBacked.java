package net.privevo.core.bridge;

/**
 * Base of the bridge classes whose state lives on the native side: the reference to the native
 * object and the owner (or free function) that releases it. The no-arg form leaves both at 0 for
 * the subclass's native init to fill in.
 */
public class NativeBacked {

	protected long mNativeRef;
	protected long mNativeOwner;

	public NativeBacked() {
	}

	public NativeBacked(long nativeRef, long nativeOwner) {
		mNativeRef = nativeRef;
		mNativeOwner = nativeOwner;
	}
}
