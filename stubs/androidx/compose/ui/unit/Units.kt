// Stand-in for Compose's units (androidx.compose.ui.unit, not served here) as the Glance widget names them: the copy of
// those classes that the tree holds in package ui.unit (src/main/java/ui/unit), under their library names.
package androidx.compose.ui.unit

import ui.unit.sp as spOf

typealias Dp = ui.unit.Dp

typealias DpSize = ui.unit.DpSize

typealias TextUnit = ui.unit.TextUnit

fun DpSize(width: Dp, height: Dp): DpSize = ui.unit.DpSize(width, height)

val Int.dp: Dp get() = Dp(toFloat())

val Int.sp: TextUnit get() = spOf
