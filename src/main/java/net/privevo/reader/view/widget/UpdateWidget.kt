/*
 * Tap callback for a widget: when run, it only enqueues WidgetWorker, passing true as the second
 * argument.
 */
package net.privevo.reader.view.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

class UpdateWidget : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        WidgetWorker.enqueue(context, true)
    }
}
