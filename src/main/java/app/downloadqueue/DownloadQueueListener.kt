/*
 * Receives queue events: an updated queue item, or a newly added download worker.
 */
package app.downloadqueue

import app.binding.BtDownloaderQueueHandler
import no.rensavo.sdk.android.downloader.queuehandler.data.worker.FileDownloadWorker

interface DownloadQueueListener {
    fun onItemUpdated(item: BtDownloaderQueueHandler)

    fun onWorkerAdded(worker: FileDownloadWorker)
}
