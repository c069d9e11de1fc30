/*
 * Declares the Room schema at version 10 with the track and book entity tables. Converters maps
 * non-primitive column types, and Room generates the DAO implementations.
 */
package net.privevo.reader.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import net.privevo.reader.data.db.entity.BookEntity
import net.privevo.reader.data.db.entity.TrackItemEntity

@Database(entities = [TrackItemEntity::class, BookEntity::class], version = 10)
@TypeConverters(Converters::class)
abstract class PrivevoDatabase : RoomDatabase() {
    abstract fun tracksDao(): TracksDao
    abstract fun borrowedBooksDao(): BooksDao
}
