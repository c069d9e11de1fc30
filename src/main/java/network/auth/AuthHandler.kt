package network.auth

import app.api.ApiResult
import auth.AuthCredential

/**
 * Gets a new credential in place of the current one, which may be missing.
 */
fun interface AuthHandler {
    fun refresh(currentCredential: AuthCredential?): ApiResult<AuthCredential>
}
