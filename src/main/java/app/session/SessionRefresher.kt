package app.session


import auth.AuthCredential
import app.api.ApiResult
/**
 * Abstraction for session refresh operations.
 */
interface SessionRefresher {
    /**
     * Refresh the current session using stored credentials.
     * @return ApiResult containing the new AuthCredential if successful
     */
    suspend fun authenticateGuest(): app.api.ApiResult<auth.AuthCredential>

    /**
     * Refresh the session for a specific user with a new refresh token.
     * @param refreshToken The refresh token to use
     * @param userId The user ID to authenticate
     * @return ApiResult containing the new AuthCredential if successful
     */
    suspend fun authenticateWithRefreshToken(refreshToken: String, userId: String): app.api.ApiResult<auth.AuthCredential>
}
