package app.analytics

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import app.api.ApiClientImpl
import app.media.PlayerEngineItem
import app.model2.Report
import app.player.MediaPlayerEngine
import app.player.config.PlayerEngineConfiguration
import app.report.ReportForwarder
import auth.AuthCredential
import metadata.release.MetadataProvider
import net.privevo.standin.partner.PartnerAudioServer
import network.config.ApiClientConfiguration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.Executors

/**
 * Listening reports as the app starts them: a report the player broker hands on is stored and
 * sent to the partner API's stand-in by the report dispatch worker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsBootstrapTest {

    @Test
    fun forwardedReportIsSent() {
        val context = RuntimeEnvironment.getApplication()
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        }
        ApiClientImpl.initWithConfiguration(ApiClientConfiguration(baseUrl = server.baseUrl))
        val apiClient = ApiClientImpl.client.also { it.applyCredentials(AuthCredential(accessToken = "token", sub = "user-1")) }
        MediaPlayerEngine.initWithConfiguration(PlayerEngineConfiguration(context))
        val noMetadata = object : MetadataProvider {
            override fun provideMetadataForItem(item: PlayerEngineItem) = null
        }
        AnalyticsBootstrap.initialize(
            AnalyticsConfig(context = context, apiClient = apiClient, playerEngine = MediaPlayerEngine.requireInstance(),
                progressProvider = noMetadata)
        )
        val report = Report(action = "player.progress", entityId = "release-4", entityType = "release", offline = false,
            sentTime = 20L, time = 10L, userId = "user-1", version = 1, deviceId = "device-1", preview = false, shop = null,
            speed = 1f, startPosition = 0, stopPosition = 40, totalLen = 300)

        ReportForwarder(AnalyticsHub.instance).onProgress(report)

        for (attempt in 1..100) {
            if (server.reports.isNotEmpty()) break
            Thread.sleep(100)
            reportNetworkConnected(context)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("release-4", server.reports.single().getString("entity_id"))
        assertEquals(40, server.reports.single().getInt("stop_position"))
    }

    /** Tells the callbacks that WorkManager's network constraint listens to that the device is online. */
    private fun reportNetworkConnected(context: Context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork ?: return
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    companion object {
        private val server = PartnerAudioServer.start(0)

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
