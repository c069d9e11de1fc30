/*
 * Room queries over track_items that drive track downloads. Rows are found by id, file path, url
 * or release, and their download_status, download_err and attempt columns are rewritten through
 * plain and guarded update variants. Every function here is non-suspending, so Room rejects calls
 * on the main thread unless main-thread queries are allowed. loadAllTracks returns a Flow that
 * re-emits when the table changes.
 */
package net.privevo.reader.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import download.DownloadErrorType
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.db.entity.TrackItemEntity
import net.privevo.reader.data.model.DownloadStatus

@Dao
interface TracksDao {
    /**
     * REPLACE deletes any row with the same id and inserts the new one, so the stored status and
     * attempt count are overwritten. Returns the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addTrack(track: TrackItemEntity): Long

    @Query("SELECT * FROM track_items WHERE id = :id")
    fun getTrackById(id: String): TrackItemEntity?

    @Query("SELECT * FROM track_items WHERE id = :id AND download_status = :status")
    fun getTrackByIdAndStatus(id: String, status: DownloadStatus): TrackItemEntity?

    @Query("SELECT * FROM track_items WHERE localFilePath = :filePath")
    fun getTrackByFilePath(filePath: String): TrackItemEntity?

    @Query("SELECT * FROM track_items WHERE release_id = :releaseId AND download_status != :status")
    fun getTracksByReleaseIdAndStatusNot(releaseId: String, status: DownloadStatus): List<TrackItemEntity>

    /**
     * COUNT never yields null, so this returns 0 when no track in the release has the status,
     * despite the nullable Int.
     */
    @Query("SELECT COUNT(c.id) FROM track_items c WHERE c.release_id = :releaseId AND c.download_status = :status")
    fun getTracksCountByReleaseIdAndStatus(releaseId: String, status: DownloadStatus): Int?

    @Query("SELECT * FROM track_items WHERE localfileUrl = :url")
    fun getTrackByUrl(url: String): TrackItemEntity?

    @Query("SELECT * FROM track_items WHERE download_status IN (:statuses) LIMIT 1")
    fun getNextTrackToDownload(statuses: Array<DownloadStatus> = arrayOf(DownloadStatus.PENDING)): TrackItemEntity?

    @Query("SELECT * FROM track_items WHERE download_status != :status")
    fun getNotDownloadedTracks(status: DownloadStatus = DownloadStatus.COMPLETED): List<TrackItemEntity>

    /**
     * This update is unconditional. reason and attempt default to null and 0, so a call that omits
     * them clears the stored error and resets the retry count.
     */
    @Query("UPDATE track_items SET download_status = :status, download_err = :reason, attempt = :attempt WHERE id = :id")
    fun updateTrackDownloadStatusById(id: String, status: DownloadStatus, reason: DownloadErrorType? = null, attempt: Int = 0)

    /**
     * Compare-and-set form: the row changes only while its current status is one of statuses, so a
     * track already moved to another state is left untouched.
     */
    @Query("UPDATE track_items SET download_status = :status, download_err = :reason, attempt = :attempt WHERE id = :id AND download_status IN (:statuses)")
    fun updateTrackDownloadStatusById(id: String, statuses: Array<DownloadStatus>, status: DownloadStatus, reason: DownloadErrorType? = null, attempt: Int = 0)

    /**
     * Defaults to EMPTY and blanks localFilePath, but the status != :status guard skips rows
     * already in the target status, so repeating the call changes nothing.
     */
    @Query("UPDATE track_items SET localFilePath = :filePath, download_status = :status, download_err = :reason, attempt = :attempt WHERE id = :id AND download_status != :status")
    fun updateTrackDownloadStatusEmpty(id: String, status: DownloadStatus = DownloadStatus.EMPTY, reason: DownloadErrorType? = null, attempt: Int = 0, filePath: String = "")

    @Query("UPDATE track_items SET download_status = :status, download_err = :reason, attempt = :attempt WHERE localfileUrl = :url")
    fun updateTrackDownloadStatusByUrl(url: String, status: DownloadStatus, reason: DownloadErrorType? = null, attempt: Int = 0)

    @Query("UPDATE track_items SET download_status = :status, download_err = :reason, attempt = :attempt WHERE localfileUrl = :url AND download_status IN (:statuses)")
    fun updateTrackDownloadStatusByUrl(url: String, statuses: Array<DownloadStatus>, status: DownloadStatus, reason: DownloadErrorType? = null, attempt: Int = 0)

    /**
     * Leaves download_err and attempt untouched, so values from earlier failed attempts stay on
     * the row.
     */
    @Query("UPDATE track_items SET localFilePath = :offlineUrl, download_status = :status, duration = :duration WHERE id = :id")
    fun updateTrackOfflineUrlAndDurationById(
        id: String,
        offlineUrl: String,
        duration: Long,
        status: DownloadStatus,
    )

    @Query("DELETE FROM track_items WHERE id = :id")
    fun removeTrackById(id: String)

    @Query("DELETE FROM track_items WHERE localfileUrl = :url")
    fun removeTrackByUrl(url: String)

    /**
     * Without ORDER BY, SQLite chooses which matching row is returned, not necessarily the oldest
     * by addedAt.
     */
    @Query("SELECT * FROM track_items WHERE download_status IN (:statuses) LIMIT 1")
    fun getNextTrackToEnqueue(statuses: Array<DownloadStatus> = arrayOf(DownloadStatus.EMPTY)): TrackItemEntity?

    @Query("SELECT * FROM track_items")
    fun loadAllTracks(): Flow<MutableList<TrackItemEntity>>
}
