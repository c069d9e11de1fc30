/*
 * Exposes a MetadataProvider as an ItemMetadataSource by forwarding each lookup unchanged to the
 * wrapped provider.
 */
package metadata.release

import app.media.PlayerEngineItem
import metadata.spi.ItemMetadataSource

class MetadataSourceAdapter(private val provider: MetadataProvider) : ItemMetadataSource {

    override fun provideMetadataForItem(item: PlayerEngineItem) = provider.provideMetadataForItem(item)

}
