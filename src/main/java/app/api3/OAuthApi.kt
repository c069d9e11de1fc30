/*
 * Declares the OAuth token requests as Retrofit suspend calls that post form-encoded fields to the
 * relative token path and return the raw Response, leaving status checks to the caller.
 */
package app.api3

import no.rensavo.sdk.android.apiclient.data.model.dto.OAuthCredentialDto
import no.rensavo.sdk.android.apiclient.data.model.dto.OAuthRefreshTokenDto
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OAuthApi {

    @FormUrlEncoded
    @POST("token")
    suspend fun requestToken(
        @Field("grant_type") grantType: String?,
        @Field("client_id") clientId: String?,
        @Field("client_secret") clientSecret: String?,
    ): Response<OAuthCredentialDto>

    /**
     * Posts to the same path as requestToken and adds a refresh_token field; Retrofit omits any
     * form field whose value is null.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun refreshToken(
        @Field("grant_type") grantType: String?,
        @Field("refresh_token") refreshToken: String?,
        @Field("client_id") clientId: String?,
        @Field("client_secret") clientSecret: String?,
    ): Response<OAuthRefreshTokenDto>

}
