/*
 * Wraps an AuthorizationCallback as an AuthorizationHandler: onAuthorizationNeeded blocks its
 * caller while tryAuthAsync either starts the callback as a coroutine on Dispatchers.Default or
 * returns the one still running, so overlapping callers share one result.
 */
package app.auth2

import app.api.ApiClient
import logging.log
import auth3.AuthorizationHandler
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * Runs authorization on a background scope, shares one pending request between
 * concurrent callers and blocks the caller until the result is available.
 */
class AuthHandlerProxy(private val authHandler: AuthorizationCallback) : AuthorizationHandler {
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Holds the latest request; it is null before the first call, and a completed request is
     * replaced on the next call.
     */
    private val activeAuthRequest = AtomicReference<Deferred<Boolean>>()

    /**
     * Synchronized so that concurrent callers cannot both see no running request and each launch
     * one.
     */
    @Synchronized
    private fun tryAuthAsync(apiClient: ApiClient): Deferred<Boolean> {
        val authRequest = activeAuthRequest.get()
        if (authRequest == null || authRequest.isCompleted) {
            log { "Launching new auth runner" }
            activeAuthRequest.set(scope.async {
                authHandler.onAuthorizationNeeded(apiClient)
            })
        } else {
            log { "Waiting for existing auth runner" }
        }
        return activeAuthRequest.get()
    }

    fun awaitAuth() {
        log { "Awaiting for auth" }
    }

    override fun onAuthorizationNeeded(apiClient: ApiClient): Boolean = runBlocking {
        val request = tryAuthAsync(apiClient)
        awaitAuth()
        request.await()
    }
}
