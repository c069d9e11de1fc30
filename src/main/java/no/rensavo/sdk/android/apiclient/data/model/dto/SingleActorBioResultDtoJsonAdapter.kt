/*
 * Converts SingleActorBioResultDto to and from JSON. Because bio is nullable, fromJson never
 * throws for an absent or null "bio". Only malformed input or errors from the nested ActorBioDto
 * adapter can fail it.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SingleActorBioResultDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SingleActorBioResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bio")

  private val nullableActorBioDtoAdapter: JsonAdapter<ActorBioDto?> =
      moshi.adapter(ActorBioDto::class.java, emptySet(), "bio")

  /**
   * {} and {"bio":null} both produce bio = null. When "bio" repeats, the last value wins.
   */
  override fun fromJson(reader: JsonReader): SingleActorBioResultDto {
    var bio: ActorBioDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bio = nullableActorBioDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SingleActorBioResultDto(
        bio = bio
    )
  }

  /**
   * The "bio" name is always written, and a null bio is passed on to the nested adapter.
   */
  override fun toJson(writer: JsonWriter, value: SingleActorBioResultDto?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bio")
    nullableActorBioDtoAdapter.toJson(writer, value.bio)
    writer.endObject()
  }

  /**
   * 45 is 21 for "GeneratedJsonAdapter(", plus 23 for the class name, plus 1 for ')'.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SingleActorBioResultDto").append(')')
    }
}
