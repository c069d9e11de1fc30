/*
 * Converts VerificationCodeRequestDto to and from a JSON object with optional "user_id" and
 * "msisdn" keys, both read and written through one String adapter. fromJson records in a bit mask
 * which keys appeared. It then calls the constructor directly, or, when a key was absent,
 * reflectively calls the synthetic defaults constructor so the class's own default values fill the
 * gaps.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class VerificationCodeRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerificationCodeRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "msisdn")

  private val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  @Volatile
  private var constructorRef: Constructor<VerificationCodeRequestDto>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("VerificationCodeRequestDto").append(')') }

  override fun fromJson(reader: JsonReader): VerificationCodeRequestDto {
    var userId: String? = null
    var msisdn: String? = null
    // Starts with every bit set. Bit 0 is cleared when user_id is read and bit 1 when msisdn is
    // read, so a bit still set marks a parameter that should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // user_id
          userId = userIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // msisdn
          msisdn = userIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Having both keys leaves exactly 0xfffffffc. With only msisdn present, the mask is
    // 0xfffffffd; bit 0 stays set and the synthetic constructor applies userId's default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      VerificationCodeRequestDto(
          userId = userId,
          msisdn = msisdn
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<VerificationCodeRequestDto> = this.constructorRef ?:
          VerificationCodeRequestDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The reflective lookup is cached in the volatile field for later calls. Concurrent
          // first calls may each look it up and store their own result.
          this.constructorRef = it }
      localConstructor.newInstance(
          userId,
          msisdn,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VerificationCodeRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, user_id first, whatever their values.
    writer.beginObject()
    writer.name("user_id")
    userIdAdapter.toJson(writer, value_.userId)
    writer.name("msisdn")
    userIdAdapter.toJson(writer, value_.msisdn)
    writer.endObject()
  }
}
