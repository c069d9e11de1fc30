/*
 * Converts progress between the row kept while it waits to be sent and the envelope that is sent.
 * toEnvelope builds a Progress plus the user id from a ProgressEntity, and toEntity does the
 * reverse.
 */
package progressmap

import app.model2.Progress
import app.progress2.ProgressEntity
import app.sync2.ProgressDispatchEnvelope

/**
 * Between the dispatcher's rows and the progress it sends.
 */
object ProgressMapping {
    fun toEnvelope(entity: ProgressEntity) = ProgressDispatchEnvelope(
        progress = Progress(
            id = entity.progressId,
            dateChanged = entity.dateChanged,
            entityId = entity.entityIdentifier,
            entityType = entity.entityType,
            positionRatio = entity.positionRatio,
            positionSelector = entity.positionSelector,
            positionType = entity.positionType,
            stopPosition = entity.stopPosition,
        ),
        userId = entity.userId,
    )

    /**
     * The pending-dispatch flag comes from the container, not from the progress. toEnvelope does
     * not carry it out again, so a round trip keeps it only through the container.
     */
    fun toEntity(container: ProgressMappingContainer) = with(container.progress) {
        ProgressEntity(
            progressId = id,
            dateChanged = dateChanged,
            entityType = entityType,
            entityIdentifier = entityId,
            userId = container.userId,
            stopPosition = stopPosition,
            isPendingDispatch = container.pendingDispatch,
            positionSelector = positionSelector,
            positionRatio = positionRatio,
            positionType = positionType,
        )
    }
}
