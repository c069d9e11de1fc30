// Stand-in for Glance's layouts (androidx.glance.layout); see androidx/glance/GlanceModifier.kt.
// Row, Column and Box run their content; nothing is measured or drawn.
package androidx.glance.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier

/**
 * Models Glance's layout calls as plain values: alignments and content scales wrap small integers,
 * and each size, padding or weight call adds a named DimensionModifier or PaddingModifier element.
 * Column, Row and Box take these but never read them, unlike Glance, which lays them out.
 */
class Alignment(val horizontal: Horizontal, val vertical: Vertical) {
    @JvmInline
    value class Horizontal(val value: Int)

    @JvmInline
    value class Vertical(val value: Int)

    companion object {
        val Start = Horizontal(0)
        val CenterHorizontally = Horizontal(1)
        val End = Horizontal(2)
        val Top = Vertical(0)
        val CenterVertically = Vertical(1)
        val Bottom = Vertical(2)
        val TopStart = Alignment(Start, Top)
        val TopCenter = Alignment(CenterHorizontally, Top)
        val Center = Alignment(CenterHorizontally, CenterVertically)
        val BottomCenter = Alignment(CenterHorizontally, Bottom)
    }
}

@JvmInline
value class ContentScale(val value: Int) {
    companion object {
        val Crop = ContentScale(0)
        val Fit = ContentScale(1)
    }
}

/** A width or height: a fixed size, wrap content, fill max or weight. */
class DimensionModifier(val name: String, val width: Dp? = null, val height: Dp? = null) : GlanceModifier.Element

class PaddingModifier(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp) : GlanceModifier.Element

fun GlanceModifier.fillMaxWidth() = then(DimensionModifier("fillMaxWidth"))
fun GlanceModifier.fillMaxHeight() = then(DimensionModifier("fillMaxHeight"))
fun GlanceModifier.fillMaxSize() = fillMaxWidth().fillMaxHeight()
fun GlanceModifier.wrapContentWidth() = then(DimensionModifier("wrapContentWidth"))
fun GlanceModifier.wrapContentHeight() = then(DimensionModifier("wrapContentHeight"))
fun GlanceModifier.wrapContentSize() = wrapContentWidth().wrapContentHeight()
fun GlanceModifier.size(size: Dp) = size(size, size)
fun GlanceModifier.size(width: Dp, height: Dp) = then(DimensionModifier("size", width, height))
fun GlanceModifier.height(height: Dp) = then(DimensionModifier("height", height = height))
fun GlanceModifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp) =
    then(PaddingModifier(start, top, end, bottom))

interface RowScope {
    /** Shares the row's free width with the other weighted children. */
    fun GlanceModifier.defaultWeight(): GlanceModifier = then(DimensionModifier("defaultWeight"))
}

interface ColumnScope {
    /** Shares the column's free height with the other weighted children. */
    fun GlanceModifier.defaultWeight(): GlanceModifier = then(DimensionModifier("defaultWeight"))
}

private object RowScopeInstance : RowScope

private object ColumnScopeInstance : ColumnScope

@Composable
fun Column(
    modifier: GlanceModifier = GlanceModifier,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {
    ColumnScopeInstance.content()
}

@Composable
fun Row(
    modifier: GlanceModifier = GlanceModifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit
) {
    RowScopeInstance.content()
}

@Composable
fun Box(
    modifier: GlanceModifier = GlanceModifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable () -> Unit
) {
    content()
}

/**
 * Emits nothing here, unlike Glance, where a Spacer takes up the space its modifier sets.
 */
@Composable
fun Spacer(modifier: GlanceModifier = GlanceModifier) {
}
