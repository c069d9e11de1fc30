/*
 * Forwards playback progress reports to listeners. init launches a coroutine that collects the
 * ProgressFlowSource flow, and each report goes to every receiver as a "player.progress" Report
 * built from the item's ReportMetadata. That metadata comes from itemCache when present and
 * otherwise from the ItemMetadataSource. It is cached after the first successful lookup. Nothing
 * is collected until init is called.
 */
package report.broker

import timedcache.ProgressCache
import time.TimeConverter
import logging.log
import app.media.PlayerEngineItem
import app.media.SourceType
import app.model2.Report
import app.report.dispatch.ReportDispatchInfo
import app.report2.ReportMetadata
import app.sync.progress.ProgressFlowSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import metadata.spi.BinderContext
import metadata.spi.ItemMetadataSource
import app.sync.listen.ProgressListener as ReportReceiver

class DefaultEvroNix(
        private val dispatcher: ProgressFlowSource,
        private val receivers: List<ReportReceiver>,
        private val metadataProvider: ItemMetadataSource,
        coroutineDispatcher: CoroutineDispatcher = Executors.newCachedThreadPool().asCoroutineDispatcher(),
): BinderContext {

	private val itemCache: ProgressCache<PlayerEngineItem, ReportMetadata> by lazy {
		ProgressCache(5, 60 * 60 * 1000L)
	}
	private val coroutineScope = CoroutineScope(coroutineDispatcher)

	override fun init() {
		// The collecting coroutine runs until the flow completes or the scope is cancelled.
		coroutineScope.launch {
			collectReports()
		}
	}

	companion object

	private fun dispatchReport(report: ReportDispatchInfo) {
		// Metadata is cached after the first successful lookup, so later receivers for the same
		// item hit the cache. If the source returns null, that receiver is skipped, nothing is
		// cached, and the next receiver asks again.
		receivers.forEach { receiver ->
			itemCache[report.item]?.let {
				sendProgressEvent(receiver, report, it)
			} ?: run {
				metadataProvider.provideMetadataForItem(report.item)?.let {
					sendProgressEvent(receiver, report, it)
					itemCache.put(report.item, it)
				}
			}
		}
	}

	/**
	 * Any source type other than ONLINE counts as offline.
	 */
	private fun isOffline(item: PlayerEngineItem): Boolean = item.type !== SourceType.ONLINE

	private suspend fun collectReports() {
		dispatcher.progressFlow().collect {
			// Catching each report separately means a failing lookup or receiver is logged without
			// ending collection of the flow.
			try {
				dispatchReport(it)
			} catch (exc: Throwable) {
				this@DefaultEvroNix.log(exc) { "Unable to handle report" }
			}
		}
	}

	/**
	 * The converted position is shifted by the metadata's absoluteOffset, and toInt truncates a
	 * converted value outside Int range.
	 */
	private fun toMetadataPosition(positionMillis: Long, metadata: ReportMetadata): Int = metadata.absoluteOffset + TimeConverter.convert(positionMillis).toInt()

	private fun sendProgressEvent(
			receiver: ReportReceiver, report: ReportDispatchInfo, metadata: ReportMetadata,
	) = receiver.onProgress(
			Report(
					action = "player.progress",
					entityId = metadata.entityId,
					entityType = metadata.entityType,
					offline = isOffline(report.item),
					sentTime = TimeConverter.convert(System.currentTimeMillis()),
					time = TimeConverter.convert(report.collectedAtMillis),
					userId = metadata.userId,
					version = 1,
					deviceId = metadata.deviceId,
					preview = metadata.preview,
					shop = metadata.shop,
					speed = report.speed,
					startPosition = toMetadataPosition(report.startPositionMillis, metadata),
					stopPosition = toMetadataPosition(report.stopPositionMillis, metadata),
					totalLen = metadata.totalDuration
			)
	)


}
