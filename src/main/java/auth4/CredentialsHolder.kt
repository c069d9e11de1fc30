/*
 * Keeps the current credential in memory as a mutable property that starts as null.
 */
package auth4

import network.auth.CredentialsStore
import auth.AuthCredential

class CredentialsHolder : CredentialsStore {

    override var credential: AuthCredential? = null
}
