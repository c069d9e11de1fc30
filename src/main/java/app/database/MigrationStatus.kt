/*
 * Enumerates two status values, COMPLETE and RETRY.
 */
package app.database

enum class MigrationStatus {
    COMPLETE,
    RETRY
}
