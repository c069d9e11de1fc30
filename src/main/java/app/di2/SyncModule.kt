package app.di2

import app.progress5.ProgressRepositoryImpl
import app.dispatch.SyncControllerImpl
import app.progress2.ProgressDao
import controller.SyncController
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import progresssync.dispatch.ProgressSyncDispatcher
import repository.ProgressRepository

@Module
class SyncModule {

    /**
     * Singleton scope means the controller and the scheduler share one repository instance.
     */
    @Provides
    @Singleton
    fun provideSyncController(
        repository: ProgressRepository,
        scheduler: ProgressSyncDispatcher
    ): SyncController {
        return SyncControllerImpl(progressStore = repository, scheduler = scheduler)
    }

    /**
     * One repository per component, so every consumer reads and writes through the same DAO.
     */
    @Provides
    @Singleton
    fun provideProgressStore(
        progressDao: ProgressDao
    ): ProgressRepository {
        return ProgressRepositoryImpl(progressDao = progressDao)
    }
}
