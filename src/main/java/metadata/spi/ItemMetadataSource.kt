/*
 * Declares a lookup of report metadata for a player item, which may return null.
 */
package metadata.spi

import app.media.PlayerEngineItem
import app.report2.ReportMetadata

interface ItemMetadataSource {
    fun provideMetadataForItem(item: PlayerEngineItem): ReportMetadata?
}
