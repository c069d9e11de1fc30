package app.di2

import android.content.Context
import androidx.room.Room
import app.database.migration1To2
import app.database.migration2To3
import app.progress2.ProgressDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import no.rensavo.sdk.android.progresssync.dispatcher.data.db.DispatcherDatabase

/**
 * Module providing Room database components for progress tracking.
 *
 *
 * Database configuration:
 * - Name: "progress_sync_dispatcher.db"
 */
@Module
class DatabaseModule {

    /**
     * Provides the [DispatcherDatabase] instance.
     *
     * @param context Context used for the database builder
     * @return Configured [DispatcherDatabase] instance
     */
    @Provides
    @Singleton
    fun provideDatabase(context: Context): DispatcherDatabase {
        // Uses the application context so the singleton database never holds an Activity. Only the
        // listed migrations are registered; a stored version with no path to the current one makes
        // Room fail on open.
        return Room
            .databaseBuilder(
                context.applicationContext,
                DispatcherDatabase::class.java,
                DISPATCHER_DATABASE_NAME
            )
            .addMigrations(migration1To2, migration2To3)
            .build()
    }

    /**
     * Provides the ProgressDao instance from the [DispatcherDatabase].
     *
     * @param db The application's Room database instance
     * @return Data Access Object for progress operations
     */
    @Provides
    @Singleton
    fun provideProgressDao(db: DispatcherDatabase): ProgressDao {
        return db.progressDao()
    }

    companion object {
        /**
         * Changing this name opens a new empty file and leaves existing progress in the old one.
         */
        const val DISPATCHER_DATABASE_NAME = "progress_sync_dispatcher.db"
    }
}
