/*
 * Implements DownloadRepository by splitting the work. Listener registration goes to the
 * Downloader, while scheduling, cancelling and the required network type go to the
 * DownloadScheduler.
 */
package app.download3

import app.download4.Downloader
import app.download5.DownloadListener
import download.scheduler.DownloadScheduler
import download2.NetworkType
import download4.DownloadRepository

/**
 * Forwards listener registration to the [Downloader] and download requests
 * to the [DownloadScheduler].
 */
class SchedulerDownloadQueue(
    private val scheduler: DownloadScheduler,
    private val downloader: Downloader
) : DownloadRepository {

    override fun addListener(downloadListener: DownloadListener) {
        downloader.addDownloadListener(downloadListener)
    }

    override suspend fun resolveStream(url: String) {
        // resolveStream only cancels the scheduled download for this url.
        scheduler.cancelDownload(url)
    }

    override fun setRequiredNetworkType(value: NetworkType) {
        scheduler.requiredNetworkType = value
    }

    override suspend fun resolveStreamWithTag(url: String, tag: Any?) {
        // The tag is passed to the scheduler as the file name.
        scheduler.scheduleDownload(url, fileName = tag)
    }
}
