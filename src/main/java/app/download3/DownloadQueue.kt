package app.download3

import app.fetch.FetchOutcome

/**
 * Queue for downloads.
 */
interface DownloadQueue {
    /** Adds an item to the queue with the given tag. */
    fun enqueue(url: String, tag: Any?)
    /** Removes a queued item or cancels the active download for the url. */
    fun cancel(url: String)
    /** Clears the queue. */
    fun clearQueue() {}
    /** Processes the queue and returns its outcome. */
    suspend fun processQueue(): FetchOutcome
}
