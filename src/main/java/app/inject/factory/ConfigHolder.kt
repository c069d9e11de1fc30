/*
 * Dagger module that only carries a PlayerEngineConfiguration and declares no provider methods.
 */
package app.inject.factory

import app.player.config.PlayerEngineConfiguration
import dagger.Module

@Module
class ConfigHolder(val config: PlayerEngineConfiguration)
