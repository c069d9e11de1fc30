package app.sync.worker

import app.model2.Progress
import app.sync.ProgressForwarder
import app.sync2.ProgressSyncDispatcherConfiguration
import progress.sync.ProgressSync

/**
 * The progress-sync dispatcher's facade: initWith builds its component, which injects the
 * forwarder that every dispatched progress goes through (stored, then sent by the worker).
 */
object SyncWorkerResult {

    lateinit var progressForwarder: ProgressForwarder

    val instance: SyncWorkerResult
        get() = this

    fun initWith(configuration: ProgressSyncDispatcherConfiguration) {
        ProgressSync.init(this, configuration)
    }

    fun dispatch(progress: Progress, userId: String) {
        progressForwarder.reportProgress(progress, userId)
    }
}
