/*
 * Takes the progress merger and the remote progress client directly from the client configuration
 * instead of constructing them.
 */
package app.di4

import remote.RemoteProgressClient
import app.progress4.ProgressMerger
import progresssync.config.ProgressSyncClientConfiguration

internal class ProgressSyncModule() {
    fun provideResolver(config: ProgressSyncClientConfiguration): ProgressMerger = config.progressResolver
    fun provideRemoteClient(config: ProgressSyncClientConfiguration): RemoteProgressClient = config.remoteProgressClient
}
