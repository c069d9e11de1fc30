/*
 * Moshi adapter for SinglePartnerLoginContextResultDto, whose JSON form is {"context": ...}. It
 * resolves a PartnerLoginContextDto adapter once in the constructor and uses it for the nested
 * value in both directions. In fromJson the value stays in a nullable local until the object has
 * been fully read.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SinglePartnerLoginContextResultDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SinglePartnerLoginContextResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("context")

  private val partnerLoginContextAdapter: JsonAdapter<PartnerLoginContextDto> =
      moshi.adapter(PartnerLoginContextDto::class.java, emptySet(), "context")

  /**
   * Capacity 56 is 21 for "GeneratedJsonAdapter(", 34 for the class name and 1 for the closing
   * parenthesis, so the builder never has to grow.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("SinglePartnerLoginContextResultDto").append(')')
  }

  override fun fromJson(reader: JsonReader): SinglePartnerLoginContextResultDto {
      var context: PartnerLoginContextDto? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> context = partnerLoginContextAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("context", "context", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Each outcome is settled here: a present key yields the DTO and an absent key fails, while
      // an explicit null has already failed inside the loop.
      return SinglePartnerLoginContextResultDto(
          context = context ?: throw Util.missingProperty("context", "context", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: SinglePartnerLoginContextResultDto?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("context")
      partnerLoginContextAdapter.toJson(writer, value.context)
      writer.endObject()
  }
}
