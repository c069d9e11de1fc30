package app.player.interactor

import app.media.PlayerEnginePlaybackProgress
import app.media.PlayerStateHolder
import kotlinx.coroutines.flow.Flow

/**
 * Internal source of player progress updates and events as Kotlin flows.
 */
interface PlaybackFlows {

    /**
     * Flow with playback progress updates.
     */
    val progressUpdates: Flow<PlayerStateHolder>

    /**
     * Flow with playback events.
     */
    val events: Flow<PlayerEnginePlaybackProgress?>
}
