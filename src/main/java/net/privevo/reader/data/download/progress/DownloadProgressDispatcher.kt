/*
 * Turns download events from the queue handler into a stream of per-track progress maps. The
 * listener, registered in init, writes each progress value into a map keyed by track id and pushes
 * a fresh copy to a conflated channel. Finish, cancel and failure events remove the entry and push
 * again. Callers read the snapshots through activeDownloads, which throttles them.
 */
package net.privevo.reader.data.download.progress

import download.DownloadErrorType
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.sample
import app.download5.DownloadListener
import net.privevo.reader.data.model.TrackTag
import app.binding.DownloaderQueueHandlerApi

class DownloadProgressDispatcher(queueHandler: DownloaderQueueHandlerApi) {

    private val downloaderListener = object : DownloadListener {
        override fun onUpdateDownloadProgress(url: String, payload: Any?, progress: Int, bytesDownloaded: Long, totalBytes: Long) {
            // When TrackTag.from yields null for the payload, the event is ignored.
            TrackTag.from(payload)?.let {
                activeDownloadsStore[it.trackId] = progress
                // Sends a copy, so subscribers never hold the map that later events mutate.
                activeDownloadsChannel.trySend(activeDownloadsStore.toMap()).isSuccess
            }
        }

        override fun onFinishDownloadingItemFromUrl(url: String, payload: Any?) {
            TrackTag.from(payload)?.let {
                dispatchRemove(it.trackId)
            }
        }

        override fun onCancelDownloadItemFromUrl(url: String, payload: Any?) {
            TrackTag.from(payload)?.let {
                dispatchRemove(it.trackId)
            }
        }

        override fun onFailToDownloadItemFromUrl(url: String, payload: Any?, failureReason: DownloadErrorType, cause: Throwable?) {
            TrackTag.from(payload)?.let {
                dispatchRemove(it.trackId)
            }
        }
    }

    init {
        queueHandler.addDownloadListener(downloaderListener)
    }

    private val activeDownloadsStore: MutableMap<String, Int> = hashMapOf()

    // Holds only the latest snapshot of track id to download progress
    private val activeDownloadsChannel: ConflatedBroadcastChannel<Map<String, Int>> = ConflatedBroadcastChannel(emptyMap())

    private fun dispatchRemove(trackId: String) {
        // Publishes only if an entry was actually removed, so a second end event for the same
        // track sends nothing.
        if (activeDownloadsStore.remove(trackId) != null) {
            activeDownloadsChannel.trySend(activeDownloadsStore.toMap()).isSuccess
        }
    }

    /**
     * Each access opens a new subscription, which starts from the latest snapshot (an empty map at
     * first). sample emits at most one value per 500 ms period, so intermediate progress values
     * are dropped.
     */
    val activeDownloads: Flow<Map<String, Int>>
        get() = activeDownloadsChannel.openSubscription().consumeAsFlow().sample(DISPATCH_THROTTLING_TIME)

    companion object {
        @Volatile
        private var instance: DownloadProgressDispatcher? = null

        // Double-checked locking: once an instance exists, the queueHandler passed to later calls
        // is ignored.
        fun getInstance(queueHandler: DownloaderQueueHandlerApi): DownloadProgressDispatcher =
            instance ?: synchronized(this) {
                instance ?: DownloadProgressDispatcher(queueHandler).also { instance = it }
            }

        // Sampling period in milliseconds for activeDownloads.
        private const val DISPATCH_THROTTLING_TIME = 500L
    }
}
