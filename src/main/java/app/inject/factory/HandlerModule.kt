/*
 * Builds the PlayerController as an ExoPlayerPlaybackController from the playback handler, item
 * validator, configuration and state flows. The ItemValidator is a UriSchemeFilter shared within
 * LocalScope. The controller provider has no scope, so Dagger runs it again and builds a new
 * controller for each injection.
 */
package app.inject.factory

import engine.ItemValidator
import app.player.config.PlayerEngineConfiguration
import app.player.interactor.PlaybackFlows
import app.player.interactor.PlayerController
import app.playback2.ExoPlayerPlaybackController
import app.playback2.ExoPlayerPlaybackHandler
import dagger.Module
import dagger.Provides
import image.UriSchemeFilter

@Module
class HandlerModule {

    @Provides
    fun createController(handler: ExoPlayerPlaybackHandler, itemValidator: ItemValidator, config: PlayerEngineConfiguration, stateDispatcher: PlaybackFlows): PlayerController
            = ExoPlayerPlaybackController(handler, itemValidator, config, stateDispatcher)

    @LocalScope
    @Provides
    fun createItemValidator(): ItemValidator = UriSchemeFilter()

}
