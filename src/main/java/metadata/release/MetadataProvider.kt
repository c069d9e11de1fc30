/*
 * Contract for looking up report metadata for a player item, where null means none.
 */
package metadata.release

import app.media.PlayerEngineItem
import app.report2.ReportMetadata

interface MetadataProvider {

    fun provideMetadataForItem(item: PlayerEngineItem): ReportMetadata?
}
