package app.api3

import app.playback.PlaybackError
import retrofit2.Response

interface ErrorMapper {
    /**
     * Never returns null, unlike ApiCaller's nullable errorHandler.
     */
    fun mapError(response: Response<*>, throwable: Throwable): PlaybackError
}
