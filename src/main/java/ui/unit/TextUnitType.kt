/*
 * Labels a text unit type by its Long bits. Any value other than the three constants prints as
 * "Invalid".
 */
package ui.unit

@kotlin.jvm.JvmInline
value class TextUnitType(val type: Long) {
    override fun toString(): String = when (this) {
        Unspecified -> "Unspecified"
        Sp -> "Sp"
        Em -> "Em"
        else -> "Invalid"
    }

    companion object {
        val Unspecified = TextUnitType(0L)
        val Sp = TextUnitType(4294967296L)
        val Em = TextUnitType(8589934592L)
    }
}
