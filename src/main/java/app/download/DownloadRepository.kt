package app.download

import app.download5.DownloadListener
import app.download5.DownloadManager
import app.io3.ByteWriter
import filter.UrlFilter
import logging.log
import java.io.File

/**
 * Implementation of [DownloadManager]
 */
class DownloadRepository(
    private val downloadHandler: DownloadHandler,
    private val downloadStateDispatcher: DownloadStateDispatcher,
    private val urlValidator: UrlFilter
) : DownloadManager {
    /**
     * Subscribe to changes in download progress.
     */
    override fun addListener(downloadListener: DownloadListener) {
        downloadStateDispatcher.addListener(downloadListener)
    }

    /**
     * Unsubscribe from changes in download progress.
     */
    override fun removeListener(downloadListener: DownloadListener) {
        downloadStateDispatcher.removeListener(downloadListener)
    }

    /**
     * URLs of active downloads
     */
    override val urls: Collection<String>
        get() = downloadStateDispatcher.getActiveUrls()

    /**
     * Get state of a download by its URL if available
     */
    override fun resolveFile(url: String): Any? = downloadStateDispatcher.getDownloadState(url)

    /**
     * Cancel ongoing download if it is active.
     */
    override fun cancelDownload(url: String) {
        // Only active URLs reach the handler. Cancelling an unknown or finished URL just logs and
        // returns.
        if (downloadStateDispatcher.isActive(url)) {
            downloadHandler.cancel(url)
        } else {
            log { "No active download for $url, cancel skipped" }
        }
    }

    /**
     * Download the given URL into the given [target] file unless a download of it is already active.
     * @param url URL for the file to download.
     * @param target file object to save the downloaded data into.
     * @param encryptorFactory creates new instance of byte stream to write the downloaded stream to the final file. E.g. encryptor
     * @param tag item associated with given URL.
     * @throws IllegalArgumentException if URL format is invalid.
     */
    override suspend fun downloadToFile(url: String, target: File, encryptorFactory: ByteWriter.Factory?, tag: Any?) {
        // Checked before the active test, so a disallowed URL always throws, whether or not a
        // download of it is running.
        if (!urlValidator.isAllowed(url)) {
            throw IllegalArgumentException("Invalid or unsupported URL format")
        }

        // A repeat request for an active URL returns at once. Its target, encryptorFactory and tag
        // are ignored, and the running download keeps its own.
        if (downloadStateDispatcher.isActive(url)) {
            log { "Download of $url is already active" }
            return
        }

        return downloadHandler.download(url, target, encryptorFactory, tag)
    }
}
