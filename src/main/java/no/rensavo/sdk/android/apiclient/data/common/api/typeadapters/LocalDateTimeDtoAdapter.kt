/*
 * Converts between LocalDateTimeDto and JSON strings shaped "yyyy-MM-dd HH:mm:ss" in UTC for
 * Moshi. HH is the 24-hour field. Reads that hit JSON null or text that fails to parse yield null.
 * A single SimpleDateFormat instance, locked on every use, serves both directions.
 */
package no.rensavo.sdk.android.apiclient.data.common.api.typeadapters

import app.model.LocalDateTimeDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class LocalDateTimeDtoAdapter : JsonAdapter<LocalDateTimeDto>() {

    @Suppress("SpellCheckingInspection")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone(UTC_TIME_ZONE)
    }

    @FromJson
    override fun fromJson(reader: JsonReader): LocalDateTimeDto? {
        return runCatching {
            // For a JSON null, stringDate is null and the parse below throws. runCatching turns
            // that exception into a null result.
            val stringDate = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()
            LocalDateTimeDto(synchronized(dateFormat) { dateFormat.parse(stringDate) })
        }.getOrNull()
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDateTimeDto?) {
        if (value != null)
            // This call locks on the shared formatter for the same reason as the parse.
            writer.value(synchronized(dateFormat) { dateFormat.format(value.date) })
    }

    companion object {
        private const val UTC_TIME_ZONE = "UTC"
    }
}
