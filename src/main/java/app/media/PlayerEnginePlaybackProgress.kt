/*
 * Playback position and total duration in milliseconds for the current item, which may be null.
 */
package app.media

data class PlayerEnginePlaybackProgress(
	val currentItem: PlayerEngineItem?,
	val currentPositionMillis: Long,
	val totalDurationMillis: Long,
	val skipPropagation: Boolean
)
