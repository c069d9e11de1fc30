/*
 * Tells Retrofit to turn enum parameters into strings as their lowercased constant names; for
 * example, ACTIVE becomes active.
 */
package app.network.auth

import java.lang.reflect.Type
import java.util.Locale
import retrofit2.Converter
import retrofit2.Retrofit

class EnumLowercaseConverterFactory : Converter.Factory() {

    private fun Enum<*>.enumToLowerCase() = this.name.lowercase(Locale.ENGLISH)

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<Enum<*>, String>? {

        // Returning null for other types lets Retrofit ask the next registered factory.
        return if (type is Class<*> && type.isEnum) {
            Converter<Enum<*>, String> { instance -> instance.enumToLowerCase() }
        } else {
            null
        }
    }
}
