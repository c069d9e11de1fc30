package ui.unit

/**
 * A two-dimensional size class used for measuring in [Dp].
 */
@kotlin.jvm.JvmInline
value class DpSize internal constructor(@PublishedApi internal val packedValue: Long) {

    /**
     * The horizontal aspect of the size in [Dp].
     */
    val width: Dp
        get() {
            // Both getters reject Unspecified, whose two halves are NaN.
            check(this != Unspecified) { "DpSize is unspecified" }
            // Width sits in the high 32 bits; for example, Dp(1f) stores 0x3F800000 there.
            return Dp(Float.fromBits((packedValue shr 32).toInt()))
        }

    /**
     * The vertical aspect of the size in [Dp].
     */
    val height: Dp
        get() {
            check(this != Unspecified) { "DpSize is unspecified" }
            // The mask keeps the low 32 bits, which hold the height's float bits.
            return Dp(Float.fromBits((packedValue and 0xffffffffL).toInt()))
        }

    /**
     * This check comes first because the getters throw on Unspecified.
     */
    override fun toString() = if (this != Unspecified) "$width x $height" else "DpSize.Unspecified"

    companion object {
        /**
         * An DpSize with zero width and zero height.
         */
        val Zero = DpSize(Dp(0f), Dp(0f))

        /**
         * An DpSize with the unspecified number of [Dp].
         */
        val Unspecified = DpSize(Dp.Unspecified, Dp.Unspecified)
    }
}
