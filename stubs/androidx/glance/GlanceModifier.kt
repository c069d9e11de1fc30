// Stand-in for Jetpack Glance (androidx.glance, not served here), as far as the program's app widget
// (net/privevo/reader/view/widget) calls it. Glance's renderer (composition into RemoteViews) is not rebuilt: an update
// runs the widget's content functions with its stored state, and modifiers only keep their elements; nothing is drawn.
package androidx.glance

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.DpSize
import androidx.glance.layout.ContentScale
import androidx.glance.unit.ColorProvider

/** An ordered list of modifier elements; the companion is the empty one. */
interface GlanceModifier {
    val elements: List<Element>

    fun then(other: GlanceModifier): GlanceModifier = CombinedModifier(elements + other.elements)

    interface Element : GlanceModifier {
        override val elements: List<Element> get() = listOf(this)
    }

    companion object : GlanceModifier {
        override val elements: List<Element> = emptyList()
    }
}

private class CombinedModifier(override val elements: List<GlanceModifier.Element>) : GlanceModifier

class BackgroundModifier(val colorProvider: ColorProvider) : GlanceModifier.Element

fun GlanceModifier.background(@ColorRes color: Int): GlanceModifier = then(BackgroundModifier(ColorProvider(color)))

fun GlanceModifier.background(colorProvider: ColorProvider): GlanceModifier = then(BackgroundModifier(colorProvider))

/** Names one placed widget. */
interface GlanceId

interface ImageProvider

class AndroidResourceImageProvider(@DrawableRes val resId: Int) : ImageProvider

class BitmapImageProvider(val bitmap: Bitmap?) : ImageProvider

fun ImageProvider(@DrawableRes resId: Int): ImageProvider = AndroidResourceImageProvider(resId)

fun ImageProvider(bitmap: Bitmap?): ImageProvider = BitmapImageProvider(bitmap)

val LocalContext = staticCompositionLocalOf<Context> { error("no Context provided") }

val LocalSize = staticCompositionLocalOf { DpSize.Zero }

/** The widget's stored state while its content runs. */
val LocalState = staticCompositionLocalOf<Any?> { null }

@Composable
@Suppress("UNCHECKED_CAST")
fun <T> currentState(): T = LocalState.current as T

@Composable
fun Image(
    provider: ImageProvider,
    contentDescription: String?,
    modifier: GlanceModifier = GlanceModifier,
    contentScale: ContentScale = ContentScale.Fit
) {
}
