// Stand-in for Glance's app-widget state (androidx.glance.appwidget.state); see androidx/glance/GlanceModifier.kt.
package androidx.glance.appwidget.state

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.state.GlanceStateDefinition

/** Replaces the widget's stored state with what updateState makes of it, and returns the new state. */
suspend fun <T> updateAppWidgetState(
    context: Context,
    definition: GlanceStateDefinition<T>,
    glanceId: GlanceId,
    updateState: suspend (T) -> T
): T = definition.getDataStore(context, (glanceId as AppWidgetId).fileKey).updateData { updateState(it) }
