package app.dispatch

/**
 * Told when the API client gets new credentials, so that pending progress can be sent again.
 */
interface DispatchListener {
    fun onCredentialRefresh()
}
