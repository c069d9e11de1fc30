/*
 * Fetches and reports progress through ApiClient and maps the replies to ApiResult or SyncResult.
 * Public calls enter the recursive load functions with the auth flag set to true. On
 * UnauthorisedError, the AuthorizationHandler is asked once; if it returns true, the same request
 * repeats with the flag false, so at most two requests are made. At construction, an AuthCallback
 * is registered on the ApiClient, and it passes credential events on to the optional
 * DispatchListener.
 */
package app.progresssync

import app.dispatch.DispatchListener
import app.dispatch.DispatchClient
import remote.RemoteProgressClient
import app.player.PlaybackError2
import auth.AuthCredential
import app.api.ApiResult
import api.error.NetworkError
import api.error.UnauthorisedError
import app.api.ApiClient
import app.auth.AuthCallback
import app.model2.Progress
import app.sync2.SyncResult

internal class ProgressRepositoryImpl(
        private val apiClient: ApiClient,
        private val authHandler: AuthorizationHandler?
) : RemoteProgressClient, DispatchClient {

    /**
     * Set only by setDispatchListener; while it is null, credential events are dropped.
     */
    var callback: DispatchListener? = null
        private set

    override fun currentUserId(): String? {
        return apiClient.credentials?.sub
    }

    override fun fetchProgress(entityType: String, entityId: String, userId: String): ApiResult<Progress> {
        return loadEntityProgress(entityType, entityId, true)
    }

    override fun syncProgress(progress: Progress, userId: String): SyncResult {
        return loadProgress(progress, true)
    }

    override fun setDispatchListener(listener: DispatchListener?) {
        callback = listener
    }

    private fun doSyncProgress(progress: Progress): ApiResult<Progress> {
        return apiClient.reportProgress(progress)
    }

    private fun handleSyncApiError(error: PlaybackError2, authRetry: Boolean, apiRetry: () -> SyncResult): SyncResult {
        return when (error) {
            is UnauthorisedError -> {
                // A null handler counts as a refusal. Example: the first sync is unauthorised and
                // the handler returns true, so the sync is retried with authRetry false; if the
                // retry is also unauthorised, the result is Error and the handler is not asked
                // again.
                if (authRetry && authHandler?.onAuthorizationNeeded(apiClient) == true) {
                    apiRetry()
                } else {
                    SyncResult.Error(error)
                }
            }
            is NetworkError -> {
                // Sync maps network failures to NeedsRetry, while the get path below turns them
                // into ApiResult.Error.
                SyncResult.NeedsRetry
            }
            else -> {
                SyncResult.Error(error)
            }
        }
    }

    private fun handleGetApiError(error: PlaybackError2, authRetry: Boolean, apiRetry: () -> ApiResult<Progress>): ApiResult<Progress> {
        return when (error) {
            is UnauthorisedError -> {
                if (authRetry && authHandler?.onAuthorizationNeeded(apiClient) == true) {
                    apiRetry()
                } else {
                    ApiResult.Error(error)
                }
            }
            else -> ApiResult.Error(error)
        }
    }

    private fun doGetProgress(entityType: String, entityId: String): ApiResult<Progress> {
        return apiClient.getProgress(entityType, entityId)
    }

    private fun loadProgress(progress: Progress, shouldRequestAuth: Boolean): SyncResult {
        return when (val response = doSyncProgress(progress)) {
            is ApiResult.Success -> SyncResult.Success(response.data)
            is ApiResult.Error -> {
                handleSyncApiError(response.error, shouldRequestAuth) {
                    // Passing false stops the recursion after one retry.
                    loadProgress(progress, false)
                }
            }
        }
    }

    private fun loadEntityProgress(entityType: String, entityId: String, shouldRequestAuth: Boolean): ApiResult<Progress> {
        return when (val response = doGetProgress(entityType, entityId)) {
            is ApiResult.Success -> response
            is ApiResult.Error -> handleGetApiError(response.error, shouldRequestAuth) {
                loadEntityProgress(entityType, entityId, false)
            }
        }
    }

    /**
     * Must be declared above init, because initializers run in declaration order; otherwise
     * addListener would receive null.
     */
    private val callbacks = object : AuthCallback {
        override fun onCredential(credential: AuthCredential?) {
            callback?.onCredentialRefresh()
        }
    }

    init {
        apiClient.addListener(callbacks)
    }
}
