/*
 * Maps ReleaseUpdateDto to and from a JSON object whose single key is spelled favourite, while the
 * Kotlin property is favorite. fromJson and toJson both use the JSON spelling, and error messages
 * name both spellings. Reading ignores other keys and fails when the key is missing or null.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReleaseUpdateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReleaseUpdateDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("favourite")

  private val favoriteAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "favorite")

  public override fun fromJson(reader: JsonReader): ReleaseUpdateDto {
    var favorite: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // unexpectedNull and missingProperty take the Kotlin name first and the JSON name second.
        0 -> favorite = favoriteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorite",
            "favourite", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReleaseUpdateDto(
        favorite = favorite ?: throw Util.missingProperty("favorite", "favourite", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReleaseUpdateDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favourite")
    favoriteAdapter.toJson(writer, value_.favorite)
    writer.endObject()
  }

  /**
   * 38 = 21 for the prefix + 16 for the type name + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ReleaseUpdateDto").append(')') }
}
