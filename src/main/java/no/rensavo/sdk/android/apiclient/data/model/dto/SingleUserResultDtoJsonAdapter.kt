/*
 * Converts SingleUserResultDto to and from a JSON object with one "user" key, and passes the
 * nested value to Moshi's adapter for UserDto. Reading ignores unrecognised keys, lets a repeated
 * "user" key overwrite earlier ones, and checks for presence only once the object is closed.
 * Writing always emits exactly that one key.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleUserResultDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SingleUserResultDto>() {

    private val options = JsonReader.Options.of("user")

    private val userDtoAdapter = moshi.adapter<UserDto>(
        UserDto::class.java,
        emptySet(),
        "user"
    )

    override fun fromJson(reader: JsonReader): SingleUserResultDto {
        var user: UserDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "user". A JSON null there raises unexpectedNull straight away, while a
            // missing key is caught later by missingProperty.
            when (reader.selectName(options)) {
                0 -> user = userDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user",
                    "user",
                    reader
                )

                else -> {
                    // Unknown keys are left unread by selectName, so the name and then the value
                    // are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SingleUserResultDto(
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SingleUserResultDto?) {
        // Refuses null input; wrap with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userDtoAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SingleUserResultDto)"
    }
}
