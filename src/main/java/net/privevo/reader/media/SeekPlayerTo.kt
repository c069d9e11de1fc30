package net.privevo.reader.media

import kotlin.jvm.internal.Ref

// The seek position is given in seconds, the player engine expects milliseconds.
private fun PlaybackController.seekPlayerTo(seekPosition: Ref.LongRef) {
    // For example, 90 seconds becomes 90000 milliseconds.
    playerEngine.seekTo(seekPosition.element * 1000)
}
