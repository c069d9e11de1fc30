/*
 * Room type converters between Date and epoch milliseconds; null passes through unchanged in both
 * directions.
 */
package app.progress.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    @TypeConverter
    fun toTimestamp(value: Date?): Long? = value?.time

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }
}
