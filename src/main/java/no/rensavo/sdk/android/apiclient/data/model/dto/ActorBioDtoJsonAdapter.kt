/*
 * Reads and writes ActorBioDto as a JSON object with the keys summary, content and url. Every
 * field is optional. A missing key or a JSON null leaves that field null. Unknown keys are
 * skipped. Writing always emits all three keys and does not accept a null object.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActorBioDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActorBioDto>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * below must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("summary",
            "content", "url")

    /**
     * A single nullable adapter serves all three fields, because each field has the same String?
     * type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "summary")

    /**
     * The capacity of 33 equals the length of the result: 21 characters for the prefix, 11 for the
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ActorBioDto").append(')') }

    override fun fromJson(reader: JsonReader): ActorBioDto {
        var summary: String? = null
        var content: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate key overwrites the earlier value, because each branch just
                // reassigns.
                0 -> summary = nullableStringAdapter.fromJson(reader)

                1 -> content = nullableStringAdapter.fromJson(reader)

                2 -> url = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActorBioDto(    
            summary = summary,
            content = content,
            url = url
        )
    }

    /**
     * Null fields are still written as name/null pairs, so the output always has three keys.
     */
    override fun toJson(writer: JsonWriter, value_: ActorBioDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)

        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.endObject()
    }
}
