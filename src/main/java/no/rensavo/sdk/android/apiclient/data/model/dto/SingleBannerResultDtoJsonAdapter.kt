/*
 * Moshi adapter turning the JSON object {"banner": ...} into SingleBannerResultDto and back.
 * Reading scans every key, passes "banner" to a BannerDto adapter resolved from Moshi at
 * construction and drops the rest. Writing opens an object, names "banner" and lets that adapter
 * serialise the value.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SingleBannerResultDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleBannerResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("banner")

  private val bannerAdapter: JsonAdapter<BannerDto> = moshi.adapter(BannerDto::class.java,
      emptySet(), "banner")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SingleBannerResultDto").append(')')
  }

  override fun fromJson(reader: JsonReader): SingleBannerResultDto {
      var banner: BannerDto? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // This fails with an error naming both the property and the key when the value is an
              // explicit JSON null, as in {"banner":null}.
              0 -> banner = bannerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banner",
                  "banner", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return SingleBannerResultDto(
          banner = banner ?: throw Util.missingProperty("banner", "banner", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: SingleBannerResultDto?) {
      // A null input is refused rather than written as JSON null, so callers who need null output
      // must wrap this adapter with nullSafe().
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("banner")
      bannerAdapter.toJson(writer, value.banner)
      writer.endObject()
  }
}
