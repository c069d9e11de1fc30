/*
 * Moves on to the track after the current item's track from offset zero, or reports that the
 * stream has ended.
 */
package net.privevo.reader.media

import app.media.PlayerEngineItem
import net.privevo.reader.data.model.TrackTag

private suspend fun PlaybackController.proceedToNextTrack(currentItem: PlayerEngineItem?) {
    currentItem?.let { TrackTag.from(it.tag) }?.trackId?.let { currentTrackId ->
        getNextTrack(currentTrackId)?.let {
            handleTrackStream(it, 0)
            // Returning here skips the end-of-stream notice.
            return
        }
    }
    notifyStreamEnded()
}
