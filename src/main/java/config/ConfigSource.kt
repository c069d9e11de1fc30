package config

import app.media.PlayerEngineItem
import app.player.PlayerEngine
import progress4.MetadataProvider

/**
 * What the player progress broker observes: the player engine, and where each item's release,
 * absolute position and user come from.
 */
data class ConfigSource(
    val playerEngine: PlayerEngine,
    val metadataProvider: MetadataProvider<PlayerEngineItem>,
)
