package app.analytics

import android.app.Application
import android.os.Looper
import app.api.ApiClientImpl
import app.api.ApiResult
import app.binding.DeviceStart
import app.media.PlayerEngineItem
import app.model2.Report
import app.player.MediaPlayerEngine
import app.player.config.PlayerEngineConfiguration
import app.report.ReportForwarder
import auth.AuthCredential
import metadata.release.MetadataProvider
import net.privevo.standin.partner.PartnerAudioServer
import network.config.ApiClientConfiguration
import network.config.AuthConfiguration
import network.auth.DefaultHandlers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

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
        // Must run before AnalyticsBootstrap.initialize, so that any worker scheduled later uses a
        // WorkManager bound to this test's application and sees a validated network.
        DeviceStart.online(context)
        ApiClientImpl.initWithConfiguration(ApiClientConfiguration(baseUrl = server.baseUrl,
            authConfiguration = AuthConfiguration(server.authUrl, "reader-app", "reader-secret", null)))
        val apiClient = ApiClientImpl.client.also { it.applyCredentials(guestCredential()) }
        MediaPlayerEngine.initWithConfiguration(PlayerEngineConfiguration(context))
        // Answers null for every item, so no release metadata enters the report path.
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

        // Waits up to 100 rounds of 100 ms, about ten seconds, idling the main looper each round
        // so that work posted to it runs. The loop ends as soon as the server holds a report.
        for (attempt in 1..100) {
            if (server.reports.isNotEmpty()) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // single() also fails when more than one report arrived, so a duplicate send breaks this
        // test too.
        assertEquals("release-4", server.reports.single().getString("entity_id"))
        assertEquals(40, server.reports.single().getInt("stop_position"))
    }

    companion object {
        private val server = PartnerAudioServer.start(0)

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}

/** A token from the partner's token endpoint (a guest's, through the SDK's own refresh) for the user; the SDK's tests share it. */
fun guestCredential() =
    (DefaultHandlers.defaultCredentialsRefreshHandler.refresh(AuthCredential(accessToken = "")) as ApiResult.Success).value
        .copy(sub = "user-1")
