/*
 * Moshi adapter mapping SingleAuthorizedUserResultDto to and from a one-key JSON object {"user":
 * ...}. Parsing loops over names, routes "user" to an AuthorizedUserDto adapter obtained in the
 * constructor and skips everything else. Writing emits only that key.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SingleAuthorizedUserResultDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleAuthorizedUserResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val authorizedUserAdapter: JsonAdapter<AuthorizedUserDto> =
      moshi.adapter(AuthorizedUserDto::class.java, emptySet(), "user")

  /**
   * Capacity 51 is the exact length: 21 for "GeneratedJsonAdapter(", 29 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SingleAuthorizedUserResultDto").append(')')
  }

  override fun fromJson(reader: JsonReader): SingleAuthorizedUserResultDto {
      var user: AuthorizedUserDto? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> user = authorizedUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                  "user", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Skipping both the name and the value keeps the reader aligned, so an unknown
                  // key such as {"meta":{...}} is passed over without error.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return SingleAuthorizedUserResultDto(
          user = user ?: throw Util.missingProperty("user", "user", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: SingleAuthorizedUserResultDto?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("user")
      authorizedUserAdapter.toJson(writer, value.user)
      writer.endObject()
  }
}
