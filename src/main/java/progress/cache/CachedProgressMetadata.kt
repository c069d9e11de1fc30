/*
 * Pairs progress metadata with an integer offset stored alongside it.
 */
package progress.cache

import app.progress.ProgressMetadata

data class CachedProgressMetadata(
        val progressMetadata: ProgressMetadata,
        val metadataOffset: Int
)
