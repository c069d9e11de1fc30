/*
 * Reads and writes PlaylistUpdateDto for Moshi, where every property is optional and nullable.
 * Reading records which keys appeared in a bit mask and uses it to choose between the plain
 * constructor and a reflective default-argument constructor. Writing always emits all three keys.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaylistUpdateDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaylistUpdateDto>() {
  /**
   * Indices 0, 1 and 2 map to mask bits 1, 2 and 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("favourite", "title","tracks")

  private val favoriteAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "favorite")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val tracksAdapter: JsonAdapter<List<IdDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, IdDto::class.java), emptySet(), "tracks")

  /**
   * Holds the reflective constructor after its first lookup; volatile so a reference stored by one
   * thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<PlaylistUpdateDto>? = null

  override fun fromJson(reader: JsonReader): PlaylistUpdateDto {
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    var favorite: Boolean? = null
    var title: String? = null
    var tracks: List<IdDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null is accepted and still clears the bit, so the key counts as
          // present.
          favorite = this.favoriteAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = this.titleAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          tracks = this.tracksAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with its three low bits cleared, meaning every key was present and no defaults are
    // needed.
    if (mask0 == -8) {
      return PlaylistUpdateDto(favorite = favorite, title = title, tracks = tracks)
    }
    // Missing properties fall back to their defaults via the synthetic constructor
    val localConstructor: Constructor<PlaylistUpdateDto> = this.constructorRef
      ?: PlaylistUpdateDto::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the constructor which arguments to replace with defaults: with only title
    // present, mask0 is -3, so bits 1 and 4 stay set and favorite and tracks take their defaults;
    // the trailing null fills the marker parameter.
    return localConstructor.newInstance(favorite, title, tracks, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: PlaylistUpdateDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favourite")
    this.favoriteAdapter.toJson(writer, value_.favorite)
    writer.name("title")
    this.titleAdapter.toJson(writer, value_.title)
    writer.name("tracks")
    this.tracksAdapter.toJson(writer, value_.tracks)
    writer.endObject()
  }
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("PlaylistUpdateDto")
      .append(')')
  }
}
