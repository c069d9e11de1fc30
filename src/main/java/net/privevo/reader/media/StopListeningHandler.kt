/*
 * Serves as a command callback that pauses audio playback whenever CommandService judges the
 * received command to mean stop listening.
 */
package net.privevo.reader.media

import net.privevo.reader.data.model.CNCCommand
import net.privevo.reader.data.network.CommandService

object StopListeningHandler : (CNCCommand) -> Unit {
    override fun invoke(command: CNCCommand) {
        if (CommandService.shouldStopListening(command)) {
            PlaybackController.pauseAudioPlayer()
        }
    }
}
