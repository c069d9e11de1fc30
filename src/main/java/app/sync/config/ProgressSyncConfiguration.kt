package app.sync.config

import android.content.Context
import app.api.ApiClient
import auth2.AuthorizationListener
import progress.adapter.ProgressReceiver
import progress4.ProgressBroadcaster

/**
 * What progress sync is started with: the API client it syncs through, the brokers whose progress
 * it takes, who restores authorization, an optional extra receiver, and whether progress is sent.
 */
data class ProgressSyncConfiguration(
    val context: Context,
    val apiClient: ApiClient,
    val brokers: List<ProgressBroadcaster>,
    val authorizationListener: AuthorizationListener? = null,
    val progressReceiver: ProgressReceiver? = null,
    val dispatchingEnabled: Boolean = true,
)
