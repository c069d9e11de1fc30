package no.rensavo.sdk.android.progresssync.client.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.progress.converter.DateConverter
import app.progress.dao.ProgressSyncListener
import app.progressmodel.ProgressEntity

/**
 * The progress-sync client's local store (progress_sync_client.db): the last progress per user
 * and entity.
 */
@Database(entities = [ProgressEntity::class], version = 3)
@TypeConverters(DateConverter::class)
abstract class ClientDatabase : RoomDatabase() {
    abstract fun progressDao(): ProgressSyncListener
}
