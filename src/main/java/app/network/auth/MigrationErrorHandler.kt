/*
 * Maps error responses by first checking a 403 for a migration redirect body and otherwise
 * deferring to CommonRestApiErrorHandler.
 */
package app.network.auth

import api.error.ApiError
import api.error.MigrationRedirectionError
import app.api3.ErrorMapper
import com.squareup.moshi.Moshi
import no.rensavo.sdk.android.apiclient.data.model.dto.MigrationErrorDto

class MigrationErrorHandler(
    private val commonRestApiErrorHandler: CommonRestApiErrorHandler,
    private val moshi: Moshi
) : ErrorMapper {

    private fun migrationError(response: retrofit2.Response<*>?): ApiError? {
        // Only status 403 can become a migration redirect; any other status, or a null response,
        // returns null so the common handler decides.
        if (response == null || response.code() != 403) return null

        return response.errorBody()
            ?.let {
                runCatching {
                    moshi.adapter(MigrationErrorDto::class.java)
                        .fromJson(it.source().peek())
                        ?.let { dto ->
                            MigrationRedirectionError(
                                response.code(),
                                description = null,
                                confirmationUrl = dto.confirmationUrl
                            )
                        }
                }.getOrNull()
            }
    }

    override fun mapError(response: retrofit2.Response<*>?, throwable: Throwable?): ApiError? {
        return migrationError(response) ?: commonRestApiErrorHandler.mapError(response, throwable)
    }
}
