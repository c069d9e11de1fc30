/*
 * Converts MetricDto to and from a JSON object with the keys id and name. fromJson collects both
 * values in a single pass over the keys in any order, ignores unknown keys, and validates that
 * both are present only after the object is closed. toJson writes id first and then name, and both
 * use one shared string adapter.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MetricDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetricDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    /**
     * One string adapter serves both the id and name fields, even though it is requested under the
     * field name id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")
    override fun fromJson(reader: JsonReader): MetricDto {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a null value fails here, and which key failed is named in the
                // error.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                -1 -> {
                    // Unrecognised keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are checked in order, so a body missing both keys reports id first.
        return MetricDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MetricDto?) {
        // A null value is rejected, and callers must wrap this adapter with nullSafe() to write
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * The capacity is 31: 21 characters for the prefix, 9 for "MetricDto" and 1 for ")".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("MetricDto")
        append(')')
    }
}
