/*
 * Schedules one network-bound background worker that dispatches progress sync data: at
 * construction, when progress is offered, and when the dispatch client reports refreshed
 * credentials. Every trigger goes through scheduleDispatching, which does nothing while
 * dispatching is disabled. Otherwise it enqueues unique work under a fixed name, so repeated
 * triggers collapse into one pending worker.
 */
package progresssync.dispatch

import app.dispatch.DispatchClient
import app.dispatch.DispatchListener
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit
import logging.logDebug
import logging.logInfo
import logging.logVerbose
import no.rensavo.sdk.android.progresssync.dispatcher.data.worker.ProgressSyncDispatchWorker

class ProgressSyncDispatcher(
    private val context: Context,
    dispatcherClient: DispatchClient,
    private var dispatchingEnabled: Boolean
) {

    private val dispatchListener = object : DispatchListener {
        override fun onCredentialRefresh() {
            logVerbose { "Re-scheduling progress sync dispatching on credentials update" }
            scheduleDispatching()
        }
    }

    /**
     * Scheduling comes before listener registration, so a worker is queued even if no credential
     * refresh ever arrives.
     */
    init {
        this.scheduleDispatching()
        dispatcherClient.setDispatchListener(dispatchListener)
    }

    fun onProgressOffered() {
        logInfo { "Scheduling offered progress dispatching" }
        this.scheduleDispatching()
    }

    private fun scheduleDispatching() {
        if (!this.dispatchingEnabled) {
            logDebug { "The progress sync dispatching is disabled for now, skipping" }
            return
        }
        logDebug {
            "Trying to schedule progress sync dispatching worker if not scheduled yet"
        }
        // The worker only starts while a network connection is available.
        val requestConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // Linear backoff makes retried runs wait 30 s, then 60 s, then 90 s, growing by 30 s each
        // attempt.
        val oneTimeWorkRequest = OneTimeWorkRequest
            .Builder(ProgressSyncDispatchWorker::class.java)
            .setConstraints(requestConstraints)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                30,
                TimeUnit.SECONDS
            )
            .build()
        // KEEP leaves an already scheduled dispatch worker in place
        WorkManager.getInstance(context).enqueueUniqueWork("progress-sync-dispatch-f314dd6a-c403-4d26-8838-c293b3e8d06b",
            ExistingWorkPolicy.KEEP, oneTimeWorkRequest)
    }

    companion object

}
