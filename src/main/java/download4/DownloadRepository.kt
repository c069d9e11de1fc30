/*
 * Contract to register listeners, set a required network type, and resolve streams by URL, with or
 * without a tag.
 */
package download4

import app.download5.DownloadListener
import download2.NetworkType

interface DownloadRepository {
    fun addListener(listener: DownloadListener)
    fun setRequiredNetworkType(value: NetworkType)
    suspend fun resolveStream(url: String)
    suspend fun resolveStreamWithTag(url: String, tag: Any?)
}
