/*
 * Runs as a WorkManager coroutine job that sends pending progress records through the injected
 * dispatcher and turns the returned MigrationStatus into a work result. The init block must set up
 * the dispatcher before doWork runs. Without it, the run is skipped and reported as success. RETRY
 * reschedules the work until the attempt limit is reached, and any thrown error ends the work as a
 * failure.
 */
package no.rensavo.sdk.android.progresssync.dispatcher.data.worker

import logging.Logger
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import javax.inject.Inject
import app.dispatch.ProgressDispatcher
import progress.sync.ProgressSync
import app.database.MigrationStatus

class ProgressSyncDispatchWorker(
        context: Context,
        params: WorkerParameters) : CoroutineWorker(context, params) {

    private companion object {
        /**
         * runAttemptCount is 0 on the first run, so counts 0 to 4 return retry and the run with
         * count 5 stops: at most five retries, six runs in all.
         */
        private const val MAX_RUN_ATTEMPT_COUNT = 5
    }

    @Inject lateinit var dispatcher: ProgressDispatcher

    /**
     * This runs during construction, before doWork; if the module is not initialized, dispatcher
     * stays unset and doWork skips dispatching.
     */
    init {
        if (ProgressSync.isInitialized) {
            ProgressSync.getComponent().schedule(this)
        } else {
            Logger.warn(this) { "Progress sync dispatcher module is not yet initialized" }
        }
    }

    override suspend fun doWork(): Result {
        return try {
            Logger.info(this) { "Starting progress sync dispatch worker" }
            if (runAttemptCount > 0) {
                Logger.info(this) { "Worker retry attempt $runAttemptCount" }
            }
            when {
                ::dispatcher.isInitialized -> processWork()
                else -> {
                    // The skip is reported as success, so the job is neither marked failed nor
                    // rescheduled.
                    Logger.warn(this) { "Skipping worker execution due to uninitialized component" }
                    Result.success()
                }
            }
        } catch (throwable: Throwable) {
            // Any error thrown while dispatching ends this work as failure, which WorkManager does
            // not retry.
            Logger.error(this, throwable) { "Progress sync worker dispatch error occurred" }
            Result.failure()
        }
    }

    private suspend fun processWork(): Result = when (dispatcher.dispatchPendingProgresses()) {
        MigrationStatus.COMPLETE -> Result.success()
        MigrationStatus.RETRY -> when {
            runAttemptCount < MAX_RUN_ATTEMPT_COUNT -> Result.retry()
            else -> {
                Logger.info(this) { "Retry attempts limit exceeded, stopping retries" }
                // Reporting success here keeps WorkManager from scheduling another attempt.
                Result.success()
            }
        }
    }
}
