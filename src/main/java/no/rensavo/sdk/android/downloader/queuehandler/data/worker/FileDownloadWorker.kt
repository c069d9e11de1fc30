/*
 * Runs the download queue as a WorkManager coroutine job. When the downloader component is
 * initialized, the worker hands itself to that component's onWorkerAdded at construction. doWork
 * only proceeds if downloadQueueHandler has been set by then. It processes the queue once and maps
 * the outcome to a WorkManager result.
 */
package no.rensavo.sdk.android.downloader.queuehandler.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.download3.DownloadQueue
import downloader.DownloaderQueue
import app.fetch.FetchOutcome
import javax.inject.Inject
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import logging.logError
import logging.logInfo
import logging.logWarning

class FileDownloadWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    private val workerScope = SupervisorJob()

    @Inject
    lateinit var downloadQueueHandler: DownloadQueue

    init {
        if (DownloaderQueue.isInitialized()) {
            DownloaderQueue.downloaderQueueHandlerComponent.onWorkerAdded(this)
        } else {
            logWarning { "Downloader queue handler module is not yet initialized" }
        }
    }

    override suspend fun doWork(): Result {
        return try {
            logInfo { "Starting download worker" }
            if (runAttemptCount > 0) {
                logInfo { "Worker retry attempt $runAttemptCount" }
            }
            // With no queue there is nothing to run, and returning success ends this work request
            // instead of scheduling retries.
            if (!::downloadQueueHandler.isInitialized) {
                logWarning { "Skipping worker execution due to uninitialized component" }
                return Result.success()
            }
            withContext(workerScope) {
                // COMPLETE ends the work, and RETRY asks WorkManager to reschedule it under its
                // backoff policy.
                when (downloadQueueHandler.processQueue()) {
                    FetchOutcome.COMPLETE -> Result.success()
                    FetchOutcome.RETRY -> Result.retry()
                }
            }
        } catch (e: Throwable) {
            // Any throwable, including one from processQueue, ends in failure, which WorkManager
            // does not retry.
            logError(e) { "Download worker error occurred" }
            Result.failure()
        }
    }
}
