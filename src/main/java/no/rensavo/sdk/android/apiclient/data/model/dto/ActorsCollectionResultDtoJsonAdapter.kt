/*
 * Converts ActorsCollectionResultDto to and from a JSON object whose only known key is "artists".
 * fromJson walks the object key by key and matches each name against a fixed options table. Each
 * matched value goes to a list adapter that is obtained once from Moshi when the adapter is built.
 * toJson writes the same single key back.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ActorsCollectionResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ActorsCollectionResultDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("artists")
    private val actorsAdapter: JsonAdapter<List<ActorDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ActorDto::class.java), emptySet(), "actors")

    override fun fromJson(reader: JsonReader): ActorsCollectionResultDto {
        reader.beginObject()
        var actors: List<ActorDto>? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "artists" and -1 for any other key. If "artists" appears
            // twice, the later list overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    actors = actorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actors",
                            "artists", reader)
                }
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the reader would
                    // stay inside the unmatched entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActorsCollectionResultDto(
                actors = actors ?: throw Util.missingProperty("actors", "artists", reader)
        )
    }

    override fun toJson(writer: JsonWriter, dto: ActorsCollectionResultDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("artists")
        actorsAdapter.toJson(writer, dto.actors)
        writer.endObject()
    }

    /**
     * The capacity 47 is the exact label length: 21 + 25 + 1 characters.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ActorsCollectionResultDto").append(')')
    }
}
