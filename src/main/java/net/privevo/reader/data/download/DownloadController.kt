/*
 * Connects track data to the download queue handler. Downloads are enqueued by the track's offline
 * URL, tagged with a TrackTag that holds the track id. Removing a track cancels its queued
 * download, deletes its local file and drops its repository record. One shared instance comes from
 * getInstance.
 */
package net.privevo.reader.data.download

import app.binding.DownloaderQueueHandlerApi
import download2.NetworkType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.privevo.reader.PrivevoApplication
import net.privevo.reader.data.TracksRepository
import net.privevo.reader.data.Transform
import net.privevo.reader.data.db.entity.TrackItemEntity
import net.privevo.reader.data.download.progress.DownloadProgressDispatcher
import net.privevo.reader.data.model.Track
import net.privevo.reader.data.model.TrackTag
import java.io.File

class DownloadController(
    private val tracksRepo: TracksRepository,
    private val downloaderQueueHandler: DownloaderQueueHandlerApi,
    private val progressDispatcher: DownloadProgressDispatcher
) {

    companion object {

        @Volatile
        private var instance: DownloadController? = null

        fun getInstance(
            tracksRepo: TracksRepository,
            downloaderQueueHandler: DownloaderQueueHandlerApi,
            progressDispatcher: DownloadProgressDispatcher
        ): DownloadController {
            // Creation is double-checked under the companion lock. Once an instance exists, later
            // calls return it and ignore the arguments they pass.
            return instance ?: synchronized(this) {
                instance ?: DownloadController(
                    tracksRepo, downloaderQueueHandler,
                    progressDispatcher
                )
                    .also {
                        instance = it
                    }
            }
        }

        const val TAG = "DownloadController"
    }

    fun setNetworkType(isUnmeteredNetworkType: Boolean) {
        downloaderQueueHandler.handleEvent(if (isUnmeteredNetworkType) NetworkType.UNMETERED else NetworkType.ANY)
    }

    fun resumeDownload() {
        PrivevoApplication.appSessionScope.launch(Dispatchers.IO) {
            tracksRepo.peekNextTrackForEnqueue()
        }
    }

    fun downloadTrack(trackId: String) {
        // If the repository has no offline URL for the track, nothing is enqueued.
        val url = tracksRepo.getOfflineUrlForTrack(trackId) ?: return
        downloaderQueueHandler.enqueueDownload(url, TrackTag(trackId, 0, 0))
    }

    fun cancelAndRemoveReleaseDownload(tracks: List<Any>) {
        tracks.map { track ->
            when (track) {
                is Track -> {
                    // Cancelling happens before the id check, so a Track without an id still has
                    // its download cancelled.
                    cancelTrackDownload(track)
                    // A track without id stops the whole removal
                    val trackId = track.trackId ?: return
                    removeTrackDownload(trackId)
                }
                is TrackItemEntity -> {
                    cancelTrackDownload(Transform.getTrack(track))
                    removeTrackDownload(track.trackId)
                }
                else -> {
                }
            }
        }
    }

    private fun cancelTrackDownload(track: Track) {
        // A download is cancelled only when the repository returns a non-empty URL.
        tracksRepo.getOfflineUrlForTrackOrEmpty(track)?.let {
            if (it.isNotEmpty()) downloaderQueueHandler.cancelDownload(it)
        }
    }

    private fun removeTrackDownload(trackId: String) {
        tracksRepo.getLocalFilePathForTrack(trackId)?.let {
            // Deletion errors are swallowed and the result of delete is ignored, so the repository
            // row is removed even if the file stays on disk.
            runCatching {
                File(it).delete()
            }
        }
        tracksRepo.removeTrackById(trackId)
        // Posting null clears the out-of-disk-space signal, which PersistentDownloadQueue sets to
        // true on file IO failures.
        tracksRepo.audioBooksDownloadFailedWithOutOfDiskSpace.postValue(null)
    }
}
