/*
 * Takes the PlayerEngine from the ConfigSource and wraps it in a PlayerProgressDispatcher, which
 * it returns as the ProgressProvider.
 */
package app.di

import config.ConfigSource
import app.player.PlayerEngine
import app.jaldara.ProgressProvider
import playerprogress.PlayerProgressDispatcher

class PlayerEngineModule {
    fun providePlayerEngine(configSource: ConfigSource): PlayerEngine = configSource.playerEngine

    fun provideDispatcher(playerEngine: PlayerEngine): ProgressProvider {
        return PlayerProgressDispatcher(playerEngine)
    }
}
