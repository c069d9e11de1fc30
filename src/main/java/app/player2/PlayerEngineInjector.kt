package app.player2

import app.inject.factory.ConfigHolder
import app.inject.factory.ContextHolder
import app.player.MediaPlayerEngine
import app.player.config.PlayerEngineConfiguration
import app.progress6.ProgressListener
import app.progress6.PlayerEngineComponentFactory

/**
 * Internal object responsible for initializing dependency injection for the SDK.
 *
 * Uses [PlayerEngineComponentFactory] to construct the required
 * [app.progress6.PlayerEngineComponent] and uses it to inject the provided [app.player.MediaPlayerEngine] instance.
 */
internal object PlayerEngineInjector {

    /**
     * Assigned only by initialize; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playerEngineComponent: ProgressListener


    /**
     * Initializes the Dagger component using provided [app.player.config.PlayerEngineConfiguration]
     * and injects all dependencies into the given [app.player.MediaPlayerEngine] instance.
     *
     * @param playerEngine Public SDK engine instance requiring dependency injection.
     * @param config Initialization configuration containing the required dependencies.
     */
    internal fun initialize(playerEngine: MediaPlayerEngine, config: PlayerEngineConfiguration) {
        // Each call builds a fresh component and replaces the previous one, so every singleton it
        // provides is rebuilt too.
        playerEngineComponent = PlayerEngineComponentFactory
            .builder()
            .contextModule(ContextHolder(config.context))
            .configModule(ConfigHolder(config))
            .build()

        // Must follow the assignment so the engine gets its dependencies from the component just
        // built.
        playerEngineComponent.onProgress(playerEngine)

    }
}
