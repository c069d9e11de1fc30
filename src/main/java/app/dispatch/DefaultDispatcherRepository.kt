/*
 * Keeps a user's locally stored progress in step with dispatch. It hands out the next pending
 * entry as an envelope, records a remote progress id once one is known or deletes the entry when
 * none comes back, and stores incoming progress. Every storage call goes through the injected
 * ProgressDao, and ProgressMapping converts stored rows into envelopes and Progress values into
 * rows. saveProgress first looks up the stored row, and that lookup decides between the insert
 * path and the update path. Both paths check the fields required by the position type before
 * writing.
 */
package app.dispatch

import logging.logDebug
import logging.logError
import app.model2.Progress
import app.progress2.ProgressDao
import app.sync2.ProgressDispatchEnvelope
import progress.remote.ProgressRemoteSource
import progressmap.ProgressMapping
import progressmap.ProgressMappingContainer

/**
 * Implementation of [ProgressRemoteSource].
 * Delegates to [ProgressDao].
 */
class DefaultDispatcherRepository(
    private val progressDao: ProgressDao,
) : ProgressRemoteSource {

    override suspend fun fetchProgress(userId: String): ProgressDispatchEnvelope? {
        // The DAO decides which pending entry comes next; if it has none, the result is null
        // rather than an empty envelope.
        val entity = progressDao.getNextPendingProgress(userId)
        return entity?.let { ProgressMapping.toEnvelope(it) }
    }

    override suspend fun updateEntityProgress(
        entityId: String,
        entityType: String,
        userId: String,
        progressId: String?,
    ) {
        // Both the id update and the delete are keyed by entity id, entity type and user together.
        if (progressId != null) {
            // Mark locally as processed with the given progress id
            progressDao.updateProgressId(entityId, entityType, userId, progressId)
        } else {
            // No progress id: remove the local entry
            progressDao.deleteProgress(entityId, entityType, userId)
        }
    }

    override suspend fun saveProgress(progress: Progress, userId: String) {
        // The lookup includes the user, so a row for the same entity under another user does not
        // count as existing and leads to an insert.
        val existing = progressDao.getProgress(progress.entityId, progress.entityType, userId)

        if (existing == null) {
            saveNewProgress(progress, userId)
        } else {
            updateExistingProgress(progress, userId)
        }
    }

    private suspend fun saveNewProgress(progress: Progress, userId: String) {
        logDebug { "Saving new progress ${progress.entityId} (${progress.entityType})" }

        // A missing position type is handled as audio
        when (progress.positionType) {
            // Audio rows only need stopPosition. When it is null, nothing is written and only an
            // error is logged, so the caller cannot tell that the save was skipped.
            null, "audio" -> {
                val selector = progress.stopPosition
                if (selector != null) {
                    val entity = ProgressMapping.toEntity(ProgressMappingContainer(progress, userId))
                    progressDao.insertProgress(entity)
                } else {
                    logError { "Local progress save failed: stopPosition is null" }
                    return
                }
            }
            "ebook" -> {
                val selectorPosition = progress.positionSelector
                val positionRatio = progress.positionRatio
                val positionType = progress.positionType
                // positionType is already non-null within this branch, so in practice the check
                // requires the selector and the ratio.
                if (selectorPosition != null && positionRatio != null && positionType != null) {
                    val entity = ProgressMapping.toEntity(ProgressMappingContainer(progress, userId))
                    progressDao.insertProgress(entity)
                } else {
                    logError { "Local progress save failed: either selectorPosition, positionRatio, positionType is null" }
                    return
                }
            }
            else -> {
                // Position types other than null, audio or ebook are dropped without a write or a
                // log entry.
                return
            }
        }
    }

    private suspend fun updateExistingProgress(progress: Progress, userId: String) {
        logDebug { "Updating existing progress ${progress.entityId} (${progress.entityType})" }

        // A missing position type is handled as audio
        when (progress.positionType) {
            // This when has no else branch, so unknown position types also end here without a
            // write or a log entry.
            null, "audio" -> {
                val stopPos = progress.stopPosition
                if (stopPos != null) {
                    // A null positionType is stored as "audio", matching the branch taken.
                    // stopPosition is narrowed with toInt() before it is written.
                    progressDao.updateStopPosition(
                        entityIdentifier = progress.entityId,
                        entityType = progress.entityType,
                        userId = userId,
                        stopPosition = stopPos.toInt(),
                        positionType = progress.positionType ?: "audio",
                        dateChanged = progress.dateChanged,
                    )
                } else {
                    logError { "Progress update failed: stopPosition is null" }
                    return
                }
            }
            "ebook" -> {
                val selectorPosition = progress.positionSelector
                val positionRatio = progress.positionRatio
                val positionType = progress.positionType
                if (selectorPosition != null && positionRatio != null && positionType != null) {
                    // The DAO takes the ratio as a Float, so it is converted here before the
                    // update.
                    val floatRatio = positionRatio.toFloat()
                    progressDao.updatePosition(
                        entityIdentifier = progress.entityId,
                        entityType = progress.entityType,
                        userId = userId,
                        positionSelector = selectorPosition,
                        positionRatio = floatRatio,
                        positionType = positionType,
                        dateChanged = progress.dateChanged,
                    )
                } else {
                    logError { "Local progress save failed: selectorPosition or positionRatio is null" }
                    return
                }
            }
        }
    }
}
