/*
 * Merges progress updates by entity, entity type and user, keeping the latest for each, and sends
 * them in batches about one second after the first update of a quiet period. Callers push updates
 * with emitProgress, and collectProgress hands the buffered batches to a collector. The mutex
 * guards the buffer shared by callers and the flush coroutine.
 */
package player.progress

import app.model2.Progress
import java.util.Objects
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GroupingProgressPipe : ProgressPipe {
    private val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    private var flushJob: Job? = null

    private val progressChannel = Channel<Pair<Progress, String>>(Channel.UNLIMITED)

    private val pipeBuffer = mutableMapOf<Int, Pair<Progress, String>>()
    private val mutex = Mutex()

    override suspend fun emitProgress(progress: Progress, userId: String) {
        mutex.withLock {
            // Group by entity ID, type, and user ID.
            val key = Objects.hash(progress.entityId, progress.entityType, userId)
            // A later update with the same key replaces the earlier one, so only the newest
            // progress per entity reaches the channel.
            pipeBuffer[key] = progress to userId
        }

        // Debounce logic: only launch a new job if one isn't already active.
        if (flushJob?.isActive != true) {
            // Updates that arrive during the delay join this batch, and the first update after the
            // flush starts a new timer.
            flushJob = scope.launch {
                delay(1_000)
                mutex.withLock {
                    pipeBuffer.values.forEach { flushedData ->
                        progressChannel.send(flushedData)
                    }
                    pipeBuffer.clear()
                }
            }
        }
    }

    override suspend fun collectProgress(
        collector: suspend (Progress, String) -> Unit
    ) {
        progressChannel.receiveAsFlow().collect { (progress, userId) ->
            collector(progress, userId)
        }
    }

    private companion object
}
