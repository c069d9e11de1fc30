/*
 * Reads and writes ActorDto as a JSON object. String, map and integer fields are each delegated to
 * a Moshi adapter. The id and name fields are required. A JSON null for one of them fails at once
 * through unexpectedNull. A key that never appears fails after the object ends through
 * missingProperty. The other fields stay null when absent, and unknown keys are skipped.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActorDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActorDto>() {
    /**
     * The order here gives the indices 0–4 that the when branches in fromJson match against.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name", "sort_name", "image", "favouritees_count")

    /**
     * This adapter is non-nullable, and it is used only for id and name. It is kept separate from
     * the nullable adapter for sortName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sortName")

    /**
     * The adapter is built from a parameterized Map<String, String> type, so the value type is
     * known when the image object is parsed.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "image")

    /**
     * javaObjectType requests the boxed Integer adapter, which makes a JSON null valid here. The
     * primitive int adapter would reject it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "favoriteesCount")

    /**
     * The capacity of 30 matches the output: 21 characters for the prefix, 8 for "ActorDto" and 1
     * for ")".
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("ActorDto").append(')') }

    override fun fromJson(reader: JsonReader): ActorDto {
        var id: String? = null
        var name: String? = null
        var sortName: String? = null
        var image: Map<String, String>? = null
        var favoriteesCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit null fails here and names both the Kotlin property and the JSON
                    // key. A missing key is instead caught when the object is built below.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> sortName = nullableStringAdapter.fromJson(reader)

                3 -> image = nullableMapOfStringStringAdapter.fromJson(reader)

                4 -> favoriteesCount = nullableIntAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This throws only when a required key never appeared, for example in {"name":"x"} with no
        // id.
        return ActorDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            sortName = sortName,
            image = image,
            favoriteesCount = favoriteesCount
        )
    }

    /**
     * All five keys are always written. Null optional fields become JSON nulls, not omitted keys.
     */
    override fun toJson(writer: JsonWriter, value_: ActorDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("sort_name")
        nullableStringAdapter.toJson(writer, value_.sortName)

        writer.name("image")
        nullableMapOfStringStringAdapter.toJson(writer, value_.image)

        writer.name("favouritees_count")
        nullableIntAdapter.toJson(writer, value_.favoriteesCount)

        writer.endObject()
    }
}
