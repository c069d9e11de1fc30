// Stand-in for Glance's state (androidx.glance.state); see androidx/glance/GlanceModifier.kt.
package androidx.glance.state

import android.content.Context
import androidx.datastore.core.DataStore
import java.io.File

/** Where and how a widget's state is stored, by file key. */
interface GlanceStateDefinition<T> {
    suspend fun getDataStore(context: Context, fileKey: String): DataStore<T>

    fun getLocation(context: Context, fileKey: String): File
}
