/*
 * Forwards DownloaderQueueHandlerApi calls to a DownloadController2 and runs the suspending ones
 * with runBlocking, so callers wait for them to finish. A single handler is created by
 * initWithConfiguration, passed to DownloaderQueue.initialize and then stored for getInstance.
 * downloadQueueInteractor must be assigned before any request comes in, because every method reads
 * it.
 */
package app.binding

import app.download5.DownloadListener
import app.playback.DownloadController2
import download2.DownloadConfig
import download2.NetworkType
import downloader.DownloaderQueue
import kotlinx.coroutines.runBlocking
import logging.log

/**
 * Delegates downloader queue requests to [DownloadController].
 */
class BtDownloaderQueueHandler : DownloaderQueueHandlerApi {

  /**
   * Interactor that performs the requests on the download queue.
   */
  lateinit var downloadQueueInteractor: DownloadController2

  override fun addDownloadListener(downloadListener: DownloadListener) {
    downloadQueueInteractor.addDownloadListener(downloadListener)
  }

  override fun enqueueDownload(url: String, tag: Any?) {
    // Blocks the calling thread until the suspending call returns.
    runBlocking {
      downloadQueueInteractor.downloadWithTag(url, tag)
    }
  }

  override fun cancelDownload(url: String) {
    runBlocking {
      downloadQueueInteractor.download(url)
    }
  }

  override fun handleEvent(value: NetworkType) {
    downloadQueueInteractor.setRequiredNetworkType(value)
  }

  companion object {
    private var instance: DownloaderQueueHandlerApi? = null
    fun getInstance(): DownloaderQueueHandlerApi =
      instance
        ?: throw IllegalStateException("Downloader Queue Handler is not initialized, initWithConfiguration() should be called before requesting an instance")

    fun initWithConfiguration(config: DownloadConfig) {
      log {
        "Initializing Downloader Queue Handler with config: $config"
      }
      val dlHandler = BtDownloaderQueueHandler()
      DownloaderQueue.initialize(
        queueHandlerFacade = dlHandler,
        config = config
      )
      // Stored only after DownloaderQueue.initialize returns, so if initialization throws,
      // getInstance keeps throwing IllegalStateException.
      instance = dlHandler
    }
  }
}
