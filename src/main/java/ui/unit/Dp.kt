/*
 * Wraps a float length, orders values by that float, and prints NaN as Dp.Unspecified.
 */
package ui.unit

@kotlin.jvm.JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    override fun compareTo(other: Dp) = ((value) compareTo (other.value))

    override fun toString() = (value).toDisplayString()

    companion object {
        val Hairline = Dp(0f)
        val Infinity = Dp(Float.POSITIVE_INFINITY)
        val Unspecified = Dp(Float.NaN)
    }
}

/**
 * For example, 4f prints as "4.0.dp".
 */
private fun Float.toDisplayString(): String {
    return if (this.isNaN()) "Dp.Unspecified" else "${this}.dp"
}
