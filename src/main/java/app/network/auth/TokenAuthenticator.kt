/*
 * Answers OkHttp authentication challenges by deciding whether to retry a rejected request and
 * with which token. Unsigned requests are abandoned. A request whose header lacks the stored token
 * is re-signed with the current one. Otherwise the stored credentials are refreshed through
 * CredentialsRefresher, and the request is re-signed if that succeeds. Returning null tells OkHttp
 * to stop and deliver the failed response.
 */
package app.network.auth

import logging.Logger
import auth.AuthCredential
import auth4.CredentialsRefresher
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val controller: CredentialsRefresher,
    private val delegate: AuthHeaderManager,
) : Authenticator {

    /**
     * Synchronized so that concurrent challenges run one at a time. A request that waited while
     * another refreshed then finds a newer stored token and is re-signed without a second refresh.
     */
    @Synchronized
    private fun authenticateRequest(request: Request): Request? {
        Logger.debug(this) { "Handling authorization for request on ${request.method}:${request.url}" }

        val identity = delegate.getIdentity()
        return when {
            !delegate.hasAuthHeader(request) -> {
                Logger.warn(this) { "Request on ${request.method}:${request.url} is not signed, skipping credentials refresh" }
                null
            }

            identity != null && !delegate.hasMatchingIdentity(request, identity.accessToken) -> {
                Logger.info(this) { "Request is signed with outdated credentials, re-signing" }
                signRequest(request)
            }

            else -> {
                Logger.info(this) { "Trying to refresh session credentials" }
                retryWithIdentity(request, identity)
            }
        }
    }

    private fun retryWithIdentity(
        request: Request,
        identity: AuthCredential?
    ): Request? {
        return if (controller.tryRefresh(identity)) {
            Logger.info(this) { "Performing request retry with fresh credentials" }
            signRequest(request)
        } else null
    }

    private fun signRequest(request: Request): Request {
        val requestBuilder = request.newBuilder()
        return delegate.addAuthHeader(requestBuilder).build()
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        return authenticateRequest(response.request)
    }
}
