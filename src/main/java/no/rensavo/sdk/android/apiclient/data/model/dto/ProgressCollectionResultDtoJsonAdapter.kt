/*
 * Reads and writes ProgressCollectionResultDto as a JSON object holding one required array under
 * progresses. Reading skips unknown keys and hands the array to a list adapter that Moshi resolves
 * for ProgressDto elements. Writing emits that single key.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProgressCollectionResultDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProgressCollectionResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("progresses")

  /**
   * The parameterized List<ProgressDto> type lets Moshi choose an adapter for the elements rather
   * than treating the list as raw.
   */
  private val progressListAdapter: JsonAdapter<List<ProgressDto>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ProgressDto::class.java), emptySet(),
      "progresses")

  override fun fromJson(reader: JsonReader): ProgressCollectionResultDto {
    var progresses: List<ProgressDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array passes and gives an empty list; a JSON null throws here, and a missing
        // key throws after the loop.
        0 -> progresses = progressListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progresses",
            "progresses", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProgressCollectionResultDto(
        progresses = progresses ?: throw Util.missingProperty("progresses", "progresses", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProgressCollectionResultDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("progresses")
    progressListAdapter.toJson(writer, value.progresses)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ProgressCollectionResultDto").append(')') }
}
