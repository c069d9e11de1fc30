/*
 * Reads and writes CommonErrorDto as a JSON object with Moshi. fromJson reads each key once, keeps
 * the values in local nullables, and builds the DTO only after endObject. Key order in the input
 * does not matter, and unknown keys are skipped. Both fields must be present and non-null.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonErrorDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommonErrorDto>() {
  /**
   * selectName returns a key's index in this list, so 0 means error and 1 means error_description;
   * the when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error", "error_description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  override fun fromJson(reader: JsonReader): CommonErrorDto {
    var error: String? = null
    var errorDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails here at once; a key that never appears fails later,
        // when the DTO is built.
        0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        1 -> errorDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorDescription",
            "error_description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommonErrorDto(
        error = error ?: throw Util.missingProperty("error", "error", reader),
        errorDescription = errorDescription ?: throw Util.missingProperty("errorDescription",
            "error_description", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CommonErrorDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value.error)
    writer.name("error_description")
    stringAdapter.toJson(writer, value.errorDescription)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CommonErrorDto").append(')') }
}
