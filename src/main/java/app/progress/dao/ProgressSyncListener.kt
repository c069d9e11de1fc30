/*
 * Contract for keeping progress records. Each record is keyed by entity id, entity type and user
 * id and carries a change date plus an optional stop position, selector, ratio and type.
 * Implementers supply putProgress, storeProgress, sendProgress and findProgress. The two default
 * methods take a ProgressEntity apart field by field and pass it to the eight-argument form.
 */
package app.progress.dao

import app.progressmodel.ProgressEntity
import java.util.Date

interface ProgressSyncListener {
    fun putProgress(entityId: String,
                    entityType: String,
                    dateChanged: Date,
                    stopPosition: Int?,
                    positionSelector: String?,
                    positionRatio: Float?,
                    positionType: String?,
                    userId: String)


    /**
     * Passes the entity's eight fields to storeProgress in parameter order.
     */
    fun removeProgress(progress: ProgressEntity) {
        storeProgress(progress.entityIdentifier,
                progress.entityType,
                progress.dateChanged,
                progress.stopPosition,
                progress.positionSelector,
                progress.positionRatio,
                progress.positionType,
                progress.userId)
    }

    /**
     * Passes the same eight fields, in the same order, to putProgress.
     */
    fun queueProgress(progress: ProgressEntity) {
        putProgress(progress.entityIdentifier,
            progress.entityType,
            progress.dateChanged,
            progress.stopPosition,
            progress.positionSelector,
            progress.positionRatio,
            progress.positionType,
            progress.userId
        )
    }

    fun storeProgress(entityId: String,
                    entityType: String,
                    dateChanged: Date,
                    stopPosition: Int?,
                    positionSelector: String?,
                    positionRatio: Float?,
                    positionType: String?,
                    userId: String)

    fun sendProgress(progress: ProgressEntity)

    /**
     * Looks up a record by the three keys; the result type allows null.
     */
    fun findProgress(entityId: String, entityType: String, userId: String): ProgressEntity?
}
