// Stand-in for Glance's action callbacks (androidx.glance.appwidget.action); see androidx/glance/GlanceModifier.kt.
package androidx.glance.appwidget.action

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters

interface ActionCallback {
    suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters)
}
