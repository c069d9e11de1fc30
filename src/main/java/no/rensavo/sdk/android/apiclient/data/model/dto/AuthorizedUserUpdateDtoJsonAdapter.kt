/*
 * Converts AuthorizedUserUpdateDto to and from JSON objects with Moshi, mapping snake_case keys
 * such as facebook_access_token onto the Kotlin properties. fromJson reads keys in any order
 * through one options table, gathers values into locals and records in a bit mask which defaulted
 * parameters were seen. If any of those is missing, it builds the object through a constructor
 * found by reflection, which is looked up once and then cached. toJson writes all six keys in a
 * fixed order. The string and boolean values go through delegate adapters taken from the supplied
 * Moshi instance.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorizedUserUpdateDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthorizedUserUpdateDto>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep the same order as this list.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "firstname",
            "lastname",
            "username",
            "email",
            "facebook_access_token",
            "privacy_profile_private",
        )
    /**
     * One String adapter serves all five string keys; the name argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "firstname",
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "privateProfile",
        )

    @Volatile
    private var constructorRef: Constructor<AuthorizedUserUpdateDto>? = null

    override fun fromJson(reader: JsonReader): AuthorizedUserUpdateDto {
        var firstname: String? = null
        var lastName: String? = null
        var userName: String? = null
        var email: String? = null
        var facebookAccessToken: String? = null
        var privateProfile: Boolean? = null
        // Each cleared bit marks a parameter with a default value that was read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and that key is dropped together
            // with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is kept as null here, because no null check is made.
                    firstname = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                // userName and privateProfile clear no bit, so whether they appear never changes
                // which construction path is taken.
                2 -> userName = stringAdapter.fromJson(reader)

                3 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    facebookAccessToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> privateProfile = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -28 is -1 with bits 0, 1, 3 and 4 cleared (1+2+8+16 = 27), so it means firstname,
        // lastname, email and facebook_access_token were all present. Example: with email absent
        // the mask is -1 minus 19, that is -20, and the constructor path below runs.
        if (mask0 == -28) {
            return AuthorizedUserUpdateDto(
                firstname = firstname,
                lastName = lastName,
                userName = userName,
                email = email,
                facebookAccessToken = facebookAccessToken,
                privateProfile = privateProfile,
            )
        }
        // Some defaulted parameters are missing, so the synthetic default constructor fills them in.
        val localConstructor: Constructor<AuthorizedUserUpdateDto> =
            this.constructorRef
                ?: AuthorizedUserUpdateDto::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // The mask tells the synthetic constructor which arguments to replace with their declared
        // defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            firstname,
            lastName,
            userName,
            email,
            facebookAccessToken,
            privateProfile,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AuthorizedUserUpdateDto?,
    ) {
        // Throwing here keeps toJson non-nullable, so callers that need null output wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstname")
        stringAdapter.toJson(writer, value.firstname)
        writer.name("lastname")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("username")
        stringAdapter.toJson(writer, value.userName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("facebook_access_token")
        stringAdapter.toJson(writer, value.facebookAccessToken)
        writer.name("privacy_profile_private")
        booleanAdapter.toJson(writer, value.privateProfile)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthorizedUserUpdateDto)"
}
