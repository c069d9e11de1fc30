/*
 * Declares the suspend reads and writes of the dispatcher's progress rows. Every method except
 * insertProgress and getNextPendingProgress finds its row by entity identifier, entity type and
 * user id.
 */
package app.progress2

import java.util.Date

/**
 * The dispatcher's progress rows; ProgressDaoImpl is its Room implementation.
 */
interface ProgressDao {
    /**
     * progressId is nullable, so a row's id can be cleared as well as set.
     */
    suspend fun updateProgressId(entityIdentifier: String, entityType: String, userId: String, progressId: String?)

    suspend fun updatePosition(
        entityIdentifier: String, entityType: String, userId: String,
        positionSelector: String?, positionRatio: Float, positionType: String?, dateChanged: Date,
    )

    suspend fun updateStopPosition(
        entityIdentifier: String, entityType: String, userId: String,
        stopPosition: Int, positionType: String?, dateChanged: Date,
    )

    suspend fun deleteProgress(entityIdentifier: String, entityType: String, userId: String)

    /**
     * Returns null when no row matches that identifier, type and user.
     */
    suspend fun getProgress(entityIdentifier: String, entityType: String, userId: String): ProgressEntity?

    suspend fun insertProgress(entity: ProgressEntity)

    /** The oldest change still waiting for dispatch. */
    suspend fun getNextPendingProgress(userId: String): ProgressEntity?
}
