/*
 * Reads and writes ActorUpdateDto as a one-key JSON object. The key "favourite" is required, and
 * its value must be a non-null boolean. Other keys are skipped while reading.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActorUpdateDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActorUpdateDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("favourite")

    /**
     * The value arrives from Moshi as a nullable Boolean, so null is checked by hand below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "favorite")

    /**
     * The capacity of 36 equals 21 characters for the prefix, 14 for "ActorUpdateDto" and 1 for
     * ")".
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("ActorUpdateDto").append(')') }

    override fun fromJson(reader: JsonReader): ActorUpdateDto {
        var favorite: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    favorite = booleanAdapter.fromJson(reader)
                    if (favorite == null) {
                        // The error reports the Kotlin name "favorite" together with the JSON name
                        // "favourite".
                        throw Util.unexpectedNull("favorite", "favourite", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {}, fails here with missingProperty.
        return ActorUpdateDto(
            favorite = favorite ?: throw Util.missingProperty("favorite", "favourite", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActorUpdateDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favourite")
        booleanAdapter.toJson(writer, value_.favorite)

        writer.endObject()
    }
}
