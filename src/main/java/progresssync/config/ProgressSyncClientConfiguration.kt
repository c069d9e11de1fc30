/*
 * Bundles the Android context, progress merger and remote progress client into one immutable
 * value.
 */
package progresssync.config

import remote.RemoteProgressClient
import android.content.Context
import app.progress4.ProgressMerger

data class ProgressSyncClientConfiguration(
    val context: Context,
    val progressResolver: ProgressMerger,
    val remoteProgressClient: RemoteProgressClient,
)
