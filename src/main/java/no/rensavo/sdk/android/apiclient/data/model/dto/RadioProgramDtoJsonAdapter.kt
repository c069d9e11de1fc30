/*
 * Maps RadioProgramDto to a JSON object with keys id, name and tracks in one pass. Values are
 * decoded into locals, unknown keys are skipped, and the DTO is built after the object ends. All
 * three fields are required, so an explicit null and an absent key both raise errors that name the
 * field.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class RadioProgramDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RadioProgramDto>() {
    /**
     * Index 0 to 2 picks the branch in fromJson; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "tracks")

    /**
     * One non-null String adapter serves both id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Each tracks element is decoded by the adapter Moshi holds for TrackDto.
     */
    private val tracksAdapter: JsonAdapter<List<TrackDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, TrackDto::class.java), emptySet(), "tracks")

    override fun fromJson(reader: JsonReader): RadioProgramDto {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var tracks: List<TrackDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null id fails at once; an absent id fails later, when the DTO is built.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                // A null tracks value fails, while an empty array gives an empty list.
                2 -> tracks = tracksAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tracks", "tracks", reader)
            }
        }
        reader.endObject()
        // Any local still null at this point means its key never appeared.
        return RadioProgramDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                tracks = tracks ?: throw Util.missingProperty("tracks", "tracks", reader)
        )
    }

    /**
     * Throws on a null DTO instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, dto: RadioProgramDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, dto.id)
            writer.name("name")
            stringAdapter.toJson(writer, dto.name)
            writer.name("tracks")
            // Tracks are written through the list adapter, one element after another.
            tracksAdapter.toJson(writer, dto.tracks)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 37 = 21 for the prefix + 15 for the type name + 1 for the parenthesis.
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("RadioProgramDto").append(')').toString()
    }
}
