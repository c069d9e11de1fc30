/*
 * Reads and writes AuthorizedUserDto using the JSON keys in its options table. Three adapters,
 * fetched once from Moshi, cover every field: one for required strings, one for optional strings
 * and one for the optional Boolean. fromJson fills local nullable variables as keys arrive in any
 * order, then builds the object, throwing if id or msisdn is absent. toJson writes all eight keys
 * in a fixed order.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthorizedUserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorizedUserDto>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * below depend on this order. Inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstname", "lastname", "username", "msisdn", "email",
            "facebook_id", "privacy_profile_private")
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Both string adapters ask Moshi for String. The non-null one differs only in its Kotlin type,
     * and required fields are checked for null where they are read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "privateProfile")

    override fun fromJson(reader: JsonReader): AuthorizedUserDto {
        reader.beginObject()
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var userName: String? = null
        var msisdn: String? = null
        var email: String? = null
        var facebookId: String? = null
        var privateProfile: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id is rejected at once with a JsonDataException that names
                    // both the Kotlin property and the JSON key.
                    id = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    msisdn = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msisdn", "msisdn", reader)
                }
                5 -> {
                    email = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    facebookId = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    privateProfile = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that never appeared is reported here, after the whole object has been
        // read. A key given twice keeps its last value.
        return AuthorizedUserDto(
                id = id ?: throw  Util.missingProperty("id", "id", reader),
                firstName = firstName, lastName = lastName,
                userName = userName,
                msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader),
                email = email,
                facebookId = facebookId,
                privateProfile = privateProfile
        )
    }

    override fun toJson(writer: JsonWriter, dto: AuthorizedUserDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nonNullStringAdapter.toJson(writer, dto.id)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, dto.firstName)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, dto.lastName)
        writer.name("username")
        nullableStringAdapter.toJson(writer, dto.userName)
        writer.name("msisdn")
        nonNullStringAdapter.toJson(writer, dto.msisdn)
        writer.name("email")
        nullableStringAdapter.toJson(writer, dto.email)
        writer.name("facebook_id")
        nullableStringAdapter.toJson(writer, dto.facebookId)
        // Null optional fields are passed to the writer as nulls. Whether the key then appears in
        // the output follows the writer's serializeNulls setting.
        writer.name("privacy_profile_private")
        nullableBooleanAdapter.toJson(writer, dto.privateProfile)
        writer.endObject()
    }

    /**
     * 39 = 21 + 17 + 1, the exact label length.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AuthorizedUserDto").append(')')
    }
}
