package app.network.auth

import logging.Logger
import auth.AuthCredential
import app.session.SessionStore
import okhttp3.Request

/**
 * [AuthHeaderManager] signs your requests with the existing access token. All requests should be signed by default.
 * In addition, [AuthHeaderManager] provides convenient methods for request and access token inspection.
 */
class AuthHeaderManager(private val credsRepository: SessionStore) {

    /** Tries to load client identity from repository.
     *
     * @return loaded identity if it was previously stored to repository, null otherwise;
     */
    fun getIdentity(): AuthCredential? {
        return credsRepository.getSession()
    }

    /**
     * Read from the store on every access, so a refreshed session applies to the next signing.
     */
    private val currentToken: String?
        get() = getIdentity()?.accessToken

    /**
     * Convenient method for checking whether an HTTP request is signed.
     * @return true if request has an "Authorization" header, false otherwise;
     */
    fun hasAuthHeader(request: Request): Boolean = request.header(HEADER_AUTHORIZATION) != null

    /**
     * Convenient method for checking whether an HTTP request is signed with an access token matching client identity.
     * @return true if request has an Authorization header as well as it matches token from client identity.
     */
    fun hasMatchingIdentity(request: Request, identity: String): Boolean {
        val authHeader = request.header(HEADER_AUTHORIZATION)
        // Substring check: true when the token appears anywhere in the header, e.g. "Bearer abc"
        // contains "abc".
        return authHeader != null && authHeader.contains(identity)
    }

    /**
     * Adds an "Authorization" header to provided `requestBuilder`, if a client identity is defined by this manager.
     * @param requestBuilder a builder for an HTTP request to add headers to.
     * @return `requestBuilder` with added Authorization header.
     */
    fun addAuthHeader(requestBuilder: Request.Builder): Request.Builder {
        return currentToken?.let {
            val authHeader = formatAuthHeader("Bearer", it)
            // header() replaces any existing Authorization value, so re-signing never leaves two.
            requestBuilder.header(HEADER_AUTHORIZATION, authHeader)
        } ?: run {
            // The request goes out unsigned, and TokenAuthenticator will then decline to refresh
            // it.
            Logger.warn(this) { "No client identity available, skipping request signing" }
            requestBuilder
        }
    }

    /**
     * For example, "Bearer" and "abc" give "Bearer abc".
     */
    private fun formatAuthHeader(tokenType: String, token: String) = "$tokenType $token"

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
    }

}
