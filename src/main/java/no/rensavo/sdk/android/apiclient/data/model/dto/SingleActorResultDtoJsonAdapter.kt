/*
 * Converts between SingleActorResultDto and a JSON object whose only recognised key is "artist",
 * even though the Kotlin property is actor. fromJson walks the object's names and hands the
 * "artist" value to a nested ActorDto adapter taken from Moshi. It builds the DTO only after
 * endObject. toJson writes the same key back through that adapter.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SingleActorResultDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleActorResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("artist")

  private val actorAdapter: JsonAdapter<ActorDto> = moshi.adapter(ActorDto::class.java, emptySet(),
      "actor")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SingleActorResultDto").append(')')
  }

  override fun fromJson(reader: JsonReader): SingleActorResultDto {
      var actor: ActorDto? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A JSON null here fails at once, and a repeated "artist" key just overwrites the
              // earlier value.
              0 -> actor = actorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actor",
                  "artist", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // An object such as {} gets here with actor still null and fails as a missing property.
      return SingleActorResultDto(
          actor = actor ?: throw Util.missingProperty("actor", "artist", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: SingleActorResultDto?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("artist")
      actorAdapter.toJson(writer, value.actor)
      writer.endObject()
  }
}
