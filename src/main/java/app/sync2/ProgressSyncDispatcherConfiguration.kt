/*
 * Bundles an Android Context, a DispatchClient and a dispatchingEnabled flag as one value.
 */
package app.sync2

import app.dispatch.DispatchClient
import android.content.Context

data class ProgressSyncDispatcherConfiguration(
    val context: Context,
    val dispatchClient: DispatchClient,
    val dispatchingEnabled: Boolean
)
