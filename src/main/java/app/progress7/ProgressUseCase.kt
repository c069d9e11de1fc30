/*
 * Passes progress reads and saves straight to the progress repository and returns its ApiResult
 * unchanged; both are suspend calls needing a coroutine.
 */
package app.progress7

import app.api.ApiResult
import app.model2.Progress
import progress2.ProgressRepository

class ProgressUseCase(
    private val progressRepository: ProgressRepository
) {
    suspend fun fetchProgress(entityType: String, entityId: String): ApiResult<Progress> {
        return progressRepository.fetchProgress(entityType, entityId)
    }

    suspend fun saveProgress(progress: Progress): ApiResult<Progress> {
        return progressRepository.saveProgress(progress)
    }
}
