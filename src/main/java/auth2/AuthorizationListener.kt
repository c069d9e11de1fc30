/*
 * Callback that receives an ApiClient and answers with a Boolean.
 */
package auth2

import app.api.ApiClient

interface AuthorizationListener {
    fun onAuthorizationNeeded(apiClient: ApiClient): Boolean
}
