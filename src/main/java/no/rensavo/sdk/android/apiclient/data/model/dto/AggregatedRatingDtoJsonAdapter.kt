/*
 * Maps AggregatedRatingDto to and from JSON with the keys "value" and "total". Reading stores each
 * known key in a local variable and skips unknown keys. The object is built only after the closing
 * brace. It fails if "value" never appeared, while "total" may be absent or null.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AggregatedRatingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AggregatedRatingDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "total")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "value")
    /**
     * Asking for the boxed Integer class gives an adapter that returns null for a JSON null
     * instead of failing, which lets total stay optional.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "total")

    override fun fromJson(reader: JsonReader): AggregatedRatingDto {
        reader.beginObject()
        var value: Float? = null
        var total: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                            "value", reader)
                }
                1 -> {
                    // There is no null check here, so a missing total and a null total both end up
                    // as null.
                    total = integerAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AggregatedRatingDto(
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                total = total
        )
    }

    override fun toJson(writer: JsonWriter, dto: AggregatedRatingDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        floatAdapter.toJson(writer, dto.value)
        writer.name("total")
        integerAdapter.toJson(writer, dto.total)
        writer.endObject()
    }

    /**
     * 21 + 19 + 1 = 41 characters, the exact label length.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AggregatedRatingDto").append(')')
    }
}
