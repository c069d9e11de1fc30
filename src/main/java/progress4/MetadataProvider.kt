/*
 * Contract giving optional ProgressMetadata for an item at an optional millisecond position.
 */
package progress4

import app.progress.ProgressMetadata

interface MetadataProvider<T> {
    fun provideMetadataForItem(item: T, itemPositionMillis: Long?): ProgressMetadata?
}
