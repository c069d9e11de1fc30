/*
 * Two mappers convert between stored ProgressEntity rows and the Progress model, both made with
 * build. Reading copies each stored field into a Progress and renames progressId to id and
 * entityIdentifier to entityId. Writing takes a ProgressMappingContainer rather than a bare
 * Progress, because the row needs a userId that Progress does not carry.
 */
package mapper.progress

import app.model2.Progress
import app.progressmodel.ProgressEntity
import mapping.Mapper
import mapping.build
import progressmap.ProgressMappingContainer

object ProgressMappers {


    // ProgressEntity -> Progress
    val recordToProgress: Mapper<ProgressEntity, Progress> = build {

        // Each column is read into a local first. The values pass through with no conversion or
        // defaults.
        val progressId = this.progressId
        val dateChanged = this.dateChanged
        val entityIdentifier = this.entityIdentifier
        val entityType = this.entityType
        val stopPosition = this.stopPosition
        val selector = this.positionSelector
        val positionType = this.positionType
        val positionRatio = this.positionRatio


        // The row's userId is not copied, so a Progress read here does not know its user. Writing
        // it back needs a container that supplies userId again.
        Progress(
            id = progressId,
            dateChanged = dateChanged,
            entityId = entityIdentifier,
            entityType = entityType,
            positionRatio = positionRatio,
            positionSelector = selector,
            positionType = positionType,
            stopPosition = stopPosition
        )
    }

    // ProgressRecord -> ProgressEntity
    val progressToRecord: Mapper<ProgressMappingContainer, ProgressEntity> = build {
        // Every field except userId comes from the wrapped progress, and userId comes from the
        // container itself.
        ProgressEntity(
            progressId = this.progress.id,
            entityIdentifier = this.progress.entityId,
            entityType = this.progress.entityType,
            positionSelector = this.progress.positionSelector,
            positionRatio = this.progress.positionRatio,
            stopPosition = this.progress.stopPosition,
            dateChanged = this.progress.dateChanged,
            positionType = this.progress.positionType,
            userId = this.userId
        )
    }

}
