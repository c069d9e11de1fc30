/*
 * Assembles the media repository as a ProgressRepositoryImpl from a DAO, a merger and a remote
 * client, all supplied by the caller.
 */
package app.di4

import remote.RemoteProgressClient
import app.progress.dao.ProgressSyncListener
import app.progress4.ProgressMerger
import app.progress5.ProgressRepositoryImpl
import media.source.MediaRepository

internal class RepositoryModule() {
    fun provideRepository(
            dao: ProgressSyncListener,
            resolver: ProgressMerger,
            remoteClient: RemoteProgressClient
    ): MediaRepository {
        return  ProgressRepositoryImpl(dao, resolver, remoteClient)
    }
}
