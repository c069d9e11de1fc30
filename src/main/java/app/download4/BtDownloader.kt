/*
 * Implements Downloader by passing every call on to a DownloadFacade, and keeps one shared
 * instance in the companion object. initWithConfiguration must run before requireInstance. It
 * builds a BtDownloader, lets DownloaderInjector fill in its facade from the configuration, and
 * then stores the result. Cancel and download calls run inside runBlocking, so the calling thread
 * waits until the facade call returns.
 */
package app.download4

import logging.Logger
import app.download5.DownloadListener
import app.downloader.DownloaderConfiguration
import app.injection.DownloaderInjector
import app.io3.ByteWriter
import download5.DownloadFacade
import java.io.File
import kotlinx.coroutines.runBlocking

/**
 * When using this library, initialize Downloader with a configuration using
 * #initWithConfiguration before requesting an instance
 */
class BtDownloader : Downloader {

    /**
     * Only initWithConfiguration sets this, through DownloaderInjector. Using a BtDownloader built
     * any other way without setting it makes Kotlin throw UninitializedPropertyAccessException.
     */
    lateinit var downloadInteractor: DownloadFacade

    override fun addDownloadListener(downloadListener: DownloadListener) {
        downloadInteractor.registerListener(downloadListener)
    }

    override fun removeDownloadListener(downloadListener: DownloadListener) {
        downloadInteractor.removeListener(downloadListener)
    }

    override fun getActiveDownloadUrls(): Collection<String> {
        return downloadInteractor.urls
    }

    override fun cancelDownloadForUrl(url: String) {
        // The caller's thread is blocked until cancel returns.
        runBlocking {
            downloadInteractor.cancel(url)
        }
    }

    override fun getItemState(url: String): Any? {
        return downloadInteractor.getDownloadState(url)
    }

    override fun downloadItemWithUrl(url: String, target: File, byteWriterFactory: ByteWriter.Factory?, tag: Any?) {
        runBlocking {
            downloadInteractor.download(url, target, byteWriterFactory, tag)
        }
    }

    companion object {
        private var instance: Downloader? = null
        /**
         * @return instance of Downloader
         * @throws IllegalAccessException - thrown when this method is called without initializing the library
         */
        fun requireInstance(): Downloader {
            // Stays null until initWithConfiguration has run.
            return instance ?: throw IllegalAccessException("Downloader is not initialized, initWithConfiguration() or initDefaultConfiguration() should be called before requesting an instance")
        }

        /**
         * Initializes download manager with passed configuration
         * @param config - configuration
         */
        fun initWithConfiguration(config: DownloaderConfiguration) {
            Logger.info(this) { "Initializing Downloader with config: $config" }

            val downloader = BtDownloader()
            // Injection happens before the instance is published, so requireInstance never hands
            // out a downloader whose facade is unset.
            DownloaderInjector.inject(downloader, config)

            // A second call replaces the shared instance, but earlier references keep the old one.
            instance = downloader
        }
    }

}
