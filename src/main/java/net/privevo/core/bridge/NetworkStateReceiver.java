/*
 * Subscribes a NetworkStateListener to native reachability changes at construction and keeps the
 * native handle in mNotifRef, where 0 means unsubscribed. start registers again only when
 * mNotifRef is 0, stop unregisters and resets it, and finalization removes whatever handle is
 * stored.
 */
package net.privevo.core.bridge;

public class NetworkStateReceiver {

	private long mNotifRef;
	private NetworkStateListener mListener;
	
	public NetworkStateReceiver(NetworkStateListener l) {
		mNotifRef = setListener(l);
		mListener = l;
	}
	
	@Override
	protected void finalize() throws Throwable {
		removeListener(mNotifRef);
		super.finalize();
	}
	
	private native long setListener(NetworkStateListener l);
	private native void removeListener(long notifRef);
	
	public void start() {
		if (mNotifRef != 0)
			return;
		mNotifRef = setListener(mListener);
	}
	
	public void stop() {
		removeListener(mNotifRef);
		mNotifRef = 0;
	}
	
	public static interface NetworkStateListener extends IndirectRunned {
		void onNetworkStateChanged(boolean reachable);
	}
}
