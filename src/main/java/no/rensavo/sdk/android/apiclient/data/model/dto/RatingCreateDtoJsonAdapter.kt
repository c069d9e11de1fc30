/*
 * Converts RatingCreateDto to and from JSON objects keyed entity_id, entity_type, value and note,
 * using Moshi's streaming reader and writer. fromJson gathers each recognised key into a local
 * nullable, then builds the DTO once the object closes and fails if a required field never
 * appeared. toJson writes the four keys in a fixed order. The per-type adapters are fetched once
 * from the Moshi instance when the adapter is built.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [RatingCreateDto].
 */
class RatingCreateDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RatingCreateDto>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson rely on
     * this exact order.
     */
    private val options = JsonReader.Options.of("entity_id", "entity_type", "value", "note")

    /**
     * This String adapter reads and writes both entity_id and entity_type.
     */
    private val entityIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "entityId")
    private val valueAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "value")
    private val noteAdapter = moshi.adapter<String>(String::class.java, emptySet(), "note")

    override fun fromJson(reader: JsonReader): RatingCreateDto {
        reader.beginObject()

        var entityId: String? = null
        var entityType: String? = null
        var value: Int? = null
        var note: String? = null

        // A repeated key overwrites the earlier value. Example:
        // {"entity_id":"a","entity_type":"b","value":5,"x":1} fills three locals, skips x, leaves
        // note null and yields RatingCreateDto("a", "b", 5, null).
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    entityId =
                        entityIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "entityId",
                            "entity_id",
                            reader,
                        )
                }

                1 -> {
                    entityType =
                        entityIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "entityType",
                            "entity_type",
                            reader,
                        )
                }

                2 -> {
                    value =
                        valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "value__",
                            "value",
                            reader,
                        )
                }

                // No null check follows, so an explicit null and an absent note both end as null.
                3 -> note = noteAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that never appeared raises missingProperty; an explicit JSON null for
        // it was already rejected above with unexpectedNull.
        return RatingCreateDto(
            entityId = entityId ?: throw Util.missingProperty("entityId", "entity_id", reader),
            entityType = entityType ?: throw Util.missingProperty("entityType", "entity_type", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            note = note,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RatingCreateDto?,
    ) {
        // Only non-null DTOs are written; callers needing null support wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entity_id")
        entityIdAdapter.toJson(writer, value.entityId)
        writer.name("entity_type")
        entityIdAdapter.toJson(writer, value.entityType)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.name("note")
        noteAdapter.toJson(writer, value.note)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RatingCreateDto)"
}
