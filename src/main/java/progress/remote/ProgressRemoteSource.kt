/*
 * Suspending contract for fetching and saving a user's progress remotely and for updating an
 * entity's progress; fetch may return null.
 */
package progress.remote

import app.model2.Progress
import app.sync2.ProgressDispatchEnvelope

interface ProgressRemoteSource {

    suspend fun fetchProgress(userId: String) : ProgressDispatchEnvelope?
    suspend fun saveProgress(progress: Progress, userId: String)
    suspend fun updateEntityProgress(entityId: String, entityType: String, userId: String, progressId: String?)


}
