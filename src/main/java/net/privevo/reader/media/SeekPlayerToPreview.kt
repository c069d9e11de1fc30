package net.privevo.reader.media

import kotlin.jvm.internal.Ref

// The seek position is given in seconds, the player engine expects milliseconds.
private fun PlaybackController.seekPlayerToPreview(seekPosition: Ref.LongRef, shouldPlay : Boolean) {
    playerEngine.seekTo(seekPosition.element * 1000)
    // Without shouldPlay, only the position changes and resume is not called.
    if (shouldPlay) {
        playerEngine.resume()
    }
}
