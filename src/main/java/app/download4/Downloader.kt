package app.download4

import app.download5.DownloadListener
import app.io3.ByteWriter
import java.io.File

/**
 * This interface is used to control file downloading.
 */
interface Downloader {

    /**
     * Registers a download listener
     * @param downloadListener listener to be registered
     */
    fun addDownloadListener(downloadListener: DownloadListener)

    /**
     * Removes a registered download listener
     * @param downloadListener listener to be removed
     */
    fun removeDownloadListener(downloadListener: DownloadListener)

    /**
     * Provides access to currently active downloads
     * @return collection of urls currently being downloaded
     */
    fun getActiveDownloadUrls(): Collection<String>

    /**
     * Cancels download for specified URL.
     * @param url - URL for which currently active downloads should be cancelled
     */
    fun cancelDownloadForUrl(url: String)

    /**
     * Provides access to the internal state of a download object.
     * @param url - download url
     * @return state of the download for the specified url
     */
    fun getItemState(url: String): Any?

    /**
     * Downloads item from a specified url and saves it to the provided file.
     * @param url      - url from which the item should be downloaded
     * @param target   - file in which the downloaded item will be saved
     * @param fileByteWriterFactory - implementation which will be used for writing bytes to the file
     * @param tag      - optional tag of the download
     */
    fun downloadItemWithUrl(url: String, target: File, fileByteWriterFactory: ByteWriter.Factory?, tag: Any?)

}
