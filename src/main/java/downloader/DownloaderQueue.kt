/*
 * Process-wide holder of the download queue component. initialize builds the component from the
 * config's context and the config itself, then passes the queue handler to onItemUpdated.
 */
package downloader

import app.binding.BtDownloaderQueueHandler
import app.downloadqueue.DaggerDownloadQueueComponent
import app.downloadqueue.DownloadQueueListener
import di.ConfigHolder
import di.ContextHolder
import download2.DownloadConfig

object DownloaderQueue {

    /**
     * Reading this before initialize throws, so isInitialized lets callers check first; calling
     * initialize again replaces the component.
     */
    lateinit var downloaderQueueHandlerComponent: DownloadQueueListener
        private set

    fun initialize(queueHandlerFacade: BtDownloaderQueueHandler, config: DownloadConfig) {
        downloaderQueueHandlerComponent = DaggerDownloadQueueComponent.builder()
                .contextModule(ContextHolder(config.context))
                .configModule(ConfigHolder(config))
                .build()
        downloaderQueueHandlerComponent.onItemUpdated(queueHandlerFacade)
    }

    fun isInitialized(): Boolean {
        return ::downloaderQueueHandlerComponent.isInitialized
    }
}
