/*
 * Reads and writes TrackReleaseDto as a one-key JSON object. The release value goes to the
 * ReleaseDto adapter that Moshi supplies at construction. fromJson needs that key present and
 * non-null, and toJson needs a non-null value.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackReleaseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrackReleaseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("release")

  private val releaseDtoAdapter: JsonAdapter<ReleaseDto> = moshi.adapter(ReleaseDto::class.java,
      emptySet(), "release")

  override fun fromJson(reader: JsonReader): TrackReleaseDto {
    var release: ReleaseDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is release. Any other key gives -1 and is skipped along with its value. If release
      // appears twice, the last one is kept.
      when (reader.selectName(options)) {
        0 -> release = releaseDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("release",
            "release", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TrackReleaseDto(
        release = release ?: throw Util.missingProperty("release", "release", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TrackReleaseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("release")
    releaseDtoAdapter.toJson(writer, value_.release)
    writer.endObject()
  }

  /**
   * 37 is the exact length of the text built: 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("TrackReleaseDto").append(')')
  }
}
