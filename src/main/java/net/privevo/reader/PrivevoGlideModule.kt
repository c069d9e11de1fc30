package net.privevo.reader

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader

import java.io.InputStream

import l4.g_2

import http.protocol.z_2

import net.privevo.reader.data.network.PrivevoInterceptor

import t4.a_2

class PrivevoGlideModule : a_2() {

    /**
     * One client per module instance, shared by the loader registered below.
     */
    private val glideHttpClient = z_2.a_2()

    init {
        // Runs in init, before registerComponents reads the client.
        PrivevoInterceptor.handleTrustedCertificateIssue(glideHttpClient)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Loads of g_2 models fetch their InputStream through OkHttpUrlLoader with this client.
        registry
            .r(g_2::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(glideHttpClient.d()))
    }
}
