package ui.unit

/**
 * Shortcut function to create TextUnit by Int, in sp.
 */
val Int.sp: TextUnit
    get() = packTextUnit(4294967296L, this.toFloat())

/**
 * Combines the unit type bits with the raw bits of [v].
 */
internal fun packTextUnit(
    unitType: Long,
    v: Float
): TextUnit {
    // The mask stops sign extension of negative float bits from overwriting the type bits.
    val bits = (v.toBits().toLong() and 0xFF_FF_FF_FFL)

    return TextUnit(unitType or bits)
}
