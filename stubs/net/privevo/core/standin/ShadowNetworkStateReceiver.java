package net.privevo.core.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import net.privevo.core.bridge.NetworkStateReceiver;

/**
 * Stand-in for libprivevo's NetworkStateReceiver natives (Robolectric shadow): the listeners hear
 * whether the server can be reached each time offline mode changes.
 */
@Implements(value = NetworkStateReceiver.class, isInAndroidSdk = false)
public class ShadowNetworkStateReceiver {

    @Implementation
    protected long setListener(NetworkStateReceiver.NetworkStateListener listener) {
        return LibPrivevo.addListener(NetworkStateReceiver.NetworkStateListener.class, listener);
    }

    @Implementation
    protected void removeListener(long notifRef) {
        LibPrivevo.removeListener(notifRef);
    }
}
