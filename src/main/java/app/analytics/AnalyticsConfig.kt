package app.analytics

import android.content.Context
import app.api.ApiClient
import app.auth2.AuthorizationCallback
import app.player.PlayerEngine
import metadata.release.MetadataProvider

/**
 * What listening reports are started with: the API client they are sent through, who restores
 * authorization, whether they are sent, the player engine they are taken from and where each
 * item's release and user come from.
 */
data class AnalyticsConfig(
    val context: Context,
    val apiClient: ApiClient,
    val authorizationCallback: AuthorizationCallback? = null,
    val dispatchingEnabled: Boolean = true,
    val playerEngine: PlayerEngine,
    val progressProvider: MetadataProvider,
)
