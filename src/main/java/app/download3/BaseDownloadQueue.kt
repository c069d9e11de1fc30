/*
 * Connects a download queue to a Downloader. Calls to enqueue and cancel are passed straight to
 * the queue handler, except that cancel stops an active download through the downloader.
 * processItem suspends on one item, registering a QueueItemListener before starting the download,
 * and resumes once a matching listener event or a start failure ends it. The result is true only
 * when the handler's onFailed asks for a retry; the listener is removed on every ending, including
 * coroutine cancellation.
 */
package app.download3

import download.DownloadErrorType
import logging.Logger
import crypto.CryptoProvider
import app.download4.Downloader
import app.download5.DownloadListener
import download3.DownloadTarget
import download4.DownloadListener as DownloadQueueHandler
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Base queue that hands items to the [Downloader] and reports their results
 * back to the queue handler.
 */
abstract class BaseDownloadQueue(
    private val downloader: Downloader,
    private val queue: DownloadQueueHandler,
    private val cryptoProvider: CryptoProvider?
) : DownloadQueue {

    override fun enqueue(url: String, tag: Any?) {
        queue.onEnqueue(url, tag)
    }

    override fun cancel(url: String) {
        // An active download is stopped through the downloader. An item that is not active is
        // reported canceled right away, with the downloader's item state as its tag.
        val active = downloader.getActiveDownloadUrls().contains(url)
        if (active) {
            downloader.cancelDownloadForUrl(url)
        } else {
            queue.onCanceled(url, downloader.getItemState(url))
        }
    }

    /**
     * This calls clearQueue, which does nothing unless a subclass overrides it.
     */
    fun clear() {
        clearQueue()
    }

    protected suspend fun processItem(item: DownloadTarget): Boolean =
        suspendCancellableCoroutine { continuation ->
            // Detaches the listener and resumes with the result, once only.
            val onFinish: (DownloadListener, Boolean) -> Unit = { listener, shouldRetry ->
                downloader.removeDownloadListener(listener)
                if (!continuation.isCompleted) {
                    // The guard stops a second resume, which would throw. That could happen if a
                    // listener event and the catch path both finish the same item.
                    continuation.resume(shouldRetry)
                }
            }
            val listener = QueueItemListener(item, this, onFinish)
            // This keeps a cancelled coroutine from leaving its listener registered on the
            // downloader.
            continuation.invokeOnCancellation {
                downloader.removeDownloadListener(listener)
            }
            // The listener is registered before the download starts, so events raised during
            // downloadItemWithUrl are not missed.
            downloader.addDownloadListener(listener)
            try {
                // The encryptor is null when no crypto provider was given.
                val encryptor = cryptoProvider?.provideEncryptorForItem(item.url, item.tag)
                downloader.downloadItemWithUrl(item.url, item.file, encryptor, item.tag)
            } catch (e: Throwable) {
                Logger.logError(this, e, message = { "Unable to process download queue item" })
                // A failure to start resumes with false, so the item is never retried.
                onFinish(listener, false)
            }
        }

    private class QueueItemListener(
        private val item: DownloadTarget,
        private val owner: BaseDownloadQueue,
        private val onFinish: (DownloadListener, Boolean) -> Unit
    ) : DownloadListener {

        override fun onCancelDownloadItemFromUrl(url: String, tag: Any?) {
            // Every listener event checks the url, because events for other items are ignored.
            if (url == item.url) {
                owner.queue.onCanceled(url, tag)
                onFinish(this, false)
            }
        }

        override fun onFailToDownloadItemFromUrl(
            url: String,
            tag: Any?,
            failureReason: DownloadErrorType,
            cause: Throwable?
        ) {
            if (url == item.url) {
                // A null cause throws here, before onFinish runs.
                val shouldRetry = owner.queue.onFailed(url, tag, failureReason, requireNotNull(cause))
                onFinish(this, shouldRetry)
            }
        }

        override fun onFinishDownloadingItemFromUrl(url: String, tag: Any?) {
            if (url == item.url) {
                owner.queue.onCompleted(url, tag)
                onFinish(this, false)
            }
        }

        /**
         * A pause also ends processing for this item, without a retry.
         */
        override fun onPauseDownloadItemFromUrl(url: String, tag: Any?) {
            if (url == item.url) {
                owner.queue.onPaused(url, tag)
                onFinish(this, false)
            }
        }
    }
}
