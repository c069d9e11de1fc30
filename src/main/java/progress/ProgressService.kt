/*
 * Passes progress saving and lookup straight through to a MediaRepository.
 */
package progress

import app.model2.Progress
import media.source.MediaRepository
import progress3.ProgressData
import progress3.ProgressSource

class ProgressService internal constructor(
        private val repo: MediaRepository
) {
    /**
     * Saving calls repo.reportFailure and returns whatever that call returns.
     */
    fun saveProgress(progress: Progress, userId: String) = repo.reportFailure(progress, userId)
    /**
     * A null preferredSource is passed through unchanged, and a null result comes straight from
     * resolveSource.
     */
    fun findEntity(entityType: String, entityId: String, userId: String, preferredSource: ProgressSource? = null): ProgressData? = repo.resolveSource(entityType, entityId, userId, preferredSource)
}
