/*
 * Converts between bytes and Base64 text. encodeWithAlphabet packs each three input bytes into a
 * 24-bit integer and emits four 6-bit indexes into a 64-byte alphabet, padding a short final group
 * with '='. decodeBase64 trims trailing padding and whitespace, accepts both the standard and the
 * URL-safe symbols, and skips interior whitespace. It rebuilds bytes four characters at a time and
 * returns null on any other character or on a lone leftover character.
 */
package codec.base64

private val STANDARD_ALPHABET = buildString {
    append("ABCDEFGHIJKLMNOPQRSTUVWXYZ")
    append("abcdefghijklmnopqrstuvwxyz")
    append("0123456789+/")
}.toByteArray()

private val URL_SAFE_ALPHABET = buildString {
    append("ABCDEFGHIJKLMNOPQRSTUVWXYZ")
    append("abcdefghijklmnopqrstuvwxyz")
    append("0123456789-_")
}.toByteArray()

/**
 * Output size rounds up to whole groups of four characters, so 5 bytes give ((5+2)/3)*4 = 8. map
 * needs at least 64 entries because indexes run 0..63. Example: "Man" (0x4D 0x61 0x6E) forms sum
 * 0x4D616E, whose sextets 19, 22, 5 and 46 select "TWFu".
 */
fun ByteArray.encodeWithAlphabet(map: ByteArray = STANDARD_ALPHABET): String {
    val out = ByteArray(((this.size + 2) / 3) * 4)
    var inIndex = 0
    var outIndex = 0
    val bytesInTotal = this.size
    var bytesInThisChunk: Int
    while (inIndex < bytesInTotal) {
        if (inIndex + 3 <= bytesInTotal) {
            bytesInThisChunk = 3
            val sum: Int = ((this[inIndex].toInt() and 0xff) shl 16) or
                    ((this[inIndex + 1].toInt() and 0xff) shl 8) or
                    ((this[inIndex + 2].toInt() and 0xff))
            out[outIndex + 3] = map[(sum and 0b00111111)]
            out[outIndex + 2] = map[((sum shr 6) and 0b00111111)]
            out[outIndex + 1] = map[((sum shr 12) and 0b00111111)]
            out[outIndex] = map[((sum shr 18) and 0b00111111)]
            inIndex += 3
            outIndex += 4
        } else {
            // Last partial group: one or two input bytes, padded with '='.
            bytesInThisChunk = bytesInTotal - inIndex
            val sum: Int = when (bytesInThisChunk) {
                2 -> ((this[inIndex].toInt() and 0xff) shl 16) or ((this[inIndex + 1].toInt() and 0xff) shl 8)
                1 -> ((this[inIndex].toInt() and 0xff) shl 16)
                else -> throw IllegalStateException()
            }
            // A single leftover byte 0x4D gives sum 0x4D0000, whose sextets 19 and 16 give "TQ",
            // followed by "==".
            when (bytesInThisChunk) {
                2 -> {
                    out[outIndex + 3] = '='.code.toByte()
                    out[outIndex + 2] = map[((sum shr 6) and 0b00111111)]
                    out[outIndex + 1] = map[((sum shr 12) and 0b00111111)]
                    out[outIndex] = map[((sum shr 18) and 0b00111111)]
                }
                1 -> {
                    out[outIndex + 3] = '='.code.toByte()
                    out[outIndex + 2] = '='.code.toByte()
                    out[outIndex + 1] = map[((sum shr 12) and 0b00111111)]
                    out[outIndex] = map[((sum shr 18) and 0b00111111)]
                }
            }


            // This branch runs only for the final group, so stepping past the end simply ends the
            // loop.
            inIndex += 3
            outIndex += 4
        }
    }
    return String(out)
}

fun String.decodeBase64(): ByteArray? {
    // Ignore trailing '=' padding and whitespace chars.
    var delimiterPos = length
    while (delimiterPos > 0) {
        val c = this[delimiterPos - 1]
        if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
            break
        }
        delimiterPos--
    }

    // Maximum number of decoded bytes.
    val bytesOut = (6L * delimiterPos / 8L).toInt()
    // Capacity is six bits per kept character, rounded down, so "TQ==" keeps 2 characters and gets
    // 12/8 = 1 byte; interior whitespace inflates this, and the copy at the end trims the result.
    val result = ByteArray(bytesOut)

    // Iterate over all characters.
    var inCharCount = 0
    var outCharCount = 0

    var bits = 0

    for (inIndex in 0 until delimiterPos) {
        val c = this[inIndex]
        val sextet = when (c.code) {
            in 'A'.code..'Z'.code -> c.code - 'A'.code
            in 'a'.code..'z'.code -> c.code - 'a'.code + 26
            in '0'.code..'9'.code -> c.code - '0'.code + 52
            '+'.code, '-'.code -> 62
            '/'.code, '_'.code -> 63
            '\n'.code, '\r'.code, ' '.code, '\t'.code -> continue // Skip whitespace
            else -> return null // Invalid character
        }

        // bits keeps growing past 24 bits, but only its low 24 bits are ever read, because each
        // byte is taken with shr and toByte.
        bits = bits shl 6
        bits = bits or sextet
        inCharCount++

        if (inCharCount % 4 == 0) {
            result[outCharCount++] = (bits shr 16).toByte()
            result[outCharCount++] = (bits shr 8).toByte()
            result[outCharCount++] = bits.toByte()
        }
    }

    when (inCharCount % 4) {
        0 -> {
            // No padding. Nothing more to do.
        }

        1 -> {
            // A single leftover Base64 char can't form a byte.
            return null
        }

        // "TQ" leaves bits = (19 shl 6) or 16 = 0x4D0; shifting by 12 gives 0x4D0000, whose top
        // byte is 0x4D.
        2 -> {
            // Two Base64 chars = one byte.
            bits = bits shl 12
            result[outCharCount++] = (bits shr 16).toByte()
        }

        3 -> {
            // Three Base64 chars = two bytes.
            bits = bits shl 6
            result[outCharCount++] = (bits shr 16).toByte()
            result[outCharCount++] = (bits shr 8).toByte()
        }
    }

    return if (outCharCount == bytesOut) result else result.copyOf(outCharCount)
}
