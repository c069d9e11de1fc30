/*
 * Maps a JSON object with a required "track" key to SingleTrackReleaseDto and back, passing the
 * nested value through a TrackReleaseDto adapter from Moshi. Any other key is skipped while
 * reading, and the writer always emits exactly one key.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleTrackReleaseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SingleTrackReleaseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("track")

    private val trackReleaseDtoAdapter: JsonAdapter<TrackReleaseDto> =
        moshi.adapter(TrackReleaseDto::class.java, emptySet(), "track")

    override fun fromJson(reader: JsonReader): SingleTrackReleaseDto {
        var track: TrackReleaseDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With input {"x":1,"track":{...}} the first pass hits -1 and skips "x", and the
                // second hits 0 and reads the track.
                0 -> track = trackReleaseDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("track", "track", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SingleTrackReleaseDto(
            track = track ?: throw Util.missingProperty("track", "track", reader),
        )
    }

    /**
     * Writing expects a non-null value; the nullable parameter only follows JsonAdapter's
     * signature.
     */
    override fun toJson(
        writer: JsonWriter,
        value: SingleTrackReleaseDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("track")
        trackReleaseDtoAdapter.toJson(writer, value.track)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("SingleTrackReleaseDto").append(')')
        }
}
