/*
 * Tries to restore authorization for the client; true means recovered.
 */
package auth3

import app.api.ApiClient

interface AuthorizationHandler {
    fun onAuthorizationNeeded(apiClient: ApiClient): Boolean
}
