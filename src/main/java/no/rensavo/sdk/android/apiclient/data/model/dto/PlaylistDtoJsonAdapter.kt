/*
 * Converts between JSON objects and PlaylistDto through Moshi, pairing each snake_case key with a
 * property and handing each value to a per-type adapter taken from the Moshi instance at
 * construction. Reading collects values into local nullable variables and builds the DTO only
 * after the object ends, so key order in the input does not matter. Six fields are required and
 * rejected when null or absent, while url and tracks are optional. Writing emits all eight keys in
 * a fixed order.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaylistDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaylistDto>() {
    /**
     * A key's position in this list is the index selectName returns, so the order here must match
     * the branches in fromJson; for example track_count is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "title",
        "description",
        "permission",
        "track_count",
        "duration",
        "url",
        "tracks")

    /**
     * One string adapter serves id, title, description and permission.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "trackCount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "duration")

    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "url")

    private val tracksAdapter: JsonAdapter<List<TrackDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, TrackDto::class.java), emptySet(), "tracks")


    override fun fromJson(reader: JsonReader): PlaylistDto {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var permission: String? = null
        var trackCount: Int? = null
        var duration: Long? = null
        var url: String? = null
        var tracks: List<TrackDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for a required key throws at once, naming both the property and its
                // JSON key; a repeated key simply overwrites the earlier value.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)

                1 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)

                2 -> description = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("description", "description", reader)

                3 -> permission = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("permission", "permission", reader)

                4 -> trackCount = this.intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("trackCount", "track_count", reader)

                5 -> duration = this.longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("duration", "duration", reader)

                // url and tracks accept null and stay null when their key is absent, so they are
                // passed on without checks.
                6 -> url = this.urlAdapter.fromJson(reader)
                7 -> tracks = this.tracksAdapter.fromJson(reader)

                -1 -> {
                    // Keys not in options give -1; both the name and its value are skipped so the
                    // reader is positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // Required keys that never appeared are still null here and throw a missing-property
        // error, which is distinct from the explicit-null error raised while reading.
        return PlaylistDto(id =
        id ?: throw Util.missingProperty("id", "id", reader), title =
        title ?: throw Util.missingProperty("title", "title", reader), description =
        description ?: throw Util.missingProperty("description", "description", reader),
            permission =
            permission ?: throw Util.missingProperty("permission", "permission", reader),
            trackCount =
            trackCount ?: throw Util.missingProperty("trackCount", "track_count", reader),
            duration =
            duration ?: throw Util.missingProperty("duration", "duration", reader),
            url = url, tracks = tracks
        )
    }

    /**
     * A null playlist raises NullPointerException here; callers wrap the adapter with nullSafe to
     * write nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: PlaylistDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("permission")
        this.stringAdapter.toJson(writer, value_.permission)
        writer.name("track_count")
        this.intAdapter.toJson(writer, value_.trackCount)
        writer.name("duration")
        this.longAdapter.toJson(writer, value_.duration)
        writer.name("url")
        this.urlAdapter.toJson(writer, value_.url)
        writer.name("tracks")
        this.tracksAdapter.toJson(writer, value_.tracks)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of the result: 21 characters of prefix, 11 for PlaylistDto
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PlaylistDto")
            .append(')')
    }
}
