/*
 * Turns a JSON object whose required key is "group" into SingleReleaseGroupResultDto and writes it
 * back, using a ReleaseGroupDto adapter from Moshi for the nested object. Parsing is a single pass
 * over the keys, followed by a null check before construction.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleReleaseGroupResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SingleReleaseGroupResultDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("group")

    private val releaseGroupDtoAdapter: JsonAdapter<ReleaseGroupDto> =
        moshi.adapter(ReleaseGroupDto::class.java, emptySet(), "group")

    override fun fromJson(reader: JsonReader): SingleReleaseGroupResultDto {
        var group: ReleaseGroupDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only "group" is in the options, so the result is either 0 or -1 and no other branch
            // is needed.
            when (reader.selectName(options)) {
                0 -> group = releaseGroupDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("group", "group", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SingleReleaseGroupResultDto(
            group = group ?: throw Util.missingProperty("group", "group", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SingleReleaseGroupResultDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group")
        releaseGroupDtoAdapter.toJson(writer, value.group)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("SingleReleaseGroupResultDto").append(')')
        }
}
