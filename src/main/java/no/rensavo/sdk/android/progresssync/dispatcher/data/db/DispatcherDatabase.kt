package no.rensavo.sdk.android.progresssync.dispatcher.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.progress2.ProgressDao
import app.progress2.ProgressEntity
import converters.DateConverter

/**
 * The progress-sync dispatcher's store (progress_sync_dispatcher.db): progress waiting to be sent
 * to the partner API.
 */
@Database(entities = [ProgressEntity::class], version = 3)
@TypeConverters(DateConverter::class)
abstract class DispatcherDatabase : RoomDatabase() {
    abstract fun progressDao(): ProgressDao
}
