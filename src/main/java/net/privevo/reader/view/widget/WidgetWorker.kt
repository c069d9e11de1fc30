/*
 * Refreshes home-screen widgets in the background through WorkManager. The companion's enqueue and
 * cancel both act on one unique work item, found by a shared name. Each run of doWork pushes a
 * Loading state and then the repository's result to every placed ResponsiveWidget through
 * setWidgetState. A failure is shown as Unavailable and retried only a limited number of times.
 */
package net.privevo.reader.view.widget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.updateAll
import androidx.lifecycle.MutableLiveData
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import androidx.glance.appwidget.state.updateAppWidgetState
import java.util.concurrent.TimeUnit
import net.privevo.reader.data.model.RequestState

class WidgetWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        return try {
            // Loading is written first so the widgets show progress while the repository call
            // runs.
            setWidgetState(WidgetBookInfo.Loading, context)
            val bookInfoState = WidgetRepo.getBooksData()
            setWidgetState(bookInfoState, context)
            Result.success()
        } catch (e: Exception) {
            // A null exception message becomes an empty string, so Unavailable never gets null
            // text.
            setWidgetState(WidgetBookInfo.Unavailable(e.message ?: ""), context)
            // runAttemptCount starts at 0, so a run that keeps throwing is retried on attempts 0
            // through 9 and reported as failure on the eleventh run, when the count is 10.
            if (runAttemptCount < 10) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }

    companion object {
        /**
         * Shared by enqueue and cancel so both address the same unique work item.
         */
        private val uniqueWorkName = WidgetWorker::class.java.simpleName
        val requestState = MutableLiveData<RequestState>()

        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(uniqueWorkName)
        }

        /**
         * Schedules the periodic widget refresh; with replace an already queued one is swapped out
         */
        fun enqueue(context: Context, replace: Boolean = false) {
            // With a 3650-day period the work in practice runs once soon after it is queued;
            // calling enqueue with replace set drops the queued item and schedules a fresh run.
            val queueRequestBuilder: WorkRequest.Builder<PeriodicWorkRequest.Builder, PeriodicWorkRequest> =
                PeriodicWorkRequest.Builder(
                    WidgetWorker::class.java,
                    3650,
                    TimeUnit.DAYS
                )

            // KEEP leaves an already queued refresh untouched, so repeated calls without replace
            // do not restart it.
            val policy = if (replace) ExistingPeriodicWorkPolicy.REPLACE else ExistingPeriodicWorkPolicy.KEEP

            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    uniqueWorkName,
                    policy,
                    queueRequestBuilder.build()
                )

        }

        // Stores the state for every placed widget and redraws them; a null state changes nothing
        suspend fun setWidgetState(widgetBookInfo: WidgetBookInfo?, context: Context) {
            val manager = GlanceAppWidgetManager(context)
            val glanceIds =
                manager.getGlanceIds(ResponsiveWidget::class.java)

            // The Glance ids are fetched before the null check; with no placed widgets the loop
            // writes nothing.
            widgetBookInfo?.let {
                glanceIds.forEach { glanceId ->
                    updateAppWidgetState(context, WidgetInfoStateDefinition, glanceId) {
                        widgetBookInfo
                    }
                }

                val widget =
                    ResponsiveWidget()
                // updateAll redraws every ResponsiveWidget so each one shows the state just
                // written.
                widget.updateAll(context)
            }

        }
    }
}
