package app.api

import app.player.PlaybackError2

/**
 * Result of an SDK call: the mapped data, or the error that stopped it.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>() {
        val value: T get() = data
    }

    data class Error(val error: PlaybackError2) : ApiResult<Nothing>()
}
