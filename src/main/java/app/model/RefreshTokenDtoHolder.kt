/*
 * Pairs a refresh-token DTO with its user ID and original token.
 */
package app.model

import no.rensavo.sdk.android.apiclient.data.model.dto.OAuthRefreshTokenDto

data class RefreshTokenDtoHolder(
    val refreshTokenDto: OAuthRefreshTokenDto,
    val userId: String,
    val originalRefreshToken: String
)
