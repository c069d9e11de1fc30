/*
 * Holds player engine settings. Only the Android Context is required; the HTTP client, content
 * type, interceptor lists and wake mode default to null.
 */
package app.player.config

import android.content.Context
import app.media.AudioContentType
import app.media.SourceMode
import okhttp3.Interceptor
import okhttp3.OkHttpClient

data class PlayerEngineConfiguration(
    val context: Context,
    val okHttpClient: OkHttpClient? = null,
    val defaultContentType: AudioContentType? = null,
    val interceptors: List<Interceptor>? = null,
    val networkInterceptors: List<Interceptor>? = null,
    val defaultWakeMode: SourceMode? = null,
)
