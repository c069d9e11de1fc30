package dispatch

import logging.Logger
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import reportclient.ReportClient
import reportclient.ReportListener
import no.rensavo.sdk.android.report.dispatcher.data.worker.ReportDispatcherWorker
import java.util.concurrent.TimeUnit

/**
 * Class that schedules background work for report dispatch upon creation and [offerDispatch] call.
 *
 * It registers a listener with [ReportClient.setListener] and, when notified, starts background work
 * for dispatching with [WorkManager] if dispatching is enabled.
 */
class ReportDispatchScheduler(
    private val context: Context,
    dispatchClient: ReportClient,
    private var dispatchingEnabled: Boolean
) {

    /**
     * Credential updates reported by the client trigger scheduling again.
     */
    private val dispatchListener = object: ReportListener {
        override fun onDispatchRequested() {
            Logger.warn(this, message = { "Re-scheduling report dispatching on credentials update" })
            scheduleDispatch()
        }
    }

    init {
        // One attempt is made at creation, before the listener is registered.
        scheduleDispatch()
        dispatchClient.setListener(dispatchListener)
    }

    /**
     * Offer start of background work for report dispatching
     */
    fun offerDispatch() {
        Logger.info(this, message = { "Scheduling offered report dispatching" })
        scheduleDispatch()
    }

    private fun scheduleDispatch() {
        // When disabled, every call returns here and nothing is enqueued.
        if (!dispatchingEnabled) {
            Logger.debug(this, message = { "The report dispatching is disabled for now, skipping" })
            return
        }
        Logger.debug(this, message = { "Trying to schedule report sync dispatching worker if not scheduled yet" })

        // The work runs only with a network connection. After a failure it retries with
        // exponential backoff starting at 90 seconds.
        val request = OneTimeWorkRequestBuilder<ReportDispatcherWorker>()
            .setConstraints(Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                WORK_BACKOFF_DELAY,
                WORK_BACKOFF_TIME_UNIT,
            )
            .build()

        // KEEP drops this request while work with the same name is pending or running. Repeated
        // offers therefore never queue duplicates.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(WORK_UNIQUE_ID, ExistingWorkPolicy.KEEP, request)
    }

    private companion object {
        /**
         * Arbitrary unique work identifier
         */
        private const val WORK_UNIQUE_ID = "report-dispatch-7ecdb382-8960-4990-8a65-039e1a5ec960"

        /**
         * One and a half minute
         */
        private const val WORK_BACKOFF_DELAY = 90L
        private val WORK_BACKOFF_TIME_UNIT = TimeUnit.SECONDS // aka 90s
    }
}
