/*
 * Converts between LocalDateDto and JSON strings shaped "yyyy-MM-dd" for Moshi. Dates are read and
 * written in UTC. A JSON null or text that fails to parse reads as null instead of raising an
 * error. One SimpleDateFormat instance is shared by both directions.
 */
package no.rensavo.sdk.android.apiclient.data.common.api.typeadapters

import app.model.LocalDateDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class LocalDateDtoAdapter : JsonAdapter<LocalDateDto>() {

    @Suppress("SpellCheckingInspection")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply {
        // UTC keeps the written day equal to the parsed day, whatever the device's default zone
        // is.
        timeZone = TimeZone.getTimeZone(UTC_TIME_ZONE)
    }

    @FromJson
    override fun fromJson(reader: JsonReader): LocalDateDto? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // SimpleDateFormat is not thread-safe, so each parse locks on the shared instance. Any
        // failure, such as the text "not a date", becomes null through getOrNull.
        return runCatching { LocalDateDto(synchronized(dateFormat) { dateFormat.parse(reader.nextString()) }) }.getOrNull()
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDateDto?) {
        if (value != null)
            // This call locks on the same instance as fromJson, so formatting never overlaps a
            // parse.
            writer.value(synchronized(dateFormat) { dateFormat.format(value.date) })
    }

    companion object {
        private const val UTC_TIME_ZONE = "UTC"
    }
}
