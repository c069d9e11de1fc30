/*
 * Reads and writes ReleaseGroupWithReleasesDto as a JSON object with the keys id, name,
 * description and releases. Each value is handed to an adapter obtained from the Moshi instance at
 * construction. fromJson collects the values into locals while walking the object and builds the
 * DTO only after endObject, so a missing required key is reported at the end. id and name must be
 * present and non-null, while description and releases may be absent or null. toJson writes all
 * four keys in a fixed order.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ReleaseGroupWithReleasesDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReleaseGroupWithReleasesDto>() {
  /**
   * selectName returns a key's position in this list, so this order must match the 0 to 3 branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "releases")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val releasesAdapter: JsonAdapter<List<ReleaseDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReleaseDto::class.java),
      emptySet(), "releases")

  public override fun fromJson(reader: JsonReader): ReleaseGroupWithReleasesDto {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var releases: List<ReleaseDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value. A JSON null for id or name fails here at
        // once rather than at the missing-key check.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> description = descriptionAdapter.fromJson(reader)
        3 -> releases = releasesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReleaseGroupWithReleasesDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        releases = releases
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReleaseGroupWithReleasesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("releases")
    releasesAdapter.toJson(writer, value_.releases)
    writer.endObject()
  }

  /**
   * 49 is the exact length of the result: 21 for the prefix, 27 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ReleaseGroupWithReleasesDto").append(')') }
}
