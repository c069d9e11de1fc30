/*
 * Exposes a credentials property that reads through SessionStore.getSession and writes through
 * setSession, so no copy is kept here.
 */
package auth

import app.session.SessionStore
import auth4.CredentialsRefresher

class CredentialsHolder(
    credsRepository: SessionStore,
    refreshController: CredentialsRefresher,
) {

    private val credentialsRepository = credsRepository
    private val refreshController = refreshController

    var credentials: AuthCredential?
        get() = credentialsRepository.getSession()
        set(credentials) {
            credentialsRepository.setSession(credentials)
        }
}
