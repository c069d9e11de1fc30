/*
 * Parses a failed Retrofit response's error body as CommonErrorDto and turns it into an ApiError
 * subtype chosen by HTTP status.
 */
package app.network.auth

import api.error.ApiError
import api.error.ConflictError
import api.error.ForbiddenError
import api.error.NotFoundError
import api.error.UnauthorisedError
import app.api3.ErrorMapper
import com.squareup.moshi.Moshi
import no.rensavo.sdk.android.apiclient.data.model.dto.CommonErrorDto

open class CommonRestApiErrorHandler(private val moshi: Moshi) : ErrorMapper {

    private fun mapErrorDto(response: retrofit2.Response<*>, dto: CommonErrorDto): ApiError {
        // Example: status 404 with a parsed description gives NotFoundError(404, description),
        // while an unlisted code such as 500 gives a plain ApiError.
        return when (response.code()) {
            401 -> UnauthorisedError(response.code(), dto.errorDescription)
            403 -> ForbiddenError(response.code(), dto.errorDescription)
            404 -> NotFoundError(response.code(), dto.errorDescription)
            409 -> ConflictError(response.code(), dto.errorDescription)
            else -> ApiError(response.code(), dto.errorDescription)
        }
    }

    override fun mapError(response: retrofit2.Response<*>?, throwable: Throwable?): ApiError? {
        return response
            ?.errorBody()
            ?.let {
                runCatching {
                    // string() consumes the body, so it can't be read again. Any parse failure or
                    // null DTO yields null, and the throwable argument is never used.
                    moshi.adapter(CommonErrorDto::class.java).fromJson(it.string())?.let { dto ->
                        mapErrorDto(response, dto)
                    }
                }.getOrNull()
            }
    }

}
