package network.auth

import auth.AuthCredential

/**
 * Where the API client keeps its credential between calls.
 */
interface CredentialsStore {
    var credential: AuthCredential?
}
