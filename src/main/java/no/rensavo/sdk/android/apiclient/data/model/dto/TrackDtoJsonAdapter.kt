/*
 * Converts TrackDto to and from a JSON object with keys id, duration, title and actors, passing
 * each value to an adapter that Moshi supplies at construction. Reading accepts keys in any order
 * and stores each in a nullable local. The TrackDto is built only after the whole object is
 * consumed. Writing emits all four keys in a fixed order.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrackDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrackDto>() {
  /**
   * The position of each name here sets the when branch in fromJson that handles it, so 0 is id
   * and 3 is actors.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id",
          "duration",
          "title",
          "actors")

  /**
   * Serves both id and title, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "duration")

  private val actorListAdapter: JsonAdapter<List<EntityActorDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EntityActorDto::class.java),
      emptySet(), "actors")

  override fun fromJson(reader: JsonReader): TrackDto {
    var id: String? = null
    var duration: Int? = null
    var title: String? = null
    var actors: List<EntityActorDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit JSON null for any known key
      // throws at once, before the missing-property checks run.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> actors = actorListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actors",
            "actors", reader)
        -1 -> {
          // Unknown keys, for which selectName gives -1, are dropped together with their whole
          // value, nested or not, so extra fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent property throws here, e.g. {"id":"a","duration":3,"title":"t"} fails on actors.
    return TrackDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        actors = actors ?: throw Util.missingProperty("actors", "actors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TrackDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("actors")
    actorListAdapter.toJson(writer, value_.actors)
    writer.endObject()
  }

  /**
   * Capacity 30 is the exact length of the text built: 21 + 8 + 1.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("TrackDto").append(')')
  }
}
