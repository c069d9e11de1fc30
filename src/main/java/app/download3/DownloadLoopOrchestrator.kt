package app.download3

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

/** Parks the queue loop until work is signaled or timeout elapses. */
internal class DownloadLoopOrchestrator(capacity: Int) {
    private val channel = Channel<Unit>(capacity)

    /**
     * Returns false instead of suspending when no buffer slot is free.
     */
    fun signal(): Boolean = channel.trySend(Unit).isSuccess

    suspend fun park(timeoutMillis: Long) {
        // A timeout yields null rather than throwing, so the loop goes on either way.
        withTimeoutOrNull(timeoutMillis) { channel.receive() }
    }
}
