package net.privevo.reader.utils

import java.security.MessageDigest

/**
 * The sig parameter of a shared quote link: a digest of the book and the quoted text, so the website can tell the
 * quote was not changed on the way.
 */
object Sha {

    /** SHA-1 of the book identifier followed by the text (UTF-8), as lower-case hex. */
    @JvmStatic
    fun getSignature(bookIdentifier: String, text: String): String =
        MessageDigest.getInstance("SHA-1").digest((bookIdentifier + text).toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
