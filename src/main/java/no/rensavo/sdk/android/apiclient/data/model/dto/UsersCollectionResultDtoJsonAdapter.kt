/*
 * Reads and writes a UsersCollectionResultDto as a JSON object with one required "users" array,
 * handing each element to the UserDto adapter that Moshi supplies for the list type.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UsersCollectionResultDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UsersCollectionResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("users")

  private val usersAdapter: JsonAdapter<List<UserDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserDto::class.java),
      emptySet(), "users")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UsersCollectionResultDto").append(')') }

  override fun fromJson(reader: JsonReader): UsersCollectionResultDto {
    var users: List<UserDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "users" fails here, while a missing key is only caught after
        // the loop, so the two cases raise different errors.
        0 -> users = usersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users", "users",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UsersCollectionResultDto(
        users = users ?: throw Util.missingProperty("users", "users", reader)
    )
  }

  /**
   * Null input is rejected; callers needing nullable output must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: UsersCollectionResultDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    usersAdapter.toJson(writer, value_.users)
    writer.endObject()
  }
}
