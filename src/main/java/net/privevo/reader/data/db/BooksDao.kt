/*
 * Room data access for the borrowed_books table. The reads return BookAndTracks results. The
 * writes address one row by id, or every row. The non-suspend methods block the calling thread, so
 * they must run off the main thread.
 */
package net.privevo.reader.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import java.util.Date

import net.privevo.reader.data.db.entity.BookEntity
import net.privevo.reader.data.model.BookAndTracks

@Dao
interface BooksDao {

    @Transaction
    @Query("SELECT * FROM borrowed_books")
    suspend fun getBooksAndTracks(): List<BookAndTracks>

    /**
     * REPLACE deletes any row with the same primary key before inserting, so re-adding a book
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addBook(book: BookEntity)

    @Update
    suspend fun updateBook(book: BookEntity)

    /**
     * Returns null when no row has this id.
     */
    @Transaction
    @Query("SELECT * FROM borrowed_books WHERE id = :id")
    fun findById(id: String): BookAndTracks?

    @Query("DELETE FROM borrowed_books")
    suspend fun deleteAll()

    @Query("DELETE FROM borrowed_books WHERE id = :id")
    suspend fun delete(id: String)

    /**
     * A null time writes NULL; Date values pass through the database's type converters.
     */
    @Query("UPDATE borrowed_books SET open_date = :time WHERE id = :bookId")
    fun updateOpenTime(bookId: String, time: Date?)

    /**
     * Returns null both for an unknown id and for a stored NULL.
     */
    @Query("SELECT open_date FROM borrowed_books WHERE id = :bookId")
    fun getOpenTimestamp(bookId: String): Date?

    @Query("UPDATE borrowed_books SET progress = :progress WHERE id = :bookId")
    fun updateDownloadProgressByBookId(bookId: String, progress: Float)

    @Query("UPDATE borrowed_books SET ebook_progress = :progress WHERE id = :bookId")
    fun updateEbookDownloadProgressByBookId(bookId: String, progress: Float)

    /**
     * Sets all three columns in one statement.
     */
    @Query("UPDATE borrowed_books SET ebook_chapter = :chapter, ebook_position = :position, reading_progress = :progress WHERE id = :bookId")
    fun updateReadingProgress(bookId: String, chapter: Int, position: Int, progress: Float)
}
