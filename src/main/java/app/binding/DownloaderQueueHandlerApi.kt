package app.binding

import app.download5.DownloadListener
import download2.NetworkType

/**
 * Public interface of the downloader queue handler.
 */
interface DownloaderQueueHandlerApi {
  fun addDownloadListener(downloadListener: DownloadListener)
  /**
   * The tag may be null; it is passed along with the url.
   */
  fun enqueueDownload(url: String, tag: Any?)
  fun cancelDownload(url: String)
  fun handleEvent(value: NetworkType)
}
