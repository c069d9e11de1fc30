package download

import app.downloader.DownloaderConfiguration

/**
 * Holds one DownloaderConfiguration, which is fixed at construction and never replaced.
 */
class DownloaderConfigHolder (val downloaderConfig: DownloaderConfiguration)
