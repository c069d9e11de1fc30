/*
 * Converts UserDto to and from a JSON object through Moshi, mapping wire names such as
 * "favouritees_count" onto the Kotlin properties. fromJson gathers each field into a local
 * nullable variable as names arrive, in any order, and builds the DTO only after the object
 * closes. toJson writes all six names in a fixed order. Three delegate adapters serve the six
 * fields by type, so one nullable-string adapter handles firstname, lastname and username.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserDto>() {

    /**
     * The position of each name here is the case number in fromJson's when, so reordering or
     * inserting names changes which variable receives which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstname", "lastname",
        "username", "favouritees_count", "favourite_users_count")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val firstNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")
    private val favoriteesCountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "favoriteesCount")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): UserDto {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var userName: String? = null
        var favoriteesCount: Int? = null
        var favoriteUsersCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id is the only required field: an explicit JSON null throws here, and a missing
                // key is caught when the DTO is built.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> firstName = firstNameAdapter.fromJson(reader)
                // lastName and userName reuse the firstname adapter because all three are nullable
                // strings.
                2 -> lastName = firstNameAdapter.fromJson(reader)
                3 -> userName = firstNameAdapter.fromJson(reader)
                4 -> favoriteesCount = favoriteesCountAdapter.fromJson(reader)
                5 -> favoriteUsersCount = favoriteesCountAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next selectName would
                    // land on a value instead of a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id is checked; for {"id":"a"} the result has id "a" and every other field null. A
        // repeated key keeps its last value because each case overwrites the local.
        return UserDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            firstName = firstName,
            lastName = lastName,
            userName = userName,
            favoriteesCount = favoriteesCount,
            favoriteUsersCount = favoriteUsersCount
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: UserDto?) {
        // A null DTO is rejected rather than written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("firstname")
        firstNameAdapter.toJson(writer, value_.firstName)
        writer.name("lastname")
        firstNameAdapter.toJson(writer, value_.lastName)
        writer.name("username")
        firstNameAdapter.toJson(writer, value_.userName)
        // These written names match the names in options, so output read back by fromJson fills
        // the same properties.
        writer.name("favouritees_count")
        favoriteesCountAdapter.toJson(writer, value_.favoriteesCount)
        writer.name("favourite_users_count")
        favoriteesCountAdapter.toJson(writer, value_.favoriteUsersCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UserDto" + ')'
    }
}
