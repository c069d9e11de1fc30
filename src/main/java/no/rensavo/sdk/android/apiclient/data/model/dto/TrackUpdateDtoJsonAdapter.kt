/*
 * Maps TrackUpdateDto to and from a JSON object whose single key, favourite, fills the Kotlin
 * property favorite. Parsing requires that key with a non-null boolean. Writing always emits it.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackUpdateDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrackUpdateDto>() {
  /**
   * This must match the JSON spelling favourite, not the property name. Otherwise every read would
   * skip the key and then fail as missing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("favourite")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "favorite")

  override fun fromJson(reader: JsonReader): TrackUpdateDto {
    var favorite: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error helpers take the Kotlin name first and the JSON name second, so failures
        // report both favorite and favourite.
        0 -> favorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorite",
            "favourite", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TrackUpdateDto(
        favorite = favorite ?: throw Util.missingProperty("favorite", "favourite", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TrackUpdateDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favourite")
    booleanAdapter.toJson(writer, value_.favorite)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("TrackUpdateDto").append(')')
  }
}
