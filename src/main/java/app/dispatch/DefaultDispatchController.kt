/*
 * Each reported progress is handed to a coroutine on a private one-thread executor. The coroutine
 * saves the progress remotely for the user and then tells the sync dispatcher that progress was
 * offered. onReport returns without waiting, and any exception in the save or the notification is
 * only logged.
 */
package app.dispatch

import logging.Logger
import app.report.ReportCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import progress.remote.ProgressRemoteSource
import progresssync.dispatch.ProgressSyncDispatcher
import java.util.concurrent.Executors

internal class DefaultDispatchController(
    private val repository: ProgressRemoteSource,
    private val scheduler: ProgressSyncDispatcher
) : ReportCallback {
    /**
     * With one thread, launched handling never runs on two threads at once, and it never runs on
     * the thread that called onReport.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val scope = CoroutineScope(dispatcher)

    override fun onReport(progress: app.model2.Progress, userId: String) {
        scope.launch {
            Logger.info(this) { "Handling offered progress ${progress.entityType}: ${progress.entityId}" }
            try {
                repository.saveProgress(progress, userId)
                // This is reached only when saveProgress returned without throwing, so a failed
                // save never triggers a sync.
                scheduler.onProgressOffered()
            } catch (e: Exception) {
                // Exceptions are caught here, so a failure stays inside this coroutine and later
                // reports are still handled.
                Logger.info(this) { "Failed to handle offered progress ${progress.entityType}: ${progress.entityId}: $e" }
            }
        }
    }
}
