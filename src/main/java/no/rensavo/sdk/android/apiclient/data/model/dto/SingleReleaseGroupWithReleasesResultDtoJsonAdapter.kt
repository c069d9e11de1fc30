/*
 * Reads a JSON object with a required "group" key into SingleReleaseGroupWithReleasesResultDto and
 * writes it back out, using the ReleaseGroupWithReleasesDto adapter supplied by Moshi for the
 * inner value. It uses the same "group" key as the plain release group result, so which adapter
 * parses a body depends on the type requested, not on the JSON.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleReleaseGroupWithReleasesResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SingleReleaseGroupWithReleasesResultDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("group")

    private val releaseGroupWithReleasesDtoAdapter: JsonAdapter<ReleaseGroupWithReleasesDto> =
        moshi.adapter(ReleaseGroupWithReleasesDto::class.java, emptySet(), "group")

    override fun fromJson(reader: JsonReader): SingleReleaseGroupWithReleasesResultDto {
        var group: ReleaseGroupWithReleasesDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null from the nested adapter stops parsing at once with unexpectedNull.
                0 -> group = releaseGroupWithReleasesDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("group", "group", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SingleReleaseGroupWithReleasesResultDto(
            group = group ?: throw Util.missingProperty("group", "group", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SingleReleaseGroupWithReleasesResultDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The value's group is non-null by its type, so nothing between beginObject and endObject
        // handles null.
        writer.beginObject()
        writer.name("group")
        releaseGroupWithReleasesDtoAdapter.toJson(writer, value.group)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(61) {
            append("GeneratedJsonAdapter(").append("SingleReleaseGroupWithReleasesResultDto").append(
                ')',
            )
        }
}
