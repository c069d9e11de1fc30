/*
 * Keeps progress listeners in a copy-on-write set: duplicates are dropped, and iteration tolerates
 * concurrent additions.
 */
package app.listeners

import progress4.ProgressListener
import java.util.concurrent.CopyOnWriteArraySet

class ListenerRegistry {
    private val listeners = CopyOnWriteArraySet<ProgressListener>()

    fun addListener(listener: ProgressListener) {
        listeners.add(listener)
    }

    fun getListeners(): Collection<ProgressListener> = listeners
}
