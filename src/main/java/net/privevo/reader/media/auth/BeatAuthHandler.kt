/*
 * Answers authorization requests by authenticating the beat service with the current user's token
 * and id, returning false when no user or token is available.
 */
package net.privevo.reader.media.auth

import app.api.ApiClient
import auth2.AuthorizationListener
import app.auth2.AuthorizationCallback
import net.privevo.reader.InjectorUtils
import net.privevo.reader.data.model.User
import net.privevo.reader.data.network.BeatService

class BeatAuthHandler(
    private val beatService: BeatService
) : AuthorizationListener, AuthorizationCallback {

    companion object {
        private const val TAG = "BeatAuthHandler"
    }

    /**
     * Read once when the handler is constructed, so a user who signs in later is not seen by this
     * instance.
     */
    val user: User? = InjectorUtils.corelibWebservice.user.value

    override fun onAuthorizationNeeded(apiClient: ApiClient): Boolean {
        user ?: return false
        val token = user.token ?: return false

        beatService.authenticate(token, user.id)

        return true
    }
}
