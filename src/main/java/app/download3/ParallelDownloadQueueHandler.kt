package app.download3

import crypto.CryptoProvider
import app.download4.Downloader
import app.fetch.FetchOutcome
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import download4.DownloadListener
import logging.logDebug
import logging.logInfo
import logging.logVerbose

/**
 * Queue handler that downloads queue items in parallel. Polls [DownloadListener.onPeekNext] to get the next queue item and invokes
 * [processItem] for it in a separate coroutine on a fixed thread pool, so the loop is immediately available for processing
 * of another item of this queue.
 *
 * Processing of the queue returns one of the values of [FetchOutcome]:
 *   - [FetchOutcome.COMPLETE] - no processed item requested a retry
 *   - [FetchOutcome.RETRY] - processing of some item requested a retry
 *
 * @param downloader downloader passed to the base queue handler
 * @param queue client's implementation of [DownloadListener] providing queue items
 * @param cryptoProvider optional crypto provider passed to the base queue handler
 * @param downloadsPool size of downloads threads pool
 * @param orchestratorParkTimeout timeout of loop(s) orchestration in case of inactivity
 */
class ParallelDownloadQueueHandler(
    downloader: Downloader,
    private val queue: DownloadListener,
    cryptoProvider: CryptoProvider?,
    downloadsPool: Int,
    private val orchestratorParkTimeout: Long = 3000L,
) : BaseDownloadQueue(downloader, queue, cryptoProvider) {
    private val terminated = AtomicBoolean(false)
    private val newRequestsPending = AtomicBoolean(false)

    private val parker: DownloadLoopOrchestrator

    private val scope: ExecutorCoroutineDispatcher

    init {
        require(downloadsPool > 0) { "Downloads pool capacity should be positive non-zero value" }

        val executor = Executors.newFixedThreadPool(downloadsPool)
        scope = executor.asCoroutineDispatcher()
        parker = DownloadLoopOrchestrator(downloadsPool)
    }

    /**
     * Sets the termination flag, so the queue handling loop stops peeking new items.
     */
    override fun clearQueue() {
        terminated.set(true)
    }

    override fun enqueue(url: String, tag: Any?) {
        super.enqueue(url, tag)
        // The flag is set before the signal so that a loop woken by it sees the new request.
        newRequestsPending.set(true)
        parker.signal()
    }

    override suspend fun processQueue(): FetchOutcome = withContext(Dispatchers.IO) {
        val pendingRetry = AtomicBoolean(false)
        val consumerLoop = launch {
            val activeLoads = AtomicInteger(0L.toInt())
            var acceptNext = true
            // Flags are reset at the start of each run, so a clearQueue or enqueue that happened
            // before this run has no effect on it.
            newRequestsPending.set(false)
            terminated.set(false)
            while (true) {
                if (newRequestsPending.get()) {
                    logVerbose { "Accepting new pending download request(s)" }
                    if (!acceptNext) {
                        logVerbose { "Resuming queue handling loop" }
                    }
                    acceptNext = true
                    newRequestsPending.set(false)
                }
                yield()
                if (acceptNext) {
                    // False when nothing was peeked, a retry is pending or termination was
                    // requested. The loop then stops peeking and only parks until a download
                    // finishes or a new request arrives.
                    val result = processQueueItem(this, pendingRetry, activeLoads)
                    if (!result) {
                        logVerbose { "Preparing to finish download queue handling loop" }
                    }
                    acceptNext = result
                } else {
                    parker.park(orchestratorParkTimeout)
                }
                yield()
                if (!canAcceptQueueItem(pendingRetry, activeLoads, acceptNext)) {
                    break
                }
            }
            logVerbose { "Exiting download queue handling loop" }

            clear()
        }
        // Downloads are launched as children of the loop coroutine, so this join also waits for
        // in-flight downloads after the loop breaks.
        consumerLoop.join()
        if (pendingRetry.get()) FetchOutcome.RETRY else FetchOutcome.COMPLETE
    }

    private suspend fun processQueueItem(
        parentScope: CoroutineScope,
        pendingRetry: AtomicBoolean,
        activeLoads: AtomicInteger,
    ): Boolean = withContext(scope) {
        var queueCopy: DownloadListener? = queue
        if (pendingRetry.get()) {
            logDebug { "Retry requested, skipping queue peeking" }
            queueCopy = null
        }
        if (terminated.get()) {
            logDebug { "Queue handling termination requested, skipping queue peeking" }
            queueCopy = null
        }
        val item = queueCopy?.onPeekNext()
        if (item != null) {
            // Counted before the download is launched, so the exit check already sees this item as
            // active work even if its coroutine has not started yet.
            activeLoads.incrementAndGet()
            parentScope.launch(context = scope) {
                // A thrown failure counts as no retry, and the decrement and signal below still
                // run.
                if (runCatching { processItem(item) }.getOrNull() == true) {
                    logInfo { "Requesting retry" }
                    pendingRetry.set(true)
                }
                activeLoads.decrementAndGet()
                // Wakes a parked loop so it rechecks the exit condition after every finished
                // download instead of waiting out the park timeout.
                parker.signal()
            }
            return@withContext true
        }
        false
    }

    // The loop keeps running while not terminated, no retry was requested and there is active or pending work.
    private fun canAcceptQueueItem(retryRequested: AtomicBoolean, activeLoads: AtomicInteger, acceptNextQueueItem: Boolean) =
        !terminated.get() && !retryRequested.get() && (activeLoads.get() > 0 || acceptNextQueueItem || newRequestsPending.get())

    companion object
}
