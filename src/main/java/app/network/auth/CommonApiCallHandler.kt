/*
 * Runs a suspend Retrofit call and turns its outcome into ApiResult.Success with transformed data
 * or ApiResult.Error with a PlaybackError2. A successful response with a non-null body goes
 * through the transformer. An unsuccessful response, or a null body, goes to the caller's error
 * handler, then the injected ErrorMapper, then a plain ApiError with the status code. Thrown
 * exceptions go through the same handler chain and then a mapping by exception type; these include
 * transformer failures, which are wrapped as DtoMappingException. Cancellation is rethrown.
 */
package app.network.auth

import logging.Logger
import app.player.PlaybackError2
import app.api.ApiResult
import api.error.ApiError
import api.error.NetworkError
import api.error.UnexpectedDataFormatError
import app.api3.ApiCaller
import app.api3.ErrorMapper
import com.squareup.moshi.JsonDataException
import no.rensavo.sdk.android.apiclient.data.common.repo.exception.DtoMappingException
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class CommonApiCallHandler(
    private val commonErrorHandler: ErrorMapper?
) : ApiCaller {

    /**
     * Used when a call passes no handler; it yields null if no ErrorMapper was injected, so the
     * later fallbacks apply.
     */
    private val defaultErrorHandler: (Response<*>?, Throwable?) -> PlaybackError2? =
        { response, throwable -> commonErrorHandler?.mapError(response, throwable) }

    private fun <T> invokeErrorHandler(
        errorHandler: ((Response<T>?, Throwable?) -> PlaybackError2?)?,
        response: Response<T>
    ): PlaybackError2 {
        // Example: a handler that returns null for a 500 response gives ApiError(500, null).
        return errorHandler?.invoke(response, null) ?: ApiError(response.code(), null)
    }

    private fun <T> orDefaultHandler(errorHandler: ((Response<T>?, Throwable?) -> PlaybackError2?)?): (Response<T>?, Throwable?) -> PlaybackError2? {
        return errorHandler ?: defaultErrorHandler
    }

    private fun <T> mapError(errorHandler: ((Response<T>?, Throwable?) -> PlaybackError2?)?, error: Throwable): PlaybackError2 {
        // A handler that returns null falls through to the type checks, where JsonDataException
        // becomes UnexpectedDataFormatError and any IOException becomes NetworkError.
        return errorHandler?.invoke(null, error) ?: when (error) {
            is DtoMappingException -> UnexpectedDataFormatError(error)
            is JsonDataException -> UnexpectedDataFormatError(error)
            is IOException -> NetworkError(error.message, error)
            else -> PlaybackError2(error.message, error)
        }
    }

    private fun <T, D : Response<T>, R> mapDto(mapper: (T, D) -> R, dto: T, response: D): R {
        return try {
            mapper.invoke(dto, response)
        } catch (e: Throwable) {
            // Wrapping lets mapError report transformer failures as UnexpectedDataFormatError
            // rather than by their own exception type.
            throw DtoMappingException(e)
        }
    }

    override suspend fun <T, R> performApiCall(
        errorHandler: ((Response<T>?, Throwable?) -> PlaybackError2?)?,
        mapper: (T) -> R,
        call: suspend () -> Response<T>
    ): ApiResult<R> {
        return performApiCall(errorHandler, { data, _ -> mapper(data) }, call)
    }

    suspend fun <T, R> performApiCall(
        errorHandler: ((Response<T>?, Throwable?) -> PlaybackError2?)?,
        transformer: (T, Response<T>) -> R,
        call: suspend () -> Response<T>
    ): ApiResult<R> {
        return try {
            call.invoke().let { response ->
                response.body().takeIf { response.isSuccessful }
                    ?.let { ApiResult.Success(data = mapDto(transformer, it, response)) }
                    ?: invokeErrorHandler(orDefaultHandler(errorHandler), response)
                        .also { Logger.error(this) { "API error: $it" } }
                        .let { ApiResult.Error(it) }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming an
            // ApiResult.Error.
            throw e
        } catch (e: Throwable) {
            mapError(orDefaultHandler(errorHandler), e)
                .also { Logger.error(this) { "Error handling API response: $it" } }
                .let { ApiResult.Error(it) }
        }
    }

}
