/*
 * Seeks to the offset multiplied by 1000 and resumes only for an initial play when
 * shouldRestartPlayback is false.
 */
package net.privevo.reader.media

import net.privevo.reader.data.model.TrackWithOffset

internal fun PlaybackController.seekToOffset(it: TrackWithOffset, initialPlay: Boolean) {
    playerEngine.seekTo(it.trackOffset * 1000L)
    if (initialPlay && !shouldRestartPlayback) {
        playerEngine.resume()
    }
}
