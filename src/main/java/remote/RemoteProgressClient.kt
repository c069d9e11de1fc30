package remote

import app.api.ApiResult
import app.model2.Progress

/**
 * The partner API side of progress sync, as the client's repository reads it.
 */
interface RemoteProgressClient {
    /** The user the API client is signed in as, or null. */
    fun currentUserId(): String?

    fun fetchProgress(entityType: String, entityId: String, userId: String): ApiResult<Progress>
}
