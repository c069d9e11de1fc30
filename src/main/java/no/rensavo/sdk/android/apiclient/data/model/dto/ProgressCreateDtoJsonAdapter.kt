/*
 * Converts ProgressCreateDto to and from a JSON object with Moshi. The constructor gets one
 * delegate adapter per value type from the given Moshi instance, and both directions reuse them:
 * the two required strings share stringAdapter, and the two optional strings share
 * nullableStringAdapter. fromJson gathers each key's value into a local and builds the DTO only
 * after the object closes, so required keys are checked once every key has been seen. toJson names
 * the seven keys in a fixed order.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import app.model.LocalDateTimeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProgressCreateDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProgressCreateDto>() {
  /**
   * Capacity 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 17
   * for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProgressCreateDto").append(')')
  }

  /**
   * selectName returns a key's index in this list, or -1 for an unknown key, so this order must
   * match the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entity_type",
      "entity_id", "changed", "position_type", "stop_position", "reader_position_selector",
      "reader_position_ratio")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "entityType")

  private val changedAdapter: JsonAdapter<LocalDateTimeDto> =
      moshi.adapter<LocalDateTimeDto>(LocalDateTimeDto::class.java, emptySet(), "changed")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "positionType")

  /**
   * javaObjectType asks for the boxed Integer type so that this adapter can return null; the Float
   * adapter below does the same.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "stopPosition")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "positionRatio")

  override fun fromJson(reader: JsonReader): ProgressCreateDto {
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
        // An explicit JSON null for a required key fails here at once, while an absent key is
        // caught after the loop; a repeated key overwrites the earlier value.
        0 -> entityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType",
            "entity_type", reader)

        1 -> entityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId",
            "entity_id", reader)

        2 -> changed = changedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changed",
            "changed", reader)

        // Optional keys accept null, so an absent key and a JSON null both leave the property
        // null.
        3 -> positionType = nullableStringAdapter.fromJson(reader)
        4 -> stopPosition = nullableIntAdapter.fromJson(reader)
        5 -> positionSelector = nullableStringAdapter.fromJson(reader)
        6 -> positionRatio = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProgressCreateDto(
        entityType = entityType ?: throw Util.missingProperty("entityType", "entity_type", reader),
        entityId = entityId ?: throw Util.missingProperty("entityId", "entity_id", reader),
        changed = changed ?: throw Util.missingProperty("changed", "changed", reader),
        positionType = positionType,
        stopPosition = stopPosition,
        positionSelector = positionSelector,
        positionRatio = positionRatio,
    )
  }

  override fun toJson(writer: JsonWriter, value: ProgressCreateDto?) {
    // Every key is named, even for null optional fields; whether a null value is actually emitted
    // depends on the writer's serializeNulls setting.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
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
