/*
 * Converts ReleaseGroupsCollectionResultDto to and from a JSON object that wraps a list of release
 * groups under the key groups, passing the list itself to a List<ReleaseGroupDto> adapter from
 * Moshi. fromJson ignores other keys and requires groups to be present and non-null, so {} fails
 * while {"groups": []} yields an empty list.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ReleaseGroupsCollectionResultDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReleaseGroupsCollectionResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("groups")

  private val groupsAdapter: JsonAdapter<List<ReleaseGroupDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReleaseGroupDto::class.java),
      emptySet(), "groups")

  public override fun fromJson(reader: JsonReader): ReleaseGroupsCollectionResultDto {
    var groups: List<ReleaseGroupDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> groups = groupsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groups",
            "groups", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs after endObject, so a missing groups key is only reported once the whole
    // object has been read.
    return ReleaseGroupsCollectionResultDto(
        groups = groups ?: throw Util.missingProperty("groups", "groups", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReleaseGroupsCollectionResultDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groups")
    groupsAdapter.toJson(writer, value_.groups)
    writer.endObject()
  }

  /**
   * 54 = 21 for the prefix + 32 for the type name + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ReleaseGroupsCollectionResultDto").append(')') }
}
