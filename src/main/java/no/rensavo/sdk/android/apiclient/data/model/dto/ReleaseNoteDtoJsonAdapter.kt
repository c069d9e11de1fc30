/*
 * Maps ReleaseNoteDto to and from a JSON object with the string keys id, summary and text, all of
 * them required. One String adapter from Moshi serves all three fields for both reading and
 * writing. fromJson skips unknown keys and lets a repeated key overwrite the earlier value. It
 * fails on a JSON null as soon as that value is read, and on an absent key once the object is
 * closed.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReleaseNoteDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReleaseNoteDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "summary", "text")

  /**
   * The field name "id" is passed to the lookup, yet this same adapter also handles summary and
   * text.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): ReleaseNoteDto {
    var id: String? = null
    var summary: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary",
            "summary", reader)
        2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"1","summary":"s"} reaches this point with text still null, so the text
    // check throws.
    return ReleaseNoteDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReleaseNoteDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("summary")
    stringAdapter.toJson(writer, value_.summary)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("ReleaseNoteDto").append(')') }
}
