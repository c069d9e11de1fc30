/*
 * Declares how a suspending Retrofit call is run, its body mapped, and the outcome returned as an
 * ApiResult.
 */
package app.api3

import app.api.ApiResult
import app.player.PlaybackError2
import retrofit2.Response

interface ApiCaller {
    suspend fun <T, R> performApiCall(
        errorHandler: ((response: Response<T>?, throwable: Throwable?) -> PlaybackError2?)? = null,
        mapper: (T) -> R,
        call: suspend () -> Response<T>
    ): ApiResult<R>
}
