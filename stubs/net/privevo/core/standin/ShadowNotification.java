package net.privevo.core.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import net.privevo.core.bridge.Notification;

/**
 * Stand-in for libprivevo's Notification natives (Robolectric shadow): subscriptions to the named
 * events that LibPrivevo raises.
 */
@Implements(value = Notification.class, isInAndroidSdk = false)
public class ShadowNotification {

    @Implementation
    protected long notificationAdd(String name, Notification.EventListener listener) {
        return LibPrivevo.addListener(LibPrivevo.EventSubscription.class, new LibPrivevo.EventSubscription(name, listener));
    }

    @Implementation
    protected void notificationRemove(long notifRef, String name) {
        LibPrivevo.removeListener(notifRef);
    }
}
