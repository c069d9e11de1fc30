/*
 * Performs one credential refresh through the optional handler and reports the outcome. On success
 * it notifies the observer and then stores the new session. On failure it notifies the observer
 * and rethrows network I/O failures.
 */
package auth4

import network.auth.AuthHandler
import logging.Logger
import auth.AuthCredential
import app.api.ApiResult
import api.error.NetworkError
import app.auth.AuthObserver
import app.session.SessionStore
import java.io.IOException

class CredentialsRefresher(
    private val credsRepository: SessionStore,
    private var credentialsRefreshHandler: AuthHandler?,
    private val eventDispatcher: AuthObserver
) {

    /**
     * Try to refresh credentials.
     * @return true if refresh was successful, false otherwise
     * @throws IOException if network error occurs
     */
    @Throws(IOException::class)
    fun tryRefresh(currentCredential: AuthCredential?): Boolean {
        // When no handler is set, the result is null and the method returns false without
        // notifying anyone.
        val newCredentialResult = credentialsRefreshHandler?.refresh(currentCredential)

        return when (newCredentialResult) {
            is ApiResult.Success -> {
                val newCredential = newCredentialResult.value
                Logger.info(this) { "Automatic token refresh successful" }
                eventDispatcher.onCredentialRefreshed(newCredential)
                credsRepository.setSession(newCredential)
                true
            }

            is ApiResult.Error -> {
                val error = newCredentialResult.error
                Logger.warn(this) { "Unable to refresh token automatically" }
                eventDispatcher.onError(error)
                // Only a NetworkError caused by an IOException propagates, which matches the
                // @Throws declaration. Every other error returns false.
                if (error is NetworkError && error.errorCause is IOException) {
                    throw error.errorCause as IOException
                }
                false
            }

            null -> false
        }
    }
}
