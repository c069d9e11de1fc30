/*
 * Pairs a player state with the current track's id, which may be null.
 */
package net.privevo.reader.data.model

import app.media.PlayerState

data class PlaybackState(val state: PlayerState, val currentTrackId: String?)
