/*
 * Passes listener registration to an AuthObserver and returns the api client from an
 * OkHttpClientsHolder, keeping no state of its own.
 */
package app.events2

import app.auth.AuthCallback
import app.auth.AuthObserver
import okhttp3.OkHttpClient
import network.config.OkHttpClientsHolder

class EventRelay(
    private val httpClientsHolder: OkHttpClientsHolder,
    private val eventDispatcher: AuthObserver
) {

    fun addListener(listener: AuthCallback) {
        eventDispatcher.onListenerAttached(listener)
    }

    fun getSession(): OkHttpClient {
        return httpClientsHolder.apiClient
    }

}
