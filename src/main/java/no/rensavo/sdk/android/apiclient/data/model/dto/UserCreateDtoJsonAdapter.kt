/*
 * Converts UserCreateDto to and from a JSON object with one string key, msisdn, using the String
 * adapter that Moshi supplies. Reading ignores unknown keys and throws when msisdn is absent or
 * null. Writing always emits the key.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserCreateDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserCreateDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msisdn")

  override fun fromJson(reader: JsonReader): UserCreateDto {
    var msisdn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty string is accepted, since only JSON null or absence is rejected, e.g.
        // {"msisdn":""} gives msisdn = "".
        0 -> msisdn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msisdn",
            "msisdn", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserCreateDto(
        msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserCreateDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, value_.msisdn)
    writer.endObject()
  }

  /**
   * 35 is the exact length of the text built: 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("UserCreateDto").append(')')
  }
}
