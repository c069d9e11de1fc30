/*
 * Converts UserEventsCollectionResultDto to and from a JSON object with one required "events"
 * array. The list adapter decodes each array element with Moshi's adapter for UserEventDto, so one
 * element that fails its required-field checks makes the whole result fail.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserEventsCollectionResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserEventsCollectionResultDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("events")

    /**
     * The List<UserEventDto> type is built at runtime because a Class object cannot carry a type
     * argument; MutableList::class.java is java.util.List.
     */
    private val eventsAdapter: JsonAdapter<List<UserEventDto>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            UserEventDto::class.java
        ), emptySet(), "events")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): UserEventsCollectionResultDto {
        var events: List<UserEventDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here; an empty array is accepted as an empty list, and a
                // missing key is caught when the result is built.
                0 -> events = eventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserEventsCollectionResultDto(
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: UserEventsCollectionResultDto?) {
        // A null result is rejected rather than written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("events")
        eventsAdapter.toJson(writer, value_.events)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UserEventsCollectionResultDto" + ')'
    }
}
