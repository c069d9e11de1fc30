package sync

import app.model2.Progress
import progress3.ProgressData

/**
 * The progress-sync client the app reads listening progress from and hands new progress to.
 */
interface ProgressClient {
    /** The newer of the local and the remote progress (the local one when the user is not signed in). */
    fun fetchProgress(entityType: String, entityId: String, userId: String): ProgressData?

    /** The progress stored on this device, for offline mode. */
    fun getOfflineProgress(entityType: String, entityId: String, userId: String): ProgressData?

    /** The progress stored on this device. */
    fun fetchLocalProgress(entityType: String, entityId: String, userId: String): ProgressData?

    fun sendProgress(progress: Progress, userId: String)
}
