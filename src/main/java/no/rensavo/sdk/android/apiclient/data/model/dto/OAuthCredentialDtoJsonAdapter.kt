/*
 * Reads and writes OAuthCredentialDto as a JSON object with Moshi. Each key in options maps by its
 * index to a when branch. Values gather in local nullables, and the DTO is built after endObject,
 * so the input's key order is free and unknown keys are skipped. Only access_token and expires_in
 * are required: if either is missing or null, reading throws. The other four keys accept absence
 * or null.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OAuthCredentialDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OAuthCredentialDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
      "expires_in", "token_type", "scope", "user_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  /**
   * One adapter serves all four optional string fields; a JSON null reads as Kotlin null instead
   * of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "refreshToken")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "expiresIn")

  override fun fromJson(reader: JsonReader): OAuthCredentialDto {
    var accessToken: String? = null
    var refreshToken: String? = null
    // Boxed so that a missing expires_in can be told apart from a real 0.
    var expiresIn: Int? = null
    var tokenType: String? = null
    var scope: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)
        1 -> refreshToken = nullableStringAdapter.fromJson(reader)
        // The int adapter parses through JsonReader.nextInt, which also accepts a numeric string:
        // "3600" reads as 3600, while 1.5 fails.
        2 -> expiresIn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
            "expires_in", reader)
        3 -> tokenType = nullableStringAdapter.fromJson(reader)
        4 -> scope = nullableStringAdapter.fromJson(reader)
        5 -> userId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OAuthCredentialDto(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader),
        refreshToken = refreshToken,
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
        tokenType = tokenType,
        scope = scope,
        userId = userId
    )
  }

  /**
   * Writes all six keys in a fixed order; for a null optional field, whether the key appears
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: OAuthCredentialDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value.refreshToken)
    writer.name("expires_in")
    intAdapter.toJson(writer, value.expiresIn)
    writer.name("token_type")
    nullableStringAdapter.toJson(writer, value.tokenType)
    writer.name("scope")
    nullableStringAdapter.toJson(writer, value.scope)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OAuthCredentialDto").append(')') }
}
