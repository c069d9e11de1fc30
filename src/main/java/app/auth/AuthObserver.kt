/*
 * Reports credential, error and refresh events and callback attachment; implementers must define
 * all four methods.
 */
package app.auth

import app.player.PlaybackError2
import auth.AuthCredential

interface AuthObserver {

    fun onCredential(credential: AuthCredential?)


    fun onListenerAttached(callback: AuthCallback)

    fun onError(error: PlaybackError2)

    fun onCredentialRefreshed(credential: AuthCredential)
}
