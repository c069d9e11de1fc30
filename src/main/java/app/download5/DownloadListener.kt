/*
 * Defines callbacks for each stage of a download, keyed by url, in tag-carrying and url-only
 * variants.
 */
package app.download5


import download.DownloadErrorType
interface DownloadListener {

    fun onStartDownloadingItemFromUrl(url: String) {}
    fun onUpdateDownloadProgress(url: String, percentDownloaded: Int, bytesDownloaded: Long, bytesTotal: Long) {}
    /**
     * Unlike start, progress and pause, the cancel, finish and failure callbacks that take a tag
     * have no default body, so every implementer must provide them.
     */
    fun onCancelDownloadItemFromUrl(url: String, tag: Any?)
    fun onPauseDownloadItemFromUrl(url: String) {}
    fun onFinishDownloadingItemFromUrl(downloadUrl: String, tag: Any?)
    fun onFailToDownloadItemFromUrl(url: String, tag: Any?, failureReason: DownloadErrorType, cause: Throwable?)

    /**
     * The tag overloads default to their url-only forms, so implementers may override either
     * one.
     */
    fun onStartDownloadingItemFromUrl(url: String, tag: Any?) {
        onStartDownloadingItemFromUrl(url)
    }
    fun onUpdateDownloadProgress(url: String, tag: Any?, percentDownloaded: Int, bytesDownloaded: Long, bytesTotal: Long) {
        onUpdateDownloadProgress(url, percentDownloaded, bytesDownloaded, bytesTotal)
    }
    fun onPauseDownloadItemFromUrl(url: String, tag: Any?) {
        onPauseDownloadItemFromUrl(url)
    }

    /**
     * These url-only forms are empty, and the tag versions above do not forward to them.
     */
    fun onCancelDownloadItemFromUrl(url: String) {}
    fun onFinishDownloadingItemFromUrl(url: String) {}
    fun onFailToDownloadItemFromUrl(url: String, failureReason: DownloadErrorType, cause: Throwable) {}

}
