package app.sync3

import app.progress8.ProgressSyncPlayerBroker

/**
 * Callback that receives a progress sync player broker.
 */
fun interface ProgressObserver {
    /**
     * Declared as a fun interface, so a lambda can serve as the observer.
     */
    fun onProgress(broker: ProgressSyncPlayerBroker)
}
