/*
 * Relays authentication events to every attached AuthCallback. Listeners sit in a copy-on-write
 * set, so one can be attached while a broadcast is running.
 */
package app.broadcast

import app.player.PlaybackError2
import auth.AuthCredential
import app.auth.AuthCallback
import app.auth.AuthObserver
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Broadcasts authentication callbacks to all registered listeners
 */
internal class ListenerBroadcaster : AuthObserver {
    /**
     * A listener already in the set is not added a second time. Each loop reads a snapshot, so a
     * listener attached mid-loop misses the current event.
     */
    private val listeners = CopyOnWriteArraySet<AuthCallback>()
    override fun onError(error: PlaybackError2) {
        for (listener in listeners) {
            listener.onError(error)
        }
    }

    override fun onCredential(credential: AuthCredential?) {
        for (listener in listeners) {
            listener.onCredential(credential)
        }
    }

    override fun onListenerAttached(listener: AuthCallback) {
        listeners.add(listener)
    }

    /**
     * Refreshes go to onCredentialRefresh, not onCredential, so listeners can tell the two apart.
     */
    override fun onCredentialRefreshed(credential: AuthCredential) {
        for (listener in listeners) {
            listener.onCredentialRefresh(credential)
        }
    }
}
