/*
 * Dagger module that builds the dispatch singletons from the shared configuration. The
 * DispatchClient is read from ProgressSyncDispatcherConfiguration, and that same client is then
 * passed into both DefaultProgressDispatcher and ProgressSyncDispatcher, so both work through one
 * client instance.
 */
package app.di2

import app.dispatch.DispatchClient
import android.content.Context
import app.dispatch.ProgressDispatcher
import app.dispatch.DefaultProgressDispatcher
import app.sync2.ProgressSyncDispatcherConfiguration
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import progresssync.dispatch.ProgressSyncDispatcher
import progress.remote.ProgressRemoteSource

@Module
class DispatcherModule {

    @Provides
    @Singleton
    fun provideDispatchClient(config: ProgressSyncDispatcherConfiguration): DispatchClient {
        return config.dispatchClient
    }

    @Provides
    @Singleton
    fun provideProgressDispatcher(
        progressRepository: ProgressRemoteSource,
        dispatchClient: DispatchClient
    ): ProgressDispatcher {
        return DefaultProgressDispatcher(
            progressRepository = progressRepository,
            dispatchClient = dispatchClient
        )
    }

    @Provides
    @Singleton
    fun provideScheduler(
        context: Context,
        dispatchClient: DispatchClient,
        config: ProgressSyncDispatcherConfiguration
    ): ProgressSyncDispatcher {
        // The enable flag is taken from the configuration, so switching dispatching off there
        // reaches this dispatcher directly.
        return ProgressSyncDispatcher(
            context = context,
            dispatcherClient = dispatchClient,
            dispatchingEnabled = config.dispatchingEnabled
        )
    }
}
