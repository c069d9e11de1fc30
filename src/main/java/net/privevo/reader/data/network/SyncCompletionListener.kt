/*
 * Ends a sync whatever the success flag: it publishes the core's last sync date and clears the
 * webservice's in-progress flag.
 */
package net.privevo.reader.data.network

import net.privevo.core.bridge.Core

internal class SyncCompletionListener(
    private val webservice: CorelibWebservice
) : Core.CompletionListener {
    override fun indirectRun(runnable: Runnable?) {
        // Runs the callback at once on the calling thread and skips a null runnable.
        runnable?.run()
    }

    override fun onCompleted(success: Boolean?) {
        webservice.lastSyncDate.postValue(Core.getLastSyncDate())
        webservice.isSyncInProgress.postValue(false)
    }
}
