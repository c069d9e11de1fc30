/*
 * Callbacks for download lifecycle events, keyed by URL and an optional tag. onPaused does nothing
 * by default, and onPeekNext supplies the next target or null.
 */
package download4

import download.DownloadErrorType
import download3.DownloadTarget

interface DownloadListener {
    fun onEnqueue(url: String, tag: Any?)
    fun onPaused(url: String, tag: Any?) {}
    fun onCompleted(url: String, tag: Any?)
    fun onCanceled(url: String, tag: Any?)
    fun onFailed(url: String, tag: Any?, reason: DownloadErrorType, cause: Throwable): Boolean
    fun onPeekNext(): DownloadTarget?
}
