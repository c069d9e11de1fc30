package net.privevo.reader.media

/**
 * Waits one second, then marks the current track to be restarted.
 */
internal suspend fun restartTrackAfterDelay(service: PlaybackService) {
    kotlinx.coroutines.delay(1_000L)
    // Runs only if the coroutine is not cancelled during the delay.
    service.restartCurrentTrack = true
}
