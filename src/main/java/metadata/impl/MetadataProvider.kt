/*
 * Turns a player item and its playback position into progress metadata tagged with the entity type
 * "release". Subclasses perform the release lookup through the abstract method, and this base
 * class copies the id, position and user into the generic form.
 */
package metadata.impl

import app.media.PlayerEngineItem
import app.progress.ProgressMetadata
import app.progress.ReleaseProgressMetadata
import logging.log

abstract class MetadataProvider : progress4.MetadataProvider<PlayerEngineItem> {
    override fun provideMetadataForItem(item: PlayerEngineItem, itemPositionMillis: Long?): ProgressMetadata? {
        // With no position, the method returns null without calling the subclass.
        if (itemPositionMillis == null) {
            return null
        } else {
            val releaseProgressMetadata = provideReleaseMetadataForItem(item, itemPositionMillis)
            val result = releaseProgressMetadata?.let { metadata ->
                ProgressMetadata(
                    entityId = metadata.releaseId,
                    absolutePosition = metadata.absolutePosition,
                    entityType = "release",
                    userId = metadata.userId
                )
            }
            // Reached only when the subclass returned no release metadata, because the position is
            // non-null on this branch. The method still returns null.
            if (result == null) {
                log { "itemPositionMillis must be not null" }
            }
            return result
        }
    }

    abstract fun provideReleaseMetadataForItem(
        item: PlayerEngineItem,
        itemPositionMillis: Long
    ): ReleaseProgressMetadata?
}
