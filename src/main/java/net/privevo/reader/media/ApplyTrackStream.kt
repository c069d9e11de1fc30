/*
 * Plays the item held in the reference from the given offset, or, when play is not requested,
 * posts whether it is a preview and queues it at that offset.
 */
package net.privevo.reader.media

import app.io.ByteSink
import app.media.PlayerEngineItem
import kotlin.jvm.internal.Ref

private fun PlaybackController.applyTrackStream(
    shouldPlay: Boolean,
    playerEngineItem: Ref.ObjectRef<PlayerEngineItem?>,
    offsetMillis: Long,
    cryptoProviderOffline: Ref.ObjectRef<ByteSink.Factory?>
) {
    if (shouldPlay) {
        playItem(
            playerEngineItem.element
                ?: return, offsetMillis,
            cryptoProviderOffline.element
        )
    } else {
        // Each elvis return stops the function at once if the reference holds null, so nothing is
        // posted or queued for a missing item.
        _isCurrentTrackPreview.postValue(
            isItemTrackPreview(
                playerEngineItem.element
                    ?: return
            )
        )
        playerEngine.queueItem(
            playerEngineItem.element
                ?: return, offsetMillis,
            cryptoProviderOffline.element
        )
    }
}
