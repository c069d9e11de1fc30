package net.privevo.reader.start

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Process
import android.view.View
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.privevo.reader.view.widget.WidgetBookInfo
import org.robolectric.Shadows.shadowOf

/**
 * A launcher's home screen for the start command: it places the app's widgets (the receivers that the manifest
 * declares for APPWIDGET_UPDATE), each as the system binds one and tells its provider (enabled, then an update), and
 * reads what they show: the RemoteViews that a provider published, or a Glance widget's stored state.
 */
class HomeScreen(private val app: Application) {
    // each update publishes new views, so that what an update made is told from what the widget showed before
    private val manager = shadowOf(AppWidgetManager.getInstance(app)).apply { alwaysRecreateViewsDuringUpdate = true }
    private val placed = LinkedHashMap<Int, ComponentName>()
    private val before = HashMap<Int, View?>()

    /** Places each widget once; a later call hands them the update that the system sends at their update period. */
    fun place() {
        if (placed.isEmpty()) {
            app.packageManager.queryBroadcastReceivers(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName), 0
            ).forEach { found ->
                val provider = ComponentName(app.packageName, found.activityInfo.name)
                val info = AppWidgetProviderInfo().apply { this.provider = provider; providerInfo = found.activityInfo }
                manager.addInstalledProvider(info)
                // for this device's user, which a caller names as itself or as null
                listOf(Process.myUserHandle(), null).forEach { manager.addInstalledProvidersForProfile(it, info) }
                val id = placed.size + 1
                manager.bindAppWidgetId(id, provider)
                placed[id] = provider
                broadcast(provider, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
            }
        }
        placed.forEach { (id, provider) ->
            before[id] = manager.getViewFor(id)
            broadcast(provider, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        }
    }

    /** Each widget shows what the update made: its provider's views published since, or a Glance widget's stored state once it is not loading. */
    fun updated() = placed.keys.all { id ->
        stateDefinition(id)?.let { it.getLocation(app, key(id)).exists() && state(id) != WidgetBookInfo.Loading }
            ?: manager.getViewFor(id).let { it != null && it !== before[id] }
    }

    /** Prints each widget and what it shows: its stored state, or its views' tree, which [shot] also draws as laid out on the screen's width. */
    fun print(dump: (View, Int) -> Unit, shot: (String, View) -> Unit) = placed.forEach { (id, provider) ->
        println("widget $id: ${provider.className}")
        val views = manager.getViewFor(id)
        when {
            stateDefinition(id) != null -> println("  state: ${state(id)}")
            views == null -> println("  (nothing yet)")
            else -> {
                dump(views, 1)
                views.measure(View.MeasureSpec.makeMeasureSpec(app.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY), 0)
                views.layout(0, 0, views.measuredWidth, views.measuredHeight)
                shot("widget-$id", views)
            }
        }
    }

    private fun key(id: Int) = "appWidget-$id"

    private fun stateDefinition(id: Int) =
        (Class.forName(placed[id]!!.className).getDeclaredConstructor().newInstance() as? GlanceAppWidgetReceiver)?.glanceAppWidget?.stateDefinition

    private fun state(id: Int) = runBlocking { stateDefinition(id)!!.getDataStore(app, key(id)).data.first() }

    /** Hands the broadcast to a new instance of the receiver, as the system does. */
    private fun broadcast(provider: ComponentName, intent: Intent) {
        val receiver = Class.forName(provider.className).getDeclaredConstructor().newInstance() as AppWidgetProvider
        receiver.onReceive(app, intent.setComponent(provider))
    }
}
