/*
 * Carries optional OkHttp settings: a ready-made client, application interceptors and network
 * interceptors. Each is null unless supplied and is handed back unchanged by its getter.
 */
package app.downloader

import okhttp3.Interceptor
import okhttp3.OkHttpClient

data class DownloaderConfiguration(
    private val okHttpClient: OkHttpClient? = null,
    private val interceptors: List<Interceptor>? = null,
    private val networkInterceptors: List<Interceptor>? = null
) {
    /**
     * Null means no list was given, which is distinct from an empty list.
     */
    fun getInterceptors(): List<Interceptor>? {
        return interceptors
    }

    fun getNetworkInterceptors(): List<Interceptor>? {
        return networkInterceptors
    }

    fun getOkHttpClient(): OkHttpClient? {
        return okHttpClient
    }
}
