/*
 * Converts ProgressDto to and from a JSON object with Moshi, in the same way as the create adapter
 * but with an extra required id key. One String adapter serves id, entity type and entity id, and
 * one nullable String adapter serves position type and selector. fromJson gathers values into
 * locals and checks required keys only after endObject. toJson names all eight keys in the order
 * of the options list.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import app.model.LocalDateTimeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProgressDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProgressDto>() {
  /**
   * Capacity 33 matches the output length: 21 for "GeneratedJsonAdapter(", 11 for "ProgressDto"
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProgressDto").append(')')
  }

  /**
   * selectName returns the index in this list, so id is 0 and reader_position_ratio is 7;
   * inserting a key here shifts every branch number in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "entity_type", "entity_id",
      "changed", "position_type", "stop_position", "reader_position_selector",
      "reader_position_ratio")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val changedAdapter: JsonAdapter<LocalDateTimeDto> =
      moshi.adapter<LocalDateTimeDto>(LocalDateTimeDto::class.java, emptySet(), "changed")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "positionType")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "stopPosition")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "positionRatio")

  override fun fromJson(reader: JsonReader): ProgressDto {
    var id: String? = null
    var entityType: String? = null
    var entityId: String? = null
    var changed: LocalDateTimeDto? = null
    var positionType: String? = null
    var stopPosition: Int? = null
    var positionSelector: String? = null
    var positionRatio: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id or any other required key throws here, naming both the property and
        // the JSON key; leaving the key out throws missingProperty after the loop instead.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> entityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType",
            "entity_type", reader)

        2 -> entityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId",
            "entity_id", reader)

        3 -> changed = changedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changed",
            "changed", reader)

        4 -> positionType = nullableStringAdapter.fromJson(reader)
        5 -> stopPosition = nullableIntAdapter.fromJson(reader)
        6 -> positionSelector = nullableStringAdapter.fromJson(reader)
        7 -> positionRatio = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips a nested object or array under an unknown key, so extra keys do
          // not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with id, entity_type, entity_id and changed but no position keys
    // yields a ProgressDto whose four position fields are null.
    return ProgressDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        entityType = entityType ?: throw Util.missingProperty("entityType", "entity_type", reader),
        entityId = entityId ?: throw Util.missingProperty("entityId", "entity_id", reader),
        changed = changed ?: throw Util.missingProperty("changed", "changed", reader),
        positionType = positionType,
        stopPosition = stopPosition,
        positionSelector = positionSelector,
        positionRatio = positionRatio,
    )
  }

  override fun toJson(writer: JsonWriter, value: ProgressDto?) {
    // A null DTO is rejected here; wrapping this adapter with nullSafe() writes JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("entity_type")
    stringAdapter.toJson(writer, value.entityType)
    writer.name("entity_id")
    stringAdapter.toJson(writer, value.entityId)
    writer.name("changed")
    changedAdapter.toJson(writer, value.changed)
    writer.name("position_type")
    nullableStringAdapter.toJson(writer, value.positionType)
    writer.name("stop_position")
    nullableIntAdapter.toJson(writer, value.stopPosition)
    writer.name("reader_position_selector")
    nullableStringAdapter.toJson(writer, value.positionSelector)
    writer.name("reader_position_ratio")
    nullableFloatAdapter.toJson(writer, value.positionRatio)
    writer.endObject()
  }
}
