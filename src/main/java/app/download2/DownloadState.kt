/*
 * Models download lifecycle events keyed by URL; only Started carries a tag, and only Failed
 * carries an error type and cause.
 */
package app.download2



import download.DownloadErrorType
sealed class DownloadState(open val url: String) {

    data class Started(override val url: String, val tag: Any?) : DownloadState(url)
    data class Completed(override val url: String) : DownloadState(url)
    data class Paused(override val url: String) : DownloadState(url)
    data class Cancelled(override val url: String) : DownloadState(url)
    data class Failed(override val url: String, val reason: DownloadErrorType, val cause: Throwable) : DownloadState(url)
}
