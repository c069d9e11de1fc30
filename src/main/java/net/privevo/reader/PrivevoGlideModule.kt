/*
 * Makes Glide fetch URL images through an OkHttp client that PrivevoInterceptor prepares.
 */
package net.privevo.reader

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader

import java.io.InputStream

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule

import okhttp3.OkHttpClient

import net.privevo.reader.data.network.PrivevoInterceptor

class PrivevoGlideModule : AppGlideModule() {

    /**
     * Kept as a builder so init can adjust it before registerComponents builds the client once.
     */
    private val glideHttpClient = OkHttpClient.Builder()

    init {
        PrivevoInterceptor.handleTrustedCertificateIssue(glideHttpClient)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Loads of GlideUrl models fetch their InputStream through OkHttpUrlLoader with this client.
        registry
            .replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(glideHttpClient.build()))
    }
}
