/*
 * Factory methods build the download stack from one DownloadConfig. The downloader is set up from
 * the config's HTTP client and interceptors. That downloader, the queue listener and the optional
 * crypto provider go into a parallel queue handler, sized by the pool capacity. That handler then
 * drives a scheduler with the configured network type and retry delay. The methods keep no state,
 * so callers pass each result into the next provider.
 */
package di

import android.content.Context
import app.download3.DownloadQueue
import app.download3.ParallelDownloadQueueHandler
import app.download4.BtDownloader
import app.download4.Downloader
import app.downloader.DownloaderConfiguration
import crypto.CryptoProvider
import download.scheduler.DownloadScheduler
import download2.DownloadConfig
import download4.DownloadListener

class AppModule {

    /**
     * The provider is nullable and is returned as is, so a config without one gives the queue
     * handler null.
     */
    fun provideCryptoProvider(config: DownloadConfig): CryptoProvider? {
        return config.cryptoProvider
    }

    fun provideQueue(config: DownloadConfig): DownloadListener {
        return config.downloadQueue
    }

    fun provideQueueHandler(
        downloader: Downloader,
        queue: DownloadListener,
        cryptoProvider: CryptoProvider?,
        config: DownloadConfig
    ): DownloadQueue {
        // downloadsPoolCapacity is passed straight from the config as the handler's capacity.
        return ParallelDownloadQueueHandler(
            downloader,
            queue,
            cryptoProvider,
            config.downloadsPoolCapacity
        )
    }


    fun provideDownloader(
        config: DownloadConfig
    ): Downloader {
        // BtDownloader's shared instance is configured first, so requireInstance below runs only
        // after this config's client and interceptors are in place.
        BtDownloader.initWithConfiguration(DownloaderConfiguration(
                    okHttpClient = config.okHttpClient,
                    interceptors = config.interceptors,
                    networkInterceptors = config.networkInterceptors
                )
        )
        return BtDownloader.requireInstance()
    }

    fun provideScheduler(
        context: Context,
        queueHandler: DownloadQueue,
        config: DownloadConfig
    ): DownloadScheduler {
        val scheduler = DownloadScheduler(context, queueHandler, config.requiredNetworkType)
        // The retry delay is set after construction, from retryDelaySeconds in the config.
        scheduler.retryDelay = config.retryDelaySeconds
        return scheduler
    }

}
