/*
 * Dagger module that wires the sync layer. ProgressDao feeds DefaultDispatcherRepository, which
 * serves as the ProgressRemoteSource that DefaultDispatchController uses alongside the
 * ProgressSyncDispatcher scheduler.
 */
package app.di2

import app.dispatch.DefaultDispatcherRepository
import app.dispatch.DefaultDispatchController
import app.progress2.ProgressDao
import app.report.ReportCallback
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import progresssync.dispatch.ProgressSyncDispatcher
import progress.remote.ProgressRemoteSource

@Module
class SyncModule {

    @Provides
    @Singleton
    fun provideSyncController(
        repository: ProgressRemoteSource,
        scheduler: ProgressSyncDispatcher
    ): ReportCallback {
        // Bound as ReportCallback, so anything that asks for that interface gets this one
        // singleton controller.
        return DefaultDispatchController(repository = repository, scheduler = scheduler)
    }

    @Provides
    @Singleton
    fun provideProgressStore(
        progressDao: ProgressDao
    ): ProgressRemoteSource {
        return DefaultDispatcherRepository(progressDao = progressDao)
    }
}
