/*
 * Obtains OAuth tokens from the API through either a client-credentials grant or a refresh-token
 * grant, and both send the configured client id and secret. Each request runs through the call
 * handler, which takes the API request block and a mapper that turns the response into an
 * AuthCredential wrapped in an ApiResult.
 */
package auth4

import auth.AuthCredential
import app.api.ApiResult
import app.api3.ApiCaller
import app.api3.OAuthApi
import app.mapping.DtoMappers
import app.model.RefreshTokenDtoHolder
import app.session.SessionRefresher
import network.config.AuthConfiguration

/**
 * Repository for authentication against the API.
 * Provides functionality for creating tokens using client credentials or refresh tokens.
 */
class BeatAuthRepository(
    private val apiClient: OAuthApi,
    private val config: AuthConfiguration,
    private val callHandler: ApiCaller
) : SessionRefresher {

    /** Create token using client credentials. */
    override suspend fun authenticateGuest(): ApiResult<AuthCredential> =
        callHandler.performApiCall(
            mapper = DtoMappers.oauthCredentialMapper::invoke
        ) {
            apiClient.requestToken(
                grantType = "client_credentials",
                clientId = config.clientId,
                clientSecret = config.clientSecret
            )
        }

    /** Create token using refresh token. */
    override suspend fun authenticateWithRefreshToken(
        refreshToken: String,
        userId: String
    ): ApiResult<AuthCredential> =
        callHandler.performApiCall(
            mapper = { DtoMappers.refreshTokenMapper(RefreshTokenDtoHolder(it, userId, refreshToken)) }
        ) {
            // The mapper above pairs the response with the caller's userId and the refresh token
            // that was sent, so the mapping step has both alongside the response.
            apiClient.refreshToken(
                grantType = "refresh_token",
                refreshToken = refreshToken,
                clientId = config.clientId,
                clientSecret = config.clientSecret
            )
        }

    companion object
}
