/*
 * Converts RatingUpdateDto to and from a JSON object holding value and an optional note. fromJson
 * reads keys in any order into local nullables, skips unknown ones, and after the object ends
 * requires value to have been present. toJson always writes value, then note.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [RatingUpdateDto].
 */
class RatingUpdateDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RatingUpdateDto>() {
    /**
     * Index 0 is value and index 1 is note in fromJson's when.
     */
    private val options = JsonReader.Options.of("value", "note")

    private val valueAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "value")
    private val noteAdapter = moshi.adapter<String>(String::class.java, emptySet(), "note")

    override fun fromJson(reader: JsonReader): RatingUpdateDto {
        reader.beginObject()

        var value: Int? = null
        var note: String? = null

        // Example: {"note":"ok","value":4} gives RatingUpdateDto(4, "ok"); {"note":"ok"} ends with
        // missingProperty for value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value =
                        valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "value__",
                            "value",
                            reader,
                        )
                }

                // A JSON null or absent note is accepted and stays null.
                1 -> note = noteAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // value is required, so its absence fails here even when note was read.
        return RatingUpdateDto(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            note = note,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RatingUpdateDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.name("note")
        noteAdapter.toJson(writer, value.note)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RatingUpdateDto)"
}
