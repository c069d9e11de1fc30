/*
 * Converts EntityActorDto to and from JSON with Moshi. fromJson takes keys in any order, skips
 * unknown ones, and needs non-null id, name and role, while sort_name may be null or absent.
 * Explicit nulls fail at once and missing keys fail once the object has been read. toJson writes
 * the four keys in a fixed order and rejects a null value.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntityActorDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EntityActorDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "sort_name",
            "role",
        )
    /**
     * Shared by id, name and role; all three are required, so fromJson checks each result for null
     * itself.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            kotlin.collections
                .emptySet(),
            "id",
        )
    /**
     * A separate String adapter for sortName, whose nulls are accepted because the property is
     * nullable.
     */
    private val sortNameAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            kotlin.collections
                .emptySet(),
            "sortName",
        )

    override fun fromJson(reader: JsonReader): EntityActorDto {
        var id: String? = null
        var name: String? = null
        var sortName: String? = null
        var role: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null here throws through unexpectedNull, naming the property, the key and
                // the reader's path.
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )

                1 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )

                // Passes null straight through, so "sort_name": null and a missing key give the
                // same result.
                2 -> sortName = sortNameAdapter.fromJson(reader)

                3 ->
                    role =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "role",
                                "role",
                                reader,
                            )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values that never appeared are reported here in the order id, name, role.
        // Example: {"id":"1","name":"A"} fails on role, while {"id":"1","name":"A","role":"r"}
        // builds an actor whose sortName is null.
        return EntityActorDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            sortName = sortName,
            role = role ?: throw Util.missingProperty("role", "role", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EntityActorDto?,
    ) {
        // Throwing keeps toJson non-nullable; the message points callers to nullSafe() for null
        // output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("sort_name")
        sortNameAdapter.toJson(writer, value.sortName)
        writer.name("role")
        stringAdapter.toJson(writer, value.role)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EntityActorDto)"
}
