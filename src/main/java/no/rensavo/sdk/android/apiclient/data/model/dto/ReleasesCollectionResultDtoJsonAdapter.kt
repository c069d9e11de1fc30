/*
 * Converts ReleasesCollectionResultDto to and from a JSON object that wraps a list of releases
 * under the key releases, passing the list to a List<ReleaseDto> adapter obtained from Moshi. The
 * releases key is required and must not be null, while an empty array is accepted. Any other key
 * is skipped.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ReleasesCollectionResultDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReleasesCollectionResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("releases")

  private val releasesAdapter: JsonAdapter<List<ReleaseDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReleaseDto::class.java),
      emptySet(), "releases")

  public override fun fromJson(reader: JsonReader): ReleasesCollectionResultDto {
    var releases: List<ReleaseDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> releases = releasesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("releases",
            "releases", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unrecognised name unread, so skipName consumes it and skipValue
          // then drops its whole value, nested objects and arrays included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReleasesCollectionResultDto(
        releases = releases ?: throw Util.missingProperty("releases", "releases", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReleasesCollectionResultDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("releases")
    releasesAdapter.toJson(writer, value_.releases)
    writer.endObject()
  }

  /**
   * 49 = 21 for the prefix + 27 for the type name + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ReleasesCollectionResultDto").append(')') }
}
