/*
 * Player states, including two preparing values, two buffering values, and ENDED and ERROR.
 */
package app.media

enum class PlayerState {
	NONE,
	IDLE,
	PREPARING_PAUSED,
	PREPARING_PLAYBACK,
	BUFFERING,
	PLAYING,
	PLAYING_BUFFERING,
	PAUSED,
	ENDED,
	ERROR
}
