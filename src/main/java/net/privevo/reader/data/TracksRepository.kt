/*
 * Keeps a local row for each audiobook track with its download state, and fetches signed stream
 * URLs from the API. A track row is inserted with EMPTY status. It is handed to the download
 * controller through peekNextTrackForEnqueue and picked as IN_PROGRESS by
 * peekNextTrackForDownload. It is then marked COMPLETED, FAILED or PENDING for a retry, either by
 * track id or by offline URL. Completion by id recomputes the book's download percentage in both
 * the pooled in-memory book and the books table. List helpers map between track ids, list
 * positions and cumulative durations within a release, and getInstance supplies one shared
 * repository.
 */
package net.privevo.reader.data

import androidx.lifecycle.MutableLiveData

import app.api.ApiClient

import stream.StreamType

import download3.DownloadTarget

import download.DownloadErrorType

import app.api.ApiResult

import java.io.File
import java.util.Date

import kotlinx.coroutines.flow.Flow

import net.privevo.reader.BeatComponentsProvider
import net.privevo.reader.InjectorUtils
import net.privevo.reader.data.db.BooksDao
import net.privevo.reader.data.db.DatabaseService
import net.privevo.reader.data.db.TracksDao
import net.privevo.reader.data.db.entity.TrackItemEntity
import net.privevo.reader.data.download.queue.DownloadFileProvider
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.DownloadStatus
import net.privevo.reader.data.model.Track
import net.privevo.reader.data.model.TrackTag
import net.privevo.reader.data.model.TrackWithOffset
import net.privevo.reader.utils.CommonUtils
import net.privevo.reader.utils.GeneralUtils

import app.model2.SignedStream

