/*
 * Tries to restore authorization for an ApiClient; returning true lets callers retry.
 */
package app.progresssync

import app.api.ApiClient

interface AuthorizationHandler {
    fun onAuthorizationNeeded(apiClient: ApiClient): Boolean
}
