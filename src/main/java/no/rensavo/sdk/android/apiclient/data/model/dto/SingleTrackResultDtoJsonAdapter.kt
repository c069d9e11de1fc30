/*
 * Reads and writes SingleTrackResultDto as a JSON object with one required "track" key, and hands
 * the nested value to the adapter that Moshi supplies for TrackDto. fromJson walks the keys, keeps
 * the last "track" value it sees and skips every other key. Only after the closing brace does it
 * fail if "track" never appeared.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleTrackResultDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SingleTrackResultDto>() {

    private val options = JsonReader.Options.of("track")

    private val trackDtoAdapter = moshi.adapter<TrackDto>(
        TrackDto::class.java,
        emptySet(),
        "track"
    )

    override fun fromJson(reader: JsonReader): SingleTrackResultDto {
        var track: TrackDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "track" and -1 for anything else. An explicit JSON null for
            // "track" throws at once and is never stored.
            when (reader.selectName(options)) {
                0 -> track = trackDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "track",
                    "track",
                    reader
                )

                else -> {
                    // A -1 result leaves the name unconsumed, so the name must be skipped before
                    // its value. This lets extra server fields pass through harmlessly.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SingleTrackResultDto(
            track = track ?: throw Util.missingProperty("track", "track", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SingleTrackResultDto?) {
        // Null input is refused here, so nullable writes need this adapter wrapped in nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("track")
        trackDtoAdapter.toJson(writer, value.track)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SingleTrackResultDto)"
    }
}
