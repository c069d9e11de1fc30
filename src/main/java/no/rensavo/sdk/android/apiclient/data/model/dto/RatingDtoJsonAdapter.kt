/*
 * Reads and writes RatingDto as a JSON object with keys id, entity_id, entity_type, value and
 * note. fromJson walks the object's keys, storing each known one in a local nullable and skipping
 * the rest. After endObject it builds the DTO, which requires id, entity_id, entity_type and
 * value. toJson emits the same five keys in declaration order. A single String adapter, fetched
 * once at construction, serves all three string-typed required fields.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [RatingDto].
 */
class RatingDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RatingDto>() {
    /**
     * Indices 0 to 4 in fromJson's when must match this order; inserting a key here shifts every
     * branch after it.
     */
    private val options = JsonReader.Options.of("id", "entity_id", "entity_type", "value", "note")

    /**
     * Used for id, entity_id and entity_type alike, since all three are plain Strings.
     */
    private val idAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val valueAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "value")
    private val noteAdapter = moshi.adapter<String>(String::class.java, emptySet(), "note")

    override fun fromJson(reader: JsonReader): RatingDto {
        reader.beginObject()

        var id: String? = null
        var entityId: String? = null
        var entityType: String? = null
        var value: Int? = null
        var note: String? = null

        // Keys can arrive in any order, and a later duplicate replaces an earlier one. For
        // {"id":"r1","value":3,"id":"r2"} id ends as "r2", and because entity_id and entity_type
        // never appear, the constructor call below throws.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id =
                        idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }

                1 -> {
                    entityId =
                        idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "entityId",
                            "entity_id",
                            reader,
                        )
                }

                2 -> {
                    entityType =
                        idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "entityType",
                            "entity_type",
                            reader,
                        )
                }

                3 -> {
                    value =
                        valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "value__",
                            "value",
                            reader,
                        )
                }

                // note is optional: JSON null or an absent key leaves it null without an error.
                4 -> note = noteAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including any nested object or array, are
                    // consumed so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field that is still null here raises a missingProperty error naming both
        // the Kotlin property and the JSON key.
        return RatingDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            entityId = entityId ?: throw Util.missingProperty("entityId", "entity_id", reader),
            entityType = entityType ?: throw Util.missingProperty("entityType", "entity_type", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            note = note,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RatingDto?,
    ) {
        // A null RatingDto is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order regardless of how they were read.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("entity_id")
        idAdapter.toJson(writer, value.entityId)
        writer.name("entity_type")
        idAdapter.toJson(writer, value.entityType)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.name("note")
        noteAdapter.toJson(writer, value.note)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RatingDto)"
}
