package app.media



import app.player.PlaybackError2
/**
 * State of the player.
 *
 * @property [state] The state of the player as [PlayerState].
 * @property [item] The item the state refers to.
 * @property [error] Provide additional details about the error.
 */
data class PlayerStateHolder(
	val state: PlayerState,
	val item: PlayerEngineItem?,
	val error: PlaybackError2? = null
)
