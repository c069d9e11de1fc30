/*
 * Runs as a WorkManager coroutine job that sends pending reports through an injected
 * ReportDispatcher and turns its SyncStatus into a work result. Construction injects the
 * dispatcher from the initializer object's component only if that module is ready, and doWork
 * checks this before dispatching. COMPLETE succeeds, RETRY asks for a retry until the attempt cap,
 * and any thrown error fails the work.
 */
package no.rensavo.sdk.android.report.dispatcher.data.worker

import logging.Logger
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import javax.inject.Inject
import app.report4.ReportDispatcher
import report.dispatch.ReportDispatcher as ReportDispatcherInitializer
import syncstatus.SyncStatus

class ReportDispatcherWorker(
        context: Context,
        params: WorkerParameters) : CoroutineWorker(context, params) {

    private companion object {
        /**
         * With runAttemptCount starting at 0, runs with counts 0 to 4 may return retry, and the
         * run with count 5 gives up.
         */
        private const val MAX_RUN_ATTEMPT_COUNT = 5
    }

    @Inject lateinit var dispatcher: ReportDispatcher

    init {
        // The alias separates the module initializer object from the injected dispatcher type of
        // the same simple name.
        if (ReportDispatcherInitializer.isInitialized) {
            ReportDispatcherInitializer.reportDispatcherComponent
                    .inject(this)
        } else {
            Logger.warn(this) { "Report dispatcher module is not yet initialized" }
        }
    }

    override suspend fun doWork(): Result {
        return try {
            Logger.info(this) { "Starting report dispatch worker" }
            if (runAttemptCount > 0) {
                Logger.info(this) { "Worker retry attempt $runAttemptCount" }
            }
            // This is true when injection in init was skipped because the module was not
            // initialized.
            if (!::dispatcher.isInitialized) {
                Logger.warn(this) { "Skipping worker execution due to uninitialized component" }
                // Success keeps WorkManager from retrying a worker that has nothing to dispatch
                // with.
                Result.success()
            } else {
                processWork()
            }
        } catch (throwable: Throwable) {
            Logger.error(this, throwable) { "Report worker dispatch error occurred" }
            // Failure is final: a thrown error is not turned into a retry.
            Result.failure()
        }
    }

    private suspend fun processWork(): Result = when (dispatcher.dispatchPendingReports()) {
        SyncStatus.COMPLETE -> Result.success()
        SyncStatus.RETRY -> when {
            runAttemptCount < MAX_RUN_ATTEMPT_COUNT -> Result.retry()
            else -> {
                Logger.info(this) { "Retry attempts limit exceeded, stopping retries" }
                // The cap is reached, so success ends the retry cycle even though reports are
                // still pending.
                Result.success()
            }
        }
    }
}
