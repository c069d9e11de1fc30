/*
 * Turns raw player progress ticks into Progress records carrying an absolute position, and fans
 * them out to listeners through a ProgressPipe. start launches two coroutines on one scope: one
 * collects the ProgressProvider flow through ProgressCollector into handleProgressUpdate, which
 * builds a record and pushes it into the pipe. The other drains the pipe and hands each record to
 * every listener. Cached per-item metadata and offsets mean metadataProvider is asked only when an
 * item has no cache entry.
 */
package player.progress

import timedcache.ProgressCache
import time.TimeConverter
import emitter.Client
import app.progress.ProgressInfo
import progress.cache.CachedProgressMetadata
import app.jaldara.ProgressProvider
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.logError
import logging.logWarning
import app.media.PlayerEngineItem
import app.progress.ProgressMetadata
import app.model2.Progress
import progress4.MetadataProvider
import progress4.ProgressListener

internal class PlayerProgressEmitter(
    private val dispatcher: ProgressProvider,
    private val receivers: javax.inject.Provider<Collection<ProgressListener>>,
    private val metadataProvider: MetadataProvider<PlayerEngineItem>,
    private val progressPipe: ProgressPipe,
    coroutineDispatcher: CoroutineDispatcher = Executors.newCachedThreadPool().asCoroutineDispatcher()
) : Client {

    // Per item: the last known metadata and the offset between its absolute position and the player position
    private val cacheLazy = lazy {
        ProgressCache<PlayerEngineItem, CachedProgressMetadata>(
            5,
            3_600_000L
        )
    }

    private val progressCache: ProgressCache<PlayerEngineItem, CachedProgressMetadata>
        get() = cacheLazy.value

    private val scope = CoroutineScope(coroutineDispatcher)

    /**
     * Suspends for as long as the provider's flow runs, passing each value to ProgressCollector.
     */
    private suspend fun observeProgress() {
        dispatcher.observeProgress().collect(ProgressCollector())
    }

    private suspend fun emitProgress(
        progressInfo: ProgressInfo,
        progressMetadata: ProgressMetadata
    ) {
        val progress = Progress(
            id = null,
            dateChanged = progressInfo.date,
            entityId = progressMetadata.entityId,
            entityType = progressMetadata.entityType,
            positionType = "audio",
            stopPosition = progressMetadata.absolutePosition
        )

        // Going through the pipe separates producing a record from delivering it to listeners.
        progressPipe.emitProgress(progress, progressMetadata.userId)
    }

    private suspend fun collectProgressUpdates() {
        // receivers.get() is called for every record, so the listener collection is resolved again
        // each time.
        progressPipe.collectProgress { progress, userId ->
            receivers.get().forEach { progressListener ->
                progressListener.onProgress(progress, userId)
            }
        }
    }

    override fun start() {
        scope.launch {
            observeProgress()
        }

        scope.launch {
            collectProgressUpdates()
        }
    }

    private inner class ProgressCollector : FlowCollector<ProgressInfo> {
        override suspend fun emit(value: ProgressInfo) {
            // Catching here keeps one failing update from propagating out of collect and ending
            // the observing coroutine.
            try {
                handleProgressUpdate(value)
            } catch (t: Throwable) {
                this@PlayerProgressEmitter.logError(t) { "Unable to handle progress update" }
            }
        }
    }

    private suspend fun handleProgressUpdate(progressInfo: ProgressInfo) {
        val progressMetadata = progressCache[progressInfo.item]
        if (progressMetadata != null) {
            // The cache hit skips metadataProvider; for example, an offset of 120 and a player
            // position of 30 seconds give an absolute position of 150.
            val updatedMetadata = progressMetadata.progressMetadata
                .copy(
                    absolutePosition = progressMetadata.metadataOffset +
                            TimeConverter
                                .toSeconds(progressInfo.position)
                                .toInt()
                )
            emitProgress(progressInfo, updatedMetadata)

            return
        }

        val playerMetadata = metadataProvider.provideMetadataForItem(
            progressInfo.item, progressInfo.position
        )
        if (playerMetadata != null) {
            val absolutePosition = playerMetadata.absolutePosition

            // Nothing is cached on this path, so the next tick for the item asks the provider
            // again.
            if (absolutePosition == null) {
                logWarning { "Unable to emit, absolutePosition must be not null for player progress" }
                return
            }

            emitProgress(progressInfo, playerMetadata)

            // The offset is the absolute position minus the player position in whole seconds; for
            // example, an absolute position of 150 at 30 seconds stores 120 for later ticks.
            progressCache.put(
                progressInfo.item,
                CachedProgressMetadata(
                    playerMetadata,
                    absolutePosition - TimeConverter.toSeconds(progressInfo.position).toInt()
                )
            )
        }
    }

    companion object
}
