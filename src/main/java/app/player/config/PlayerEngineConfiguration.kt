package app.player.config

import android.content.Context
import app.media.AudioContentType
import app.media.NetworkType
import http.protocol.w_2
import http.protocol.z_2

/**
 * Only context is required; every other setting defaults to null.
 */
data class PlayerEngineConfiguration(
    val context: Context,
    val okHttpClient: z_2? = null,
    val defaultContentType: AudioContentType? = null,
    val interceptors: List<w_2>? = null,
    val networkInterceptors: List<w_2>? = null,
    val defaultWakeMode: NetworkType? = null,
)
