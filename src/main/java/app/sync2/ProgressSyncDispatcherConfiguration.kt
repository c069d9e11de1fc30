package app.sync2

import android.content.Context
import app.dispatch.DispatchClient

/**
 * Groups the Android context, dispatch client and a dispatching on/off flag.
 */
data class ProgressSyncDispatcherConfiguration(
    val context: Context,
    val dispatchClient: DispatchClient,
    val dispatchingEnabled: Boolean
)
