/*
 * Maps a JSON object holding a "program" key to SingleRadioProgramResultDto and back, passing the
 * nested value to a RadioProgramDto adapter taken from the Moshi instance. fromJson reads keys
 * until the object ends and then builds the DTO; toJson writes the one key.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleRadioProgramResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SingleRadioProgramResultDto>() {
    /**
     * selectName returns 0 when the current key is "program" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("program")

    private val radioProgramDtoAdapter: JsonAdapter<RadioProgramDto> =
        moshi.adapter(RadioProgramDto::class.java, emptySet(), "program")

    override fun fromJson(reader: JsonReader): SingleRadioProgramResultDto {
        var program: RadioProgramDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "program" key overwrites the earlier value, so the last one wins.
                0 -> program = radioProgramDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("program", "program", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object leaves program null here, so Util.missingProperty is thrown instead.
        return SingleRadioProgramResultDto(
            program = program ?: throw Util.missingProperty("program", "program", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SingleRadioProgramResultDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("program")
        radioProgramDtoAdapter.toJson(writer, value.program)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("SingleRadioProgramResultDto").append(')')
        }
}
