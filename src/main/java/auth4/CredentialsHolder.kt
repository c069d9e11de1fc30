package auth4

import app.credentials.CredentialsStore
import app.model.credential.AuthCredential

/**
 * Keeps the credential in memory only; it starts null and nothing here persists it.
 */
class CredentialsHolder : CredentialsStore {

    override var credential: AuthCredential? = null
}
