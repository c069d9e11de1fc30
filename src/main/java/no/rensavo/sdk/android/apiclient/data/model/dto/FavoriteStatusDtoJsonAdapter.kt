/*
 * Converts FavoriteStatusDto to and from a JSON object with the keys entity_id, entity_type and
 * favourited. fromJson reads the object's keys once, matches each key by its index in the options
 * table, and builds the DTO only after endObject has closed the object. toJson writes the three
 * keys in a fixed order. Both directions share the string and boolean adapters that are taken from
 * the Moshi instance at construction.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FavoriteStatusDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteStatusDto>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is entity_id, 1 is entity_type
     * and 2 is favourited.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entity_id",
            "entity_type", "favourited")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "entityId")
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "favorited")
    override fun fromJson(reader: JsonReader): FavoriteStatusDto {
        var entityId: String? = null
        var entityType: String? = null
        var favorited: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value throws at once, rather than at the
                // end as an absent key does.
                0 -> entityId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("entityId", "entity_id", reader)
                1 -> entityType = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("entityType", "entity_type", reader)
                2 -> favorited = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("favorited", "favourited", reader)
                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and its
                    // value are skipped, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value wins. Any key never seen throws here; for example,
        // {"entity_id":"a","favourited":true} fails on entityType.
        return FavoriteStatusDto(
                entityId = entityId ?: throw Util.missingProperty("entityId", "entity_id", reader),
                entityType = entityType ?: throw Util.missingProperty("entityType", "entity_type", reader),
                favorited = favorited ?: throw Util.missingProperty("favorited", "favourited", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FavoriteStatusDto?) {
        // Null is rejected outright, so a caller that needs null output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entity_id")
        stringAdapter.toJson(writer, value.entityId)
        writer.name("entity_type")
        stringAdapter.toJson(writer, value.entityType)
        writer.name("favourited")
        booleanAdapter.toJson(writer, value.favorited)
        writer.endObject()
    }

    /**
     * The capacity 39 fits the text exactly: 21 characters for "GeneratedJsonAdapter(", 17 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("FavoriteStatusDto")
        append(')')
    }
}
