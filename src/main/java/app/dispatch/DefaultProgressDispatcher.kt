/*
 * Pushes pending progress records through a dispatch client and turns the outcome into a migration
 * status. dispatchPendingProgresses drives processPendingProgresses, which repeatedly fetches the
 * next envelope from the remote source, keyed by the client's current user id, and hands it to
 * handleClientDispatch. Success and error results both write back through markProgressDispatched,
 * with the returned id or null, while a retry request stops the loop. Stopping early or any thrown
 * error yields RETRY; running until no envelope comes back yields COMPLETE.
 */
package app.dispatch

import logging.Logger
import app.database.MigrationStatus
import app.sync2.ProgressDispatchEnvelope
import app.sync2.SyncResult
import progress.remote.ProgressRemoteSource

class DefaultProgressDispatcher(
    private val progressRepository: ProgressRemoteSource,
    private val dispatchClient: DispatchClient
) : ProgressDispatcher {
    /**
     * Returns null without fetching when the client reports no current user id, which is what ends
     * the dispatch loop.
     */
    private suspend fun getNextPendingProgress(): ProgressDispatchEnvelope? {
        val progressId =
            dispatchClient.currentUserId()
        return progressId?.let {
            progressRepository.fetchProgress(it)
        }
    }

    private suspend fun handleClientDispatch(envelope: ProgressDispatchEnvelope): Boolean {
        val result = dispatchClient.syncProgress(
            envelope.progress,
            envelope.userId
        )
        // A success records the remote id and an error records null, so both count as handled and
        // return true; only NeedsRetry returns false and leaves the record unmarked.
        when (result) {
            is SyncResult.Success -> {
                Logger.debug(this) { "Progress dispatch successfully done" }
                markProgressDispatched(envelope, result.data.id)
            }

            is SyncResult.Error -> {
                Logger.warn(this) {
                    "Error while dispatching progress " +
                        "${envelope.progress.entityType} (${envelope.progress.entityId})"
                }
                markProgressDispatched(envelope, null)
            }

            SyncResult.NeedsRetry -> {
                Logger.verbose(this) { "Requested dispatching retry" }
                return false
            }
        }
        return true
    }

    private suspend fun processPendingProgresses(): Boolean {
        var next = getNextPendingProgress()
        // Runs until the fetch yields null; the first retry request returns false at once,
        // skipping any remaining records.
        while (next != null) {
            val current = next
            Logger.debug(this) {
                "Dispatching progress ${current.progress.entityType}: ${current.progress.stopPosition} " +
                    "(${current.progress.entityId})"
            }
            if (!handleClientDispatch(current)) {
                Logger.warn(this) {
                    "Dispatch client reported unsuccessful dispatch"
                }
                return false
            }
            next = getNextPendingProgress()
        }
        return true
    }

    private suspend fun markProgressDispatched(
        envelope: ProgressDispatchEnvelope,
        progressId: String?
    ) {
        progressRepository.updateEntityProgress(
            entityType = envelope.progress.entityType,
            entityId = envelope.progress.entityId,
            userId = envelope.userId,
            progressId = progressId
        )
    }

    override suspend fun dispatchPendingProgresses(): MigrationStatus {
        return try {
            val success = processPendingProgresses()
            if (success) {
                Logger.info(this) { "Progress dispatching complete" }
                MigrationStatus.COMPLETE
            } else {
                Logger.info(this) { "Unable to complete progress dispatch, requesting retry" }
                MigrationStatus.RETRY
            }
        } catch (t: Throwable) {
            Logger.error(this, t) { "Error while dispatching pending progress records" }
            MigrationStatus.RETRY
        }
    }
}
