/*
 * Converts UserUpdateDto to and from a JSON object with one optional "favourite" key. Because the
 * property has a default, fromJson records in a bit mask whether the key appeared. It calls the
 * plain constructor when the key was read and the default-arguments constructor, found by
 * reflection, when it was not, so the Kotlin default applies. toJson always writes the key, even
 * when the value is null.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserUpdateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpdateDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("favourite")

    private val favoriteAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "favorite")

    @Volatile
    private var constructorRef: Constructor<UserUpdateDto>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): UserUpdateDto {
        var favorite: Boolean? = null
        // All bits start set, meaning every parameter takes its default; bit 0 stands for
        // favorite.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    favorite = favoriteAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe, marking favorite as supplied.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds whenever the key was read, even as null, so {"favourite":null} goes through
        // the plain constructor with favorite null.
        if (mask0 == 0xfffffffe.toInt()) {
            return UserUpdateDto(
                favorite = favorite
            )
        } else {
            // The default-arguments constructor takes the parameter, the Int mask and a marker;
            // with bit 0 still set, Kotlin substitutes the declared default for favorite.
            val localConstructor: Constructor<UserUpdateDto> = this.constructorRef ?: UserUpdateDto::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            return localConstructor.newInstance(favorite,
                mask0, null)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: UserUpdateDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("favourite")
        // The key is written even when favorite is null.
        favoriteAdapter.toJson(writer, value_.favorite)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UserUpdateDto" + ')'
    }
}
