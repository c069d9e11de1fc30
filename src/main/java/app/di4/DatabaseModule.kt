/*
 * Builds the Room ClientDatabase on the application context with two registered migrations, and
 * hands out the database's DAO typed as a ProgressSyncListener.
 */
package app.di4

import android.content.Context
import androidx.room.Room
import app.progress.converter.DatabaseMigrations
import app.progress.dao.ProgressSyncListener
import no.rensavo.sdk.android.progresssync.client.data.db.ClientDatabase

internal class DatabaseModule() {
    companion object {

    }

    fun provideDao(db: ClientDatabase): ProgressSyncListener {
        return db.progressDao()
    }

    fun provideDatabase(context: Context): ClientDatabase {
        // Each call builds a new database instance. applicationContext is used so the database
        // does not keep a shorter-lived Context, such as an Activity, alive.
        return Room.databaseBuilder(
                context.applicationContext,
                ClientDatabase::class.java,
                "progress_sync_client.db"
            )
                .addMigrations(
                    DatabaseMigrations.migration1To2,
                    DatabaseMigrations.migration2To3
                )
                .build()
    }
}
