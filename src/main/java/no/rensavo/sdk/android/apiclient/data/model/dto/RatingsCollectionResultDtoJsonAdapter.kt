/*
 * Converts RatingsCollectionResultDto to and from a JSON object whose one required key, ratings,
 * holds an array of rating objects. Reading and writing the array elements is delegated to a
 * List<RatingDto> adapter that Moshi resolves once at construction. Unknown keys are skipped, and
 * a missing or null ratings array is an error.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [RatingsCollectionResultDto].
 */
class RatingsCollectionResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RatingsCollectionResultDto>() {
    private val options = JsonReader.Options.of("ratings")

    /**
     * The parameterized type lets Moshi supply a list adapter that handles each element with the
     * RatingDto adapter.
     */
    private val ratingsAdapter =
        moshi.adapter<List<RatingDto>>(
            Types.newParameterizedType(List::class.java, RatingDto::class.java),
            emptySet(),
            "ratings",
        )

    override fun fromJson(reader: JsonReader): RatingsCollectionResultDto {
        reader.beginObject()

        var ratings: List<RatingDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array yields an empty list, while a JSON null raises
                    // unexpectedNull.
                    ratings =
                        ratingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ratings",
                            "ratings",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no ratings key appeared at all, missingProperty is raised here.
        return RatingsCollectionResultDto(
            ratings = ratings ?: throw Util.missingProperty("ratings", "ratings", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RatingsCollectionResultDto?,
    ) {
        // A null DTO cannot be written unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ratings")
        ratingsAdapter.toJson(writer, value.ratings)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RatingsCollectionResultDto)"
}
