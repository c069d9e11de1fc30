package ui.unit

/**
 * Packs the width into the high 32 bits and the height into the low 32 bits.
 */
fun DpSize(width: Dp, height: Dp): DpSize =
    DpSize(width.value.toBits().toLong() shl 32 or (height.value.toBits().toLong() and 4294967295L))
