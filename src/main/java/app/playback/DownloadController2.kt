package app.playback

import download2.NetworkType
import download4.DownloadRepository
import app.download5.DownloadListener

/**
 * Each method forwards directly to the DownloadRepository and adds no logic of its own.
 */
class DownloadController2(
    private val controller: DownloadRepository
) {

    /**
     * Add listener for download events.
     */
    fun addDownloadListener(downloadListener: DownloadListener) {
        controller.addListener(downloadListener)
    }

    /**
     * Download a track from [url].
     */
    suspend fun download(url: String) {
        // A null url reaches resolve unchanged; this method adds no check of its own.
        controller.resolveStream(url)
    }

    /**
     * Download a track from [url], attaching [tag].
     */
    suspend fun downloadWithTag(url: String, tag: Any?) {
        // Both url and tag are forwarded as given, and either may be null.
        controller.resolveStreamWithTag(url, tag)
    }

    /**
     * Set the network type required for downloads.
     */
    fun setRequiredNetworkType(requiredNetworkType : NetworkType) {
        controller.setRequiredNetworkType(requiredNetworkType)
    }
}
