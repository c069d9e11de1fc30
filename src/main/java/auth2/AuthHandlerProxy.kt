/*
 * Merges concurrent authorization requests into one. Every caller that needs authorization shares
 * a single coroutine that runs the wrapped listener, and each caller blocks until that coroutine
 * returns its Boolean.
 */
package auth2

import app.api.ApiClient
import app.progresssync.AuthorizationHandler
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import logging.logDebug

class AuthHandlerProxy(private val authHandler: AuthorizationListener) : AuthorizationHandler {
    private val scope = CoroutineScope(Dispatchers.Default)
    private val activeAuthRequest = AtomicReference<Deferred<Boolean>>()

    /**
     * A missing or completed Deferred starts a new request. The lock stops two callers from both
     * launching one at the same time.
     */
    @Synchronized
    private fun tryAuthAsync(apiClient: ApiClient): Deferred<Boolean> {
        // Start a new request unless one is still running
        if (activeAuthRequest.get()?.isCompleted != false) {
            logDebug { "Launching new auth runner" }
            activeAuthRequest.set(scope.async { authHandler.onAuthorizationNeeded(apiClient) })
        } else {
            logDebug { "Waiting for existing auth runner" }
        }

        return activeAuthRequest.get()
    }

    fun awaitAuth() {
        logDebug { "Awaiting for auth" }
    }

    /**
     * runBlocking holds the calling thread until the shared request finishes; if the listener
     * throws, await rethrows that exception here.
     */
    override fun onAuthorizationNeeded(apiClient: ApiClient): Boolean {
        return runBlocking {
            val request = tryAuthAsync(apiClient)
            awaitAuth()
            request.await()
        }
    }
}