class TracksRepository(
    private val apiClient: ApiClient,
    private val databaseService: DatabaseService,
    private val fileProvider: DownloadFileProvider
) {

    private val tracksDao: TracksDao = databaseService.tracksDao
    private val booksDao: BooksDao = databaseService.borrowedBooksDao
    /**
     * Maps track ids, and release ids for previews, to the last online or preview stream URL
     * fetched. It lives only in memory and is read back by getTrackIdByOnlineStreamUrl.
     */
    private val trackIdToOnlineStreamUrlCache: HashMap<String, String> = HashMap()
    val audioBooksDownloadFailedWithOutOfDiskSpace: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Shares the offline-mode LiveData of the corelib webservice; peekNextTrackForEnqueue starts
     * nothing while it holds true.
     */
    val offlineMode: MutableLiveData<Boolean> = InjectorUtils.getCorelibWebservice().isOfflineMode
    /**
     * Starts with no value; peekNextTrackForEnqueue posts true when free storage is too low, and
     * nothing in this class resets it.
     */
    val deviceStorageLow: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Returns false without touching the database when the track has no id. Otherwise it inserts a
     * row with EMPTY status, the current date, a file path from fileProvider and the book's track
     * count as the release total. A missing title or encoded duration becomes "" or "0", and a
     * missing track number becomes 1.
     */
    private fun addTrackToDB(track: Track, book: Book): Boolean {
        return if (track.trackId == null) false else {
            tracksDao.addTrack(
                TrackItemEntity(
                    track.trackId ?: "",
                    book.id,
                    book.releaseId,
                    track.title ?: "",
                    track.durationEnc ?: "0",
                    track.trackNumber ?: 1,
                    book.tracks.size,
                    "",
                    (track.duration ?: 0).toLong(),
                    fileProvider.provideFilePathForTrack(
                        track.trackId ?: "",
                        book.releaseId
                    ),
                    DownloadStatus.EMPTY,
                    null,
                    0,
                    Date()
                )
            )
            true
        }
    }

    /**
     * Resets every not-downloaded row to EMPTY. If there was at least one, it calls
     * peekNextTrackForEnqueue again, so those tracks get another pass once nothing else is
     * waiting.
     */
    private fun checkForFailedDownloads() {
        val tracks = tracksDao.getNotDownloadedTracks()
        tracks?.forEach { trackItemEntity ->
            tracksDao.updateTrackDownloadStatusEmpty(trackItemEntity.trackId)
        }
        if (!tracks.isNullOrEmpty()) peekNextTrackForEnqueue()
    }

    private fun getAndPersistTrack(trackId: String): String? {
        var offlineUrl: String? = null
        // Requests the OFFLINE stream. On success it stores the URL and duration on the row and
        // sets status NONE, one of the statuses markEnqueuedTrackDownloadById passes. A failure
        // returns null and leaves the row unchanged.
        val result = apiClient.getStreamOfType(StreamType.OFFLINE, trackId)
        if (result is ApiResult.Success) {
            tracksDao.updateTrackOfflineUrlAndDurationById(
                trackId,
                result.value.url,
                result.value.duration.toLong(),
                DownloadStatus.NONE
            )
            offlineUrl = result.value.url
        }
        return offlineUrl
    }

    /**
     * Returns silently when the row or its release id is missing. The total comes from the
     * releaseTracksCount stored at insert time, and the completed count is taken per release.
     */
    private fun updateBookDownloadProgress(trackId: String) {
        val track = tracksDao.getTrackById(trackId)

        val total = track?.releaseTracksCount ?: 0
        val releaseId = track?.releaseId
        if (track == null || releaseId == null) return
        val downloadedTracks = tracksDao.getTracksCountByReleaseIdAndStatus(
            releaseId,
            DownloadStatus.COMPLETED
        )?.toInt() ?: 0
        val percentage = GeneralUtils.getPercentage(downloadedTracks, total)
        // Updates the pooled in-memory book first, then persists the same percentage to the books
        // table.
        Transform.updateAudiobookDownloadProgress(
            ObjectPool.getBookOrNew(track.bookId),
            percentage
        )

        booksDao.updateDownloadProgressByBookId(track.bookId, percentage)
    }

    fun getFirstReleaseTrack(tracks: List<Track>): Track? = tracks.firstOrNull()

    fun getLocalFilePathForTrack(trackId: String): String? = tracksDao.getTrackById(trackId)?.localFilePath

    fun getLocalTrack(track: Track, book: Book): Boolean? {
        // Returns true when the row already exists, otherwise the result of inserting it. A null
        // track id is looked up as an empty id and then rejected by addTrackToDB.
        return tracksDao.getTrackById(track.trackId ?: "") != null || addTrackToDB(track, book)
    }

    fun getLocalTrackReadyToPlay(trackId: String): TrackItemEntity? =
        tracksDao.getTrackByIdAndStatus(trackId, DownloadStatus.COMPLETED)

    fun getLocalTracks(): Flow<List<TrackItemEntity>> = tracksDao.loadAllTracks()

    fun getNextTrackAfter(tracks: List<Track>, trackId: String): Track? {
        // Returns null when the id is absent (index -1) or names the last track. For example, with
        // ids a, b, c, the id b gives c and the id c gives null.
        val index = tracks.indexOfFirst { it.trackId == trackId }.takeIf { it >= 0 && it < tracks.size - 1 }
        return index?.let { tracks[it + 1] }
    }

    fun getOfflineUrlForTrack(trackId: String): String? {
        // An empty stored URL counts as missing, so only a non-empty one avoids the network
        // request in getAndPersistTrack.
        val offlineUrl = tracksDao.getTrackById(trackId)?.offlineUrl.takeIf { it?.isNotEmpty() == true }
        return offlineUrl ?: getAndPersistTrack(trackId)
    }

    fun getOfflineUrlForTrackOrEmpty(track: Track): String {
        // Reads only the database, never the API; a missing row or URL yields an empty string.
        return tracksDao.getTrackById(track.trackId ?: "")?.offlineUrl ?: ""
    }

    fun getOnlineTrack(trackId: String): SignedStream? {
        var signedStream: SignedStream? = null
        // Stores the signed URL under the track id so getTrackIdByOnlineStreamUrl can map the URL
        // back to the id.
        val result = apiClient.getStreamOfType(StreamType.ONLINE, trackId)
        if (result is ApiResult.Success) {
            signedStream = result.value
            trackIdToOnlineStreamUrlCache[trackId] = signedStream.url
        }
        return signedStream
    }

    fun getPreviewTrack(releaseId: String) :SignedStream? {
        var signedStream: SignedStream? = null
        val result = apiClient.getReleasePreviewStream(releaseId)
        if (result is ApiResult.Success) {
            signedStream = result.value
            // Caches under the release id, so a reverse lookup of a preview URL yields the release
            // id rather than a track id.
            trackIdToOnlineStreamUrlCache[releaseId] = signedStream.url
        }
        return signedStream
    }

    fun getReleaseOffsetForTrack(tracks: List<Track>, trackId: String): Int {
        // Sums the durations of the tracks before the given one, counting null durations as 0. For
        // example, durations 30, 40, 50 and the third id give 70. An id not in the list sums the
        // whole release.
        val tracksBefore = tracks.takeWhile { track -> track.trackId != trackId }
        return tracksBefore.map { track -> track.duration }
            .map { duration -> duration ?: 0 }
            .sum()
    }

    fun getTotalReleaseDuration(tracks: List<Track>): Int = tracks.map { track ->
        track.duration ?: 0
    }.sum()

    fun getTrackBefore(tracks: List<Track>, trackId: String): Track? {
        // Returns null when the id is absent or names the first track; otherwise it returns the
        // preceding element.
        val index = tracks.indexOfFirst { it.trackId == trackId }.takeIf { it >= 1 && it < tracks.size }
        return index?.let { tracks[it - 1] }
    }

    fun getTrackById(tracks: List<Track>, trackId: String): Track {
        // The id must be in the list. Otherwise indexOfFirst returns -1 and the lookup throws
        // IndexOutOfBoundsException.
        return tracks[tracks.indexOfFirst { it.trackId == trackId }]
    }

    fun getTrackDownloadAttemptsById(trackId: String): Int? {
        return tracksDao.getTrackById(trackId)?.downloadAttempt
    }

    fun getTrackDownloadAttemptsByUrl(url: String): Int? {
        return tracksDao.getTrackByUrl(url)?.downloadAttempt
    }

    fun getTrackIdByFilePath(path: String): String? {
        return tracksDao.getTrackByFilePath(path)?.trackId
    }

    fun getTrackIdByOfflineUrl(url: String): String? {
        return tracksDao.getTrackByUrl(url)?.trackId
    }

    fun getTrackIdByOnlineStreamUrl(url: String): String? {
        // Scans every cache entry for the URL. If several ids share it, the first in HashMap
        // iteration order wins. Null means the URL was not fetched by this instance.
        return trackIdToOnlineStreamUrlCache.filterValues { it == url }.keys.firstOrNull()
    }

    // 1-based position of the track, 0 when it is not in the list
    fun getTrackIndex(tracks: List<Track>, trackId: String): Int = tracks.indexOfFirst {
        it.trackId == trackId
    } + 1

    /**
     * Adds durations until the running end passes position, then returns that track with position
     * minus the duration before it. For example, with durations 30, 40, 50: position 50 gives the
     * second track at offset 20, position 30 gives the second at offset 0, and any position of 120
     * or more gives null.
     */
    fun getTrackOnReleasePosition(tracks: List<Track>, position: Int): TrackWithOffset? {
        var currentTrack: Track? = null
        var currentDurationSum = 0
        tracks.takeWhile { track ->
            val cumDurationWithCurrentTrack = currentDurationSum + (track.duration ?: 0)
            val result = cumDurationWithCurrentTrack.let {
                if (it > position) true else {
                    currentDurationSum = cumDurationWithCurrentTrack
                    false
                }
            }
            if (result) currentTrack = track
            result.not()
        }
        return currentTrack?.let {
            TrackWithOffset(it, position - currentDurationSum)
        }
    }

    fun markEnqueuedTrackDownloadById(trackId: String) {
        // Passes NONE and FAILED as the statuses the row may currently have, with PENDING as the
        // new status; the URL variant below does the same by offline URL.
        tracksDao.updateTrackDownloadStatusById(
            id = trackId,
            statuses = arrayOf(DownloadStatus.NONE, DownloadStatus.FAILED),
            status = DownloadStatus.PENDING
        )
    }

    fun markEnqueuedTrackDownloadByUrl(url: String) {
        tracksDao.updateTrackDownloadStatusByUrl(
            url = url,
            statuses = arrayOf(DownloadStatus.NONE, DownloadStatus.FAILED),
            status = DownloadStatus.PENDING
        )
    }

    fun markTrackDownloadCompletedById(trackId: String) {
        // Only this id variant recomputes progress; markTrackDownloadCompletedByUrl leaves the
        // book percentage untouched.
        tracksDao.updateTrackDownloadStatusById(trackId, DownloadStatus.COMPLETED)
        updateBookDownloadProgress(trackId)
    }

    fun markTrackDownloadCompletedByUrl(url: String) {
        tracksDao.updateTrackDownloadStatusByUrl(url, DownloadStatus.COMPLETED)
    }

    fun markTrackDownloadFailedById(
        trackId: String,
        reason: DownloadErrorType,
        attempt: Int = 0
    ) {
        // attempt defaults to 0 when the caller gives none, unlike the pending-retry methods,
        // which require it.
        tracksDao.updateTrackDownloadStatusById(trackId, DownloadStatus.FAILED, reason, attempt)
    }

    fun markTrackDownloadFailedByUrl(
        url: String,
        reason: DownloadErrorType,
        attempt: Int = 0
    ) {
        tracksDao.updateTrackDownloadStatusByUrl(url, DownloadStatus.FAILED, reason, attempt)
    }

    fun markTrackDownloadPendingRetryById(
        trackId: String,
        reason: DownloadErrorType,
        attempt: Int
    ) {
        tracksDao.updateTrackDownloadStatusById(trackId, DownloadStatus.PENDING, reason, attempt)
    }

    fun markTrackDownloadPendingRetryByUrl(
        url: String,
        reason: DownloadErrorType,
        attempt: Int
    ) {
        tracksDao.updateTrackDownloadStatusByUrl(url, DownloadStatus.PENDING, reason, attempt)
    }

    fun peekNextTrackForDownload(): DownloadTarget? {
        var result: DownloadTarget? = null
        // Marks the chosen row IN_PROGRESS before building the target from its offline URL and
        // local file path. Returns null when the DAO yields no track to download.
        tracksDao.getNextTrackToDownload()?.run {
            tracksDao.updateTrackDownloadStatusById(trackId, DownloadStatus.IN_PROGRESS)
            result = DownloadTarget(offlineUrl, File(localFilePath), TrackTag(trackId, 0, 0))
        }
        return result
    }

    fun peekNextTrackForEnqueue() {
        // The checks run in order: offline mode, free storage, then the next track. Each early
        // exit enqueues nothing.
        if (offlineMode.value == true) return
        // no further downloads below 200 MB of free device storage
        if (CommonUtils.remainingDeviceStorageInMB() < 200L) {
            deviceStorageLow.postValue(true)
            return
        }
        (tracksDao.getNextTrackToEnqueue() ?: run {
            checkForFailedDownloads()
            return
        }).let {
            // Hands only the track id to the shared download controller, then asks the network
            // service to check the download connection.
            BeatComponentsProvider.defaultInstance()
                .downloadController
                .downloadTrack(it.trackId)
        }
        InjectorUtils.getNetworkConnectionService().checkDownloadConnection()
    }

    fun removeTrackById(trackId: String) {
        tracksDao.removeTrackById(trackId)
    }

    fun removeTrackByOfflineUrl(url: String) {
        tracksDao.removeTrackByUrl(url)
    }

    fun updateBookDownloadProgress(book: Book) {
        // Does the same computation as the private overload, but the total is the book's current
        // track count and the release id comes from the book.
        val total = book.tracks.size
        val downloadedTracks =
            tracksDao.getTracksCountByReleaseIdAndStatus(book.releaseId, DownloadStatus.COMPLETED)?.toInt()
                ?: 0
        val percentage = GeneralUtils.getPercentage(downloadedTracks, total)
        Transform.updateAudiobookDownloadProgress(ObjectPool.getBookOrNew(book.id), percentage)
        booksDao.updateDownloadProgressByBookId(book.id, percentage)
    }


    companion object {
        private const val TAG = "TracksRepository"

        @Volatile
        private var instance: TracksRepository? = null
        fun getInstance(
            apiClient: ApiClient,
            databaseService: DatabaseService,
           fileProvider: DownloadFileProvider
        ): TracksRepository {
            // Uses double-checked locking: the volatile read skips the lock once the instance is
            // set, and the second check inside the lock stops two threads from each creating one.
            // Arguments of later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: TracksRepository(
                    apiClient,
                    databaseService,
                    fileProvider
                ).also { instance = it }
            }
        }
    }

}
