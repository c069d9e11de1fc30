/*
 * Implements SessionStore over a value holder that is fetched from the provider on each access.
 * Setting a session writes it to the holder and then notifies the observer, even when the session
 * is null.
 */
package auth4

import auth.AuthCredential
import app.auth.AuthObserver
import app.session.SessionStore
import holder.ValueHolderProvider

class SessionCredentialsRepository(
    private val sessionStore: ValueHolderProvider,
    private val eventDispatcher: AuthObserver
) : SessionStore {

    override fun getSession(): AuthCredential? = sessionStore.provideHolder().value

    override fun setSession(session: AuthCredential?) = saveCredential(session)

    private fun saveCredential(credential: AuthCredential?) {
        sessionStore.provideHolder().value = credential
        eventDispatcher.onCredential(credential)
    }
}
