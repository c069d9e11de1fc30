/*
 * Declares a service that downloads a url into a file, optionally through a ByteWriter factory,
 * and manages DownloadListener registrations and cancellation by url.
 */
package app.download5

import app.io3.ByteWriter
import java.io.File

interface DownloadManager {

    fun addListener(listener: DownloadListener)
    fun removeListener(listener: DownloadListener)

    val urls: Collection<String>
    fun resolveFile(url: String): Any?
    fun cancelDownload(url: String)

    suspend fun downloadToFile(url: String, target: File, encryptorFactory: ByteWriter.Factory?, tag: Any?)

}
