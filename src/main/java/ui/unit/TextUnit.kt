package ui.unit

/**
 * A text size, packed as a unit type and a float value.
 */
@kotlin.jvm.JvmInline
value class TextUnit(
        /**
         * Packed unit type and original value.
         * Unit types are specified by [TextUnitType] defined in TextUnitType.kt.
         */
        val packedValue: Long
) {
    /**
     * The unit type bits of [packedValue].
     */
    val rawType: Long get() = packedValue and 0xff00000000L

    /**
     * The type index is in bits 32 to 39: 0 is Unspecified, 1 is Sp and 2 is Em.
     */
    val type: TextUnitType get() = TextUnitTypes[(rawType ushr 32).toInt()]

    /**
     * 4294967296 is 1 shl 32, the Sp type bits.
     */
    val isSp: Boolean get() = rawType == 4294967296L

    /**
     * The value is stored as raw float bits in the low 32 bits.
     */
    val value: Float get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    override fun toString(): String = when (type) {
        TextUnitType.Unspecified -> "Unspecified"
        TextUnitType.Sp -> "$value.sp"
        TextUnitType.Em -> "$value.em"
        else -> "Invalid"
    }

    companion object {
        private val TextUnitTypes = arrayOf(TextUnitType.Unspecified, TextUnitType.Sp, TextUnitType.Em)

        /**
         * Type bits are zero and the value is NaN.
         */
        val Unspecified = packTextUnit(0L, Float.NaN)
    }
}
