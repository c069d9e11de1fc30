/*
 * Hosts ResponsiveWidget and ties the WidgetWorker schedule to whether the widget is present.
 * onEnabled runs when the first instance is placed and enqueues the worker, and onDisabled runs
 * when the last instance is removed and cancels it. Each also records an analytics action.
 */
package net.privevo.reader.view.widget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.PrivevoMetricsTrackingService

class ResponsiveWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget = ResponsiveWidget()

    override fun onDisabled(context: Context) {
        super.onDisabled(context)

        // Cancel the worker when the widget is disable
        WidgetWorker.cancel(context)

        PrivevoMetricsTrackingService.instance.trackAction(Action.RESPONSIVE_WIDGET_REMOVED)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)

        // Enqueue the worker when the widget is enabled
        WidgetWorker.enqueue(context)

        PrivevoMetricsTrackingService.instance.trackAction(Action.RESPONSIVE_WIDGET_ADDED)
    }
}
