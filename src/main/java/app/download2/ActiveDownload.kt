/*
 * Tracks one running download's URL, tag, progress and byte counts.
 */
package app.download2

data class ActiveDownload(
    val url: String,
    val tag: Any?,
    var progress: Int,
    var downloadedSize: Long,
    var totalSize: Long
)
