/*
 * Tracks active downloads by URL and forwards each state change to registered listeners. Only
 * onEvent adds or removes entries: Started stores a zeroed record, while Completed, Cancelled,
 * Paused and Failed remove it. As a result, isActive and getActiveUrls cover only downloads that
 * have started and not yet ended. updateProgress only changes an existing record. Listeners
 * receive the stored tag as the state.
 */
package app.download

import app.download2.ActiveDownload
import app.download2.DownloadState
import app.download5.DownloadListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Thread-safe holder of current download states.
 */
internal class DownloadStateStore : DownloadStateDispatcher {
    /**
     * Maps each URL to its active record. A URL has at most one entry, so a repeated Started event
     * replaces the record and resets its progress to zero.
     */
    private val downloadStates = ConcurrentHashMap<String, ActiveDownload>()
    /**
     * A copy-on-write set lets listeners be added or removed while a notification loop is
     * iterating. Adding the same listener twice has no effect.
     */
    private val listeners = CopyOnWriteArraySet<DownloadListener>()

    override fun addListener(listener: DownloadListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: DownloadListener) {
        listeners.remove(listener)
    }

    /**
     * Returns the map's live key view, so its contents change as downloads start and end.
     */
    override fun getActiveUrls(): Collection<String> = downloadStates.keys

    override fun getDownloadState(url: String): Any? {
        return downloadStates[url]?.tag
    }

    /**
     * Update progress of ongoing download if it is active.
     */
    override fun updateProgress(url: String, progress: Int, downloadedSize: Long, totalSize: Long) {
        // For a URL with no entry, nothing is stored and no listener is told.
        downloadStates[url]?.let {
            it.progress = progress
            it.downloadedSize = downloadedSize
            it.totalSize = totalSize

            listeners.forEach { listener ->
                listener.onUpdateDownloadProgress(url, getDownloadState(url), progress, downloadedSize, totalSize)
            }
        }
    }

    override fun isActive(url: String): Boolean = downloadStates.containsKey(url)

    /**
     * Handle download state change event.
     */
    override fun onEvent(event: DownloadState) {
        when (event) {
            is DownloadState.Started -> {
                downloadStates[event.url] = ActiveDownload(event.url, event.tag, 0, 0L, 0L)
                listeners.forEach { listener ->
                    listener.onStartDownloadingItemFromUrl(event.url, event.tag)
                }
            }

            is DownloadState.Completed -> {
                // The tag is read before removal, because getDownloadState returns null once the
                // entry is gone.
                val state = getDownloadState(event.url)
                downloadStates.remove(event.url)
                listeners.forEach { listener ->
                    listener.onFinishDownloadingItemFromUrl(event.url, state)
                }
            }

            is DownloadState.Cancelled -> {
                val state = getDownloadState(event.url)
                downloadStates.remove(event.url)
                listeners.forEach { listener ->
                    listener.onCancelDownloadItemFromUrl(event.url, state)
                }
            }

            is DownloadState.Paused -> {
                val state = getDownloadState(event.url)
                downloadStates.remove(event.url)
                listeners.forEach { listener ->
                    listener.onPauseDownloadItemFromUrl(event.url, state)
                }
            }

            is DownloadState.Failed -> {
                val state = getDownloadState(event.url)
                downloadStates.remove(event.url)
                listeners.forEach { listener ->
                    listener.onFailToDownloadItemFromUrl(event.url, state, event.reason, event.cause)
                }
            }
        }
    }
}
