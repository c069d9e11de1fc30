package download

import app.downloader.DownloaderConfig

/**
 * Holds one DownloaderConfig, which is fixed at construction and never replaced.
 */
class DownloaderConfigHolder (val downloaderConfig: DownloaderConfig)
