/*
 * Reads and writes SingleRatingResultDto as a JSON object with one required "rating" key, passing
 * the inner value through the RatingDto adapter from Moshi. Unknown keys are skipped on read; only
 * "rating" is written.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleRatingResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SingleRatingResultDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rating")

    private val ratingDtoAdapter: JsonAdapter<RatingDto> =
        moshi.adapter(RatingDto::class.java, emptySet(), "rating")

    override fun fromJson(reader: JsonReader): SingleRatingResultDto {
        var rating: RatingDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the nested adapter returns null for the value, reading fails here with
                // unexpectedNull rather than later as a missing property.
                0 -> rating = ratingDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rating", "rating", reader)
                -1 -> {
                    // Both the name and its value must be skipped, or the next selectName would
                    // land on a value instead of a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SingleRatingResultDto(
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SingleRatingResultDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        ratingDtoAdapter.toJson(writer, value.rating)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("SingleRatingResultDto").append(')')
        }
}
