/*
 * Refreshes an auth credential synchronously. The fields of the current credential decide whether
 * to do a guest login, a refresh-token login or return an error. It blocks the calling thread on
 * the suspending session calls so that the non-suspending handler interface can return a result.
 */
package auth4

import network.auth.AuthHandler
import auth.AuthCredential
import app.api.ApiResult
import api.error.RefreshTokenUnavailableError
import api.error.SourceCredentialUninitializedError
import app.session.SessionRefresher
import kotlinx.coroutines.runBlocking

class AutoCredentialsRefreshHandler(
    private val authRepository: SessionRefresher
) : AuthHandler {

    private fun authWithRefreshToken(
        refreshToken: String,
        userId: String
    ): ApiResult<AuthCredential> {
        return runBlocking { authRepository.authenticateWithRefreshToken(refreshToken, userId) }
    }

    private fun authenticateGuest(): ApiResult<AuthCredential> =
        runBlocking { authRepository.authenticateGuest() }

    override fun refresh(currentCredential: AuthCredential?): ApiResult<AuthCredential> {
        return when {
            currentCredential == null -> ApiResult.Error(SourceCredentialUninitializedError())
            // Order matters here: a null sub selects guest login even when a refresh token is
            // present.
            currentCredential.sub == null -> authenticateGuest()
            currentCredential.refreshToken == null -> ApiResult.Error(RefreshTokenUnavailableError())
            else -> authWithRefreshToken(currentCredential.refreshToken, currentCredential.sub)
        }
    }
}
