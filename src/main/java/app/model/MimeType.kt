/*
 * Maps media kinds to header strings that toString returns.
 */
package app.model

enum class MimeType(private val header: String) {
    AUDIO_HIGH("*/high"),
    AUDIO_NORMAL("*/normal"),
    AUDIO_LOW("*/low"),
    E_BOOK("epub/*");

    override fun toString(): String = header
}
