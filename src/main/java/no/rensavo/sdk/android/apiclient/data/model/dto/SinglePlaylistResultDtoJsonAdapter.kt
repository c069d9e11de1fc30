/*
 * Moshi adapter mapping SinglePlaylistResultDto to and from {"playlist": ...}. fromJson consumes
 * the whole object, sends the "playlist" value to a PlaylistDto adapter and skips other keys, then
 * requires that the value was seen. toJson writes that single key through the same nested adapter.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SinglePlaylistResultDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SinglePlaylistResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("playlist")

  private val playlistAdapter: JsonAdapter<PlaylistDto> = moshi.adapter(PlaylistDto::class.java,
      emptySet(), "playlist")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SinglePlaylistResultDto").append(')')
  }

  override fun fromJson(reader: JsonReader): SinglePlaylistResultDto {
      var playlist: PlaylistDto? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> playlist = playlistAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playlist",
                  "playlist", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      // endObject must run before the DTO is built, so that the reader is left past the closing
      // brace for whatever is parsed next.
      reader.endObject()
      return SinglePlaylistResultDto(
          playlist = playlist ?: throw Util.missingProperty("playlist", "playlist", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: SinglePlaylistResultDto?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("playlist")
      // The non-null playlist is written as it is, so no null branch is needed here.
      playlistAdapter.toJson(writer, value.playlist)
      writer.endObject()
  }
}
