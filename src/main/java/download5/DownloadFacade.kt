/*
 * Passes each call straight through to a DownloadManager, adding no state or checks of its own.
 */
package download5

import app.download5.DownloadListener
import app.download5.DownloadManager
import app.io3.ByteWriter
import java.io.File

class DownloadFacade(private val downloadController: DownloadManager) {

    val urls get() = downloadController.urls

    fun registerListener(downloaderListener: DownloadListener) {
        downloadController.addListener(downloaderListener)
    }

    fun cancel(url: String) {
        downloadController.cancelDownload(url)
    }

    /**
     * Suspends until the manager's downloadToFile returns, handing it a null encryptorFactory or
     * tag unchanged.
     */
    suspend fun download(url: String, target: File, encryptorFactory: ByteWriter.Factory?, tag: Any?) {
        downloadController.downloadToFile(url, target, encryptorFactory, tag)
    }

    /**
     * Answers with whatever the manager's resolveFile gives for the url.
     */
    fun getDownloadState(url: String) = downloadController.resolveFile(url)

    fun removeListener(downloaderListener: DownloadListener) {
        downloadController.removeListener(downloaderListener)
    }
}
