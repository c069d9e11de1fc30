/*
 * Turns a Retrofit response or throwable into a PlaybackError2, or null.
 */
package app.api3

import app.player.PlaybackError2
import retrofit2.Response

interface ErrorMapper {
    fun mapError(response: Response<*>?, throwable: Throwable?): PlaybackError2?
}
