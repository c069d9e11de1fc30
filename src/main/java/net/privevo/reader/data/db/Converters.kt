/*
 * Room type converters that store Date as epoch milliseconds and the two enums by constant name,
 * passing null through unchanged in both directions.
 */
package net.privevo.reader.data.db

import androidx.room.TypeConverter
import download.DownloadErrorType
import java.util.Date
import net.privevo.reader.data.model.DownloadStatus

class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun stringToDownloadStatus(status: String?): DownloadStatus? {
        // valueOf throws IllegalArgumentException when a stored string matches no current
        // constant, for example after an enum constant is renamed.
        return status?.let { DownloadStatus.valueOf(it) }
    }


    @TypeConverter
    fun downloadStatusToString(status: DownloadStatus?): String? {
        return status?.name
    }

    @TypeConverter
    fun stringToDownloadFailureReason(status: String?): DownloadErrorType? {
        return status?.let { DownloadErrorType.valueOf(it) }
    }

    @TypeConverter
    fun downloadFailureReasonToString(status: DownloadErrorType?): String? {
        return status?.name
    }}
