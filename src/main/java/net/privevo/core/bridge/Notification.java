/*
 * Subscribes an EventListener to a named native event. Construction registers nothing. start adds
 * the native subscription only while no handle is stored and keeps the handle, and stop removes it
 * and resets the handle to 0. Both return this, which allows chaining such as new Notification(id,
 * l).start(). Finalization passes the stored handle, which may be 0, to notificationRemove.
 */
package net.privevo.core.bridge;

public class Notification {
	
	public static interface EventListener extends IndirectRunned {
		/**
		 * @param event name
		 */
		void onEvent(String event);
	}

	private long mNotifRef;
	private EventListener mListener;
	private String mString;

	public Notification(String event, EventListener listener) {
		mString = event;
		mListener = listener;
	}

	@Override
	protected void finalize() throws Throwable {
		notificationRemove(mNotifRef, mString);
		super.finalize();
	}

	public Notification start() {
		if (mNotifRef != 0)
			return this;
		mNotifRef = notificationAdd(mString, mListener);
		return this;
	}

	public Notification stop() {
		if (mNotifRef == 0)
			return this;
		notificationRemove(mNotifRef, mString);
		mNotifRef = 0;
		return this;
	}

	private native long notificationAdd(String string, EventListener l);

	private native void notificationRemove(long notifRef, String string);

}
