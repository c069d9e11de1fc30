// Stand-in for Glance's app widgets (androidx.glance.appwidget); see androidx/glance/GlanceModifier.kt.
// The placed widgets are the ids that Android's AppWidgetManager holds for this package's receivers of a widget class.
package androidx.glance.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.LocalState
import androidx.glance.state.GlanceStateDefinition
import kotlinx.coroutines.flow.first

data class AppWidgetId(val appWidgetId: Int) : GlanceId {
    /** The key of this widget's stored state. */
    internal val fileKey get() = "appWidget-$appWidgetId"
}

sealed class SizeMode {
    object Single : SizeMode()

    /** The content is run once for each of these sizes. */
    class Responsive(val sizes: Set<DpSize>) : SizeMode()
}

abstract class GlanceAppWidget {
    open val sizeMode: SizeMode = SizeMode.Single
    open val stateDefinition: GlanceStateDefinition<*>? = null

    @Composable
    abstract fun Content()

    /** Runs the content with the widget's stored state, once per size. */
    suspend fun update(context: Context, glanceId: GlanceId) {
        val state = stateDefinition?.getDataStore(context, (glanceId as AppWidgetId).fileKey)?.data?.first()
        val sizes = (sizeMode as? SizeMode.Responsive)?.sizes ?: setOf(DpSize.Zero)
        sizes.forEach { size ->
            CompositionLocalProvider(LocalContext provides context, LocalSize provides size, LocalState provides state) {
                Content()
            }
        }
    }
}

suspend fun GlanceAppWidget.updateAll(context: Context) {
    GlanceAppWidgetManager(context).getGlanceIds(javaClass).forEach { update(context, it) }
}

class GlanceAppWidgetManager(private val context: Context) {
    /** The ids of the placed widgets whose receiver in this package serves the given widget class. */
    suspend fun <T : GlanceAppWidget> getGlanceIds(provider: Class<T>): List<GlanceId> {
        val appWidgetManager = AppWidgetManager.getInstance(context) ?: return emptyList()
        return appWidgetManager.getInstalledProvidersForPackage(context.packageName, null)
            .filter { info ->
                val receiver = Class.forName(info.provider.className).getDeclaredConstructor().newInstance()
                (receiver as? GlanceAppWidgetReceiver)?.glanceAppWidget?.javaClass == provider
            }
            .flatMap { info -> appWidgetManager.getAppWidgetIds(info.provider).map { AppWidgetId(it) } }
    }
}

abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    abstract val glanceAppWidget: GlanceAppWidget
}

class CornerRadiusModifier(val radius: Dp) : GlanceModifier.Element

fun GlanceModifier.cornerRadius(radius: Dp): GlanceModifier = then(CornerRadiusModifier(radius))

object AppWidgetBackgroundModifier : GlanceModifier.Element

fun GlanceModifier.appWidgetBackground(): GlanceModifier = then(AppWidgetBackgroundModifier)

class UriImageProvider(val uri: Uri) : ImageProvider

fun ImageProvider(uri: Uri): ImageProvider = UriImageProvider(uri)
