/*
 * Suspending contract to fetch progress by entity type and id, and to save it.
 */
package progress2

import app.api.ApiResult
import app.model2.Progress

interface ProgressRepository {

    suspend fun fetchProgress(
        entityType: String,
        entityId: String,
    ): ApiResult<Progress>

    suspend fun saveProgress(
        progress: Progress,
    ): ApiResult<Progress>
}
