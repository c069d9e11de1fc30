/*
 * Listens to the downloader and records each download's state in TracksRepository, keyed by the
 * track id read back from the TrackTag. A callback whose tag does not parse changes nothing. On
 * completion the track is marked done and the repository is asked to enqueue the next one. On
 * failure the listener decides whether the downloader should retry.
 */
package net.privevo.reader.data.download.queue

import download3.DownloadTarget
import download4.DownloadListener
import download.DownloadErrorType
import net.privevo.reader.data.TracksRepository
import net.privevo.reader.data.model.TrackTag

class PersistentDownloadQueue(private val repository: TracksRepository) : DownloadListener {

    override fun onPeekNext(): DownloadTarget? {
        return repository.peekNextTrackForDownload()
    }

    override fun onEnqueue(
        url: String,
        tag: Any?
    ) {
        TrackTag.from(tag)?.let {
            repository.markEnqueuedTrackDownloadById(it.trackId)
        }
    }

    override fun onCanceled(
        url: String,
        tag: Any?
    ) {
        TrackTag.from(tag)?.let {
            repository.removeTrackById(it.trackId)
        }
    }

    override fun onPaused(url: String, tag: Any?) {
    }

    override fun onCompleted(
        url: String,
        tag: Any?
    ) {
        TrackTag.from(tag)?.let {
            repository.markTrackDownloadCompletedById(it.trackId)
        }
        // This runs even when the tag does not parse, so the queue keeps moving.
        repository.peekNextTrackForEnqueue()
    }

    override fun onFailed(
        url: String,
        tag: Any?,
        reason: DownloadErrorType,
        cause: Throwable
    ): Boolean {
        // The result is true only for a network failure that is still within the retry limit.
        // Every other path returns false, including a missing attempt count.
        var result = false
        TrackTag.from(tag)?.let {
            if (reason == DownloadErrorType.NETWORK_FAILURE) {
                val attempts =
                    repository.getTrackDownloadAttemptsById(it.trackId)?.let { attempts -> attempts + 1 }

                // With DOWNLOAD_RETRY_ATTEMPTS at 3, a stored count of 2 becomes 3 and the track
                // is marked pending retry. A stored count of 3 becomes 4 and the track is marked
                // failed. A null stored count records nothing.
                attempts?.let { allAttempts ->
                    if (allAttempts > DOWNLOAD_RETRY_ATTEMPTS) {
                        repository.markTrackDownloadFailedById(
                            it.trackId,
                            reason,
                            allAttempts
                        )
                    } else {
                        result = true
                        repository.markTrackDownloadPendingRetryById(
                            it.trackId,
                            reason,
                            allAttempts
                        )
                    }
                }
            } else {
                // A file IO failure also raises the out-of-disk-space signal. Other non-network
                // failures are marked failed without an attempt count.
                if (reason == DownloadErrorType.FILE_IO_FAILURE) {
                    repository.audioBooksDownloadFailedWithOutOfDiskSpace.postValue(true)
                }
                repository.markTrackDownloadFailedById(it.trackId, reason)
            }
        }

        return result
    }

    companion object {
        private const val TAG = "PersistentDownloadQueue"
        private const val DOWNLOAD_RETRY_ATTEMPTS = 3
    }
}
