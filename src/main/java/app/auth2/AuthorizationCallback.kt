package app.auth2

import app.api.ApiClient

/**
 * Handler invoked when the API client needs authorization
 */
fun interface AuthorizationCallback {
    /**
     * Performs authorization for the given client and returns its result
     */
    fun onAuthorizationNeeded(apiClient: ApiClient): Boolean
}
