/*
 * Playback error carrying only a fixed message, with no cause.
 */
package api.error



import app.player.PlaybackError2
class SourceCredentialUninitializedError : PlaybackError2("Source credential is not initialized")
