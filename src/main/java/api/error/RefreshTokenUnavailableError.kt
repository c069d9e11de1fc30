/*
 * Playback error with a fixed message and no further data.
 */
package api.error



import app.player.PlaybackError2
class RefreshTokenUnavailableError : PlaybackError2("Refresh token is unavailable")
