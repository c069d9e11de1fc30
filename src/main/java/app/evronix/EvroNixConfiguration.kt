/*
 * Bundles the player engine, metadata source and report receivers that ReportPlayerBroker is
 * initialized with.
 */
package app.evronix

import app.player.PlayerEngine
import app.sync.listen.ProgressListener as ReportReceiver
import metadata.spi.ItemMetadataSource

data class EvroNixConfiguration(
    val playerEngine: PlayerEngine,
    val reportMetadataProvider: ItemMetadataSource,
    val reportReceivers: List<ReportReceiver>
)
