package media.source

import app.model2.Progress
import progress3.ProgressData
import progress3.ProgressSource

/**
 * Repository for resolving media sources
 */
interface MediaRepository {

    /**
     * Resolves the source for a given media entity
     *
     * @param entityType Type of the media entity
     * @param entityId ID of the entity
     * @param userId ID of the user
     * @param preferredSource Preferred source to use
     * @return Resolved progress data
     */
    fun resolveSource(
        entityType: String,
        entityId: String,
        userId: String,
        preferredSource: ProgressSource?
    ): ProgressData?

    /**
     * Reports a source resolution failure
     */
    fun reportFailure(progress: Progress, failedSourceType: String)
}
