package net.privevo.reader.data

import java.util.Locale
import java.util.MissingResourceException

/**
 * Book languages come as ISO 639 codes; the app shows and filters by the two-letter one.
 */
object LangTransform {

    /** "deu" or "de-AT" gives "de"; null when no two-letter language matches. */
    @JvmStatic
    fun get2CharLangCode(code: String): String? {
        val language = code.trim().substringBefore('-').substringBefore('_').lowercase(Locale.ROOT)
        if (language.length == 2) return language
        return Locale.getISOLanguages().firstOrNull {
            try {
                Locale(it).isO3Language == language
            } catch (e: MissingResourceException) {
                false
            }
        }
    }
}
