/*
 * Holds one lazily built Room database per process and hands out its DAOs. getInstance creates the
 * service once, and the database opens on first use. Upgrades from 9 to 10 use a migration; any
 * other gap drops and recreates the tables.
 */
package net.privevo.reader.data.db

import android.content.Context

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseService private constructor(
    val applicationContext: Context
) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls build one database.
     */
    private val database: PrivevoDatabase by lazy {
        Room.databaseBuilder(
            applicationContext,
            PrivevoDatabase::class.java,
            "privevo_db"
        ).addMigrations(MIGRATION_9_10)
            .fallbackToDestructiveMigration()
            .build()
    }

    companion object {
        @Volatile
        private var instance: DatabaseService? = null

        fun getInstance(context: Context): DatabaseService {
            // Double-checked locking; @Volatile lets other threads see the published instance.
            return instance ?: synchronized(this) {
                instance ?: DatabaseService(context).also { instance = it }
            }
        }

        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // DEFAULT 0 lets existing rows satisfy NOT NULL.
                database.execSQL("ALTER TABLE borrowed_books ADD COLUMN ebook_chapter INTEGER DEFAULT 0 NOT NULL;")
                database.execSQL("ALTER TABLE borrowed_books ADD COLUMN ebook_position INTEGER DEFAULT 0 NOT NULL;")
            }
        }
    }

    fun clearDatabase() {
        // Deletes all rows but keeps the schema; Room rejects this call on the main thread.
        database.clearAllTables()
    }

    val borrowedBooksDao: BooksDao
        get() = database.borrowedBooksDao()

    val tracksDao: TracksDao
        get() = database.tracksDao()
}
