package net.privevo.reader.extension

import android.net.Uri

/**
 * E.g. "cdef".removeOverlappingPrefix("abcd") gives "ef", because the overlap is "cd".
 */
fun String.removeOverlappingPrefix(text: String) = removePrefix(text.suffixOverlap(this))

// returns the longest suffix of this string
// that is also a prefix of 'other'
fun String.suffixOverlap(other: String): String {
    val maxOverlap = minOf(length, other.length)

    for (i in maxOverlap downTo 1) {
        if (regionMatches(length - i, other, 0, i))
            return substring(length - i)
    }

    return ""
}

/**
 * A null string maps to Uri.EMPTY instead of null.
 */
fun String?.toUri() = this?.let { Uri.parse(this) } ?: Uri.EMPTY
