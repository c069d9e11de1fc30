/*
 * Reads and writes TracksCollectionResultDto as a JSON object that holds a tracks array. The list
 * adapter parses each element into a TrackDto through the TrackDto adapter that Moshi resolves. A
 * missing or null tracks key throws, while an empty array yields an empty list.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TracksCollectionResultDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TracksCollectionResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tracks")

  /**
   * List<TrackDto> is built as a parameterized type at runtime because a plain class literal would
   * lose the element type.
   */
  private val trackListAdapter: JsonAdapter<List<TrackDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TrackDto::class.java),
      emptySet(), "tracks")

  override fun fromJson(reader: JsonReader): TracksCollectionResultDto {
    var tracks: List<TrackDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tracks = trackListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracks",
            "tracks", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TracksCollectionResultDto(
        tracks = tracks ?: throw Util.missingProperty("tracks", "tracks", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TracksCollectionResultDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tracks")
    trackListAdapter.toJson(writer, value_.tracks)
    writer.endObject()
  }

  /**
   * 47 is the exact length of the text built: 21 + 25 + 1.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("TracksCollectionResultDto").append(')')
  }
}
