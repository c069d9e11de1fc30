package net.privevo.reader.data.network

import okhttp3.OkHttpClient

/**
 * Every OkHttp client of the app (GraphQL, command, metrics, Glide) passes through here before it is built.
 */
object PrivevoInterceptor {

    /**
     * Systems that don't trust the servers' certificate chain would need the missing root added here. The app ships
     * no certificate, so every client keeps the system's trust store and the builder is returned as it is.
     */
    @JvmStatic
    fun handleTrustedCertificateIssue(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder
}
