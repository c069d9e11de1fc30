/*
 * Builds a process-wide listener component from the configuration and its context, then hands it
 * the client facade. Each start call replaces the stored component.
 */
package sync

import app.progress.client.ProgressClientProvider
import app.di4.ConfigHolder
import app.di4.ContextHolder
import listener.DownloaderListener
import listener.ListenerComponent
import progresssync.config.ProgressSyncClientConfiguration

object SyncClientInitializer {

    /**
     * Reading it before start has run throws, as with any unset lateinit.
     */
    private lateinit var syncClientComponent: DownloaderListener

    /**
     * Builds the sync client component and passes the given facade to it.
     */
    fun start(clientFacade: ProgressClientProvider, config: ProgressSyncClientConfiguration) {
        syncClientComponent = ListenerComponent.builder()
                .contextModule(ContextHolder(config.context))
                .configModule(ConfigHolder(config))
                .build()

        syncClientComponent.onEvent(clientFacade)
    }
}
