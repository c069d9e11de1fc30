/*
 * Receives credential, refresh and error events; every method defaults to an empty body.
 */
package app.auth

import app.player.PlaybackError2
import auth.AuthCredential

interface AuthCallback {

    fun onCredential(credential: AuthCredential?) {}

    fun onError(error: PlaybackError2) {}


    fun onCredentialRefresh(credential: AuthCredential) {}
}
