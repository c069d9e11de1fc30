package downloader

import app.binding.BtDownloaderQueueHandler
import app.downloadqueue.DaggerDownloadQueueComponent
import app.downloadqueue.DownloadQueueComponent
import di.ConfigModule
import di.ContextModule
import download2.DownloadConfig

object DownloaderQueue {

    lateinit var downloaderQueueHandlerComponent: DownloadQueueComponent
        private set

    /**
     * Calling this again builds a new component and replaces the previous one; only the passed
     * facade is injected.
     */
    fun initialize(queueHandlerFacade: BtDownloaderQueueHandler, config: DownloadConfig) {
        downloaderQueueHandlerComponent = DaggerDownloadQueueComponent.builder()
                .contextModule(ContextModule(config.context))
                .configModule(ConfigModule(config))
                .build()
        downloaderQueueHandlerComponent.inject(queueHandlerFacade)
    }

    /**
     * Check this before reading the component, which otherwise throws if never initialized.
     */
    fun isInitialized(): Boolean {
        return ::downloaderQueueHandlerComponent.isInitialized
    }
}
