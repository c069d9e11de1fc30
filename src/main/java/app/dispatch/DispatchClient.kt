package app.dispatch

import app.model2.Progress
import app.sync2.SyncResult

/**
 * Where the progress dispatcher sends pending progress: the partner API, as the signed-in user.
 */
interface DispatchClient {
    /** The user the API client is signed in as, whose pending progress is sent; null when none. */
    fun currentUserId(): String?

    fun syncProgress(progress: Progress, userId: String): SyncResult

    fun setDispatchListener(listener: DispatchListener?)
}
