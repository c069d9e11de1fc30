/*
 * Converts SingleReleaseResultDto to and from a JSON object keyed "release", passing the inner
 * object to Moshi's ReleaseDto adapter. fromJson must see the key with a non-null value or it
 * throws; extra keys are ignored.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleReleaseResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SingleReleaseResultDto>() {
    /**
     * Prebuilt options let selectName match "release" by index instead of comparing the key string
     * on each pass.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("release")

    private val releaseDtoAdapter: JsonAdapter<ReleaseDto> =
        moshi.adapter(ReleaseDto::class.java, emptySet(), "release")

    override fun fromJson(reader: JsonReader): SingleReleaseResultDto {
        var release: ReleaseDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> release = releaseDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("release", "release", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject after the loop consumes the closing brace, so the reader sits past this object
        // when the method returns.
        reader.endObject()
        return SingleReleaseResultDto(
            release = release ?: throw Util.missingProperty("release", "release", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SingleReleaseResultDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("release")
        releaseDtoAdapter.toJson(writer, value.release)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("SingleReleaseResultDto").append(')')
        }
}
