/*
 * Moshi adapter for SingleBannerGroupResultDto that reads and writes the object {"group": ...}.
 * The constructor fetches a BannerGroupDto adapter once. fromJson gathers the value into a
 * nullable local while scanning keys, and toJson hands the nested object to that same adapter.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SingleBannerGroupResultDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleBannerGroupResultDto>() {
  /**
   * The options precompute the single accepted name, so selectName returns 0 for "group" and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("group")

  private val bannerGroupAdapter: JsonAdapter<BannerGroupDto> =
      moshi.adapter(BannerGroupDto::class.java, emptySet(), "group")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SingleBannerGroupResultDto").append(')')
  }

  override fun fromJson(reader: JsonReader): SingleBannerGroupResultDto {
      var group: BannerGroupDto? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> group = bannerGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group",
                  "group", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // The nullable local is checked only after the whole object is consumed, so key order and
      // extra keys make no difference.
      return SingleBannerGroupResultDto(
          group = group ?: throw Util.missingProperty("group", "group", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: SingleBannerGroupResultDto?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("group")
      bannerGroupAdapter.toJson(writer, value.group)
      writer.endObject()
  }
}
