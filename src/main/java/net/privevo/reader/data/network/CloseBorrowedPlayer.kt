/*
 * Exposes a top-level function that only delegates to
 * PlaybackController.closeAudioPlayerIfBookReturned.
 */
package net.privevo.reader.data.network

import net.privevo.reader.media.PlaybackController

fun closeBorrowedPlayer() = PlaybackController.closeAudioPlayerIfBookReturned()
