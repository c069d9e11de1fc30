/*
 * Contract for keeping per-URL download state and notifying listeners. The shown store fills that
 * state from Started events and clears it on any other event.
 */
package app.download

import app.download2.DownloadState
import app.download5.DownloadListener

/**
 * Event listener for download state changes.
 */
interface DownloadStateDispatcher {
    fun addListener(listener: DownloadListener)

    fun removeListener(listener: DownloadListener)

    fun getActiveUrls(): Collection<String>

    fun getDownloadState(url: String): Any?

    fun updateProgress(url: String, progress: Int, downloadedSize: Long, totalSize: Long)

    fun isActive(url: String): Boolean

    fun onEvent(event: DownloadState)
}
