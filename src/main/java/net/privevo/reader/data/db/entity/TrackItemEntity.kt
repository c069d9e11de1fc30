/*
 * One Room row per track in track_items, keyed by trackId and linked to a book and a release. The
 * download_status, download_err and attempt columns are the ones TracksDao rewrites as downloads
 * progress.
 */
package net.privevo.reader.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import download.DownloadErrorType
import java.util.Date
import net.privevo.reader.data.model.DownloadStatus

/**
 * Several property names differ from their column names, such as trackId stored as id and
 * offlineUrl stored as localfileUrl, and the DAO's raw SQL must use the column names.
 */
@Entity(tableName = "track_items")
data class TrackItemEntity(
    @PrimaryKey @ColumnInfo(name = "id") val trackId: String,
    @ColumnInfo(name = "book_id") val bookId: String,
    @ColumnInfo(name = "release_id") val releaseId: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "durationEnc") val durationEnc: String,
    @ColumnInfo(name = "trackNumber") val trackNumber: Int,
    @ColumnInfo(name = "releaseTracksCount") val releaseTracksCount: Int,
    @ColumnInfo(name = "localfileUrl") val offlineUrl: String,
    @ColumnInfo(name = "duration") val duration: Long,
    @ColumnInfo(name = "localFilePath") val localFilePath: String,
    @ColumnInfo(name = "download_status") var downloadStatus: DownloadStatus,
    @ColumnInfo(name = "download_err") var downloadFailureReason: DownloadErrorType?,
    @ColumnInfo(name = "attempt") var downloadAttempt: Int = 0,
    @ColumnInfo(name = "addedAt") var addedAt: Date,
)
