/*
 * The two possible sync results: COMPLETE and RETRY.
 */
package syncstatus

enum class SyncStatus {
    COMPLETE,
    RETRY;
}
