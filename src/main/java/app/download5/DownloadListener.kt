package app.download5


import download.DownloadErrorType
interface DownloadListener {

    fun onStartDownloadingItemFromUrl(url: String) {}
    fun onUpdateDownloadProgress(url: String, percentDownloaded: Int, totalMegaBytesTransferred: Long, bytesTotal: Long) {}
    /**
     * Cancel, finish and fail must be implemented. The other url-only callbacks default to no-ops.
     */
    fun onCancelDownloadItemFromUrl(url: String, reason: Any?)
    fun onPauseDownloadItemFromUrl(url: String) {}
    fun onFinishDownloadingItemFromUrl(downloadUrl: String, fileOfItem: Any?)
    fun onFailToDownloadItemFromUrl(url: String, reason: Any?, failureReason: DownloadErrorType, cause: Throwable?)

    /**
     * The metadata overloads default to their url-only forms, so implementers may override either
     * one.
     */
    fun onStartDownloadingItemFromUrl(url: String, metadata: Any?) {
        onStartDownloadingItemFromUrl(url)
    }
    fun onUpdateDownloadProgress(url: String, metadata: Any?, percentDownloaded: Int, totalMegaBytesTransferred: Long, bytesTotal: Long) {
        onUpdateDownloadProgress(url, percentDownloaded, totalMegaBytesTransferred, bytesTotal)
    }
    fun onPauseDownloadItemFromUrl(url: String, metadata: Any?) {
        onPauseDownloadItemFromUrl(url)
    }

    /**
     * These defaults are no-ops, and no overload shown here calls them.
     */
    fun onCancelDownloadItemFromUrl(url: String) {}
    fun onFinishDownloadingItemFromUrl(url: String) {}
    fun onFailToDownloadItemFromUrl(url: String, failureReason: DownloadErrorType, cause: Throwable) {}

}
