/*
 * Pairs a stored book entity with its track entities and defaults to no tracks.
 */
package net.privevo.reader.data.model

import net.privevo.reader.data.db.entity.BookEntity
import net.privevo.reader.data.db.entity.TrackItemEntity

data class BookAndTracks(
        val book: BookEntity,

        val tracks: List<TrackItemEntity> = emptyList()
)
