package auth4

import app.auth.AuthObserver
import app.model.credential.AuthCredential
import app.session.SessionStore
import holder.ValueHolderProvider

class SessionCredentialsRepository(
    private val sessionStore: ValueHolderProvider,
    private val eventDispatcher: AuthObserver
) : SessionStore {

    /**
     * Each access calls provideHolder() again rather than caching the holder.
     */
    override var session: AuthCredential?
        get() = sessionStore.provideHolder().value
        set(value) = saveCredential(value)

    /**
     * Stores first, then notifies observers, including when the credential is cleared to null.
     */
    private fun saveCredential(credential: AuthCredential?) {
        sessionStore.provideHolder().value = credential
        eventDispatcher.onCredential(credential)
    }
}
