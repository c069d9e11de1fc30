/*
 * Creates one ExoPlayerPlaybackHandler per LocalScope from the context, the HTTP client and the
 * cover loader.
 */
package app.inject.factory

import android.content.Context
import app.player.interactor.PlaybackFlows
import app.playback2.ExoPlayerPlaybackHandler
import dagger.Module
import dagger.Provides
import engine.CoverLoader
import okhttp3.OkHttpClient

@Module
class PlaybackModule {

    @LocalScope
    @Provides
    fun createPlaybackHandler(context: Context, httpClient: OkHttpClient, imageLoader: CoverLoader) = ExoPlayerPlaybackHandler(context, httpClient, imageLoader)

    /**
     * The flows are read from that single scoped handler, so every consumer in the scope gets them
     * from the same handler.
     */
    @Provides
    fun createStateDispatcher(playbackHandler: ExoPlayerPlaybackHandler): PlaybackFlows {
        return playbackHandler.getPlaybackFlows()
    }
}
