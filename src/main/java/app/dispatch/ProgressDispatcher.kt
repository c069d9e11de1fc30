/*
 * Contract for sending pending progress and reporting a migration status.
 */
package app.dispatch

import app.database.MigrationStatus

interface ProgressDispatcher {
    suspend fun dispatchPendingProgresses(): MigrationStatus
}
