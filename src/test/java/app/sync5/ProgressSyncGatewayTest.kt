package app.sync5

import android.app.Application
import android.os.Looper
import app.analytics.guestCredential
import app.api.ApiClientImpl
import app.api.ApiResult
import app.binding.DeviceStart
import app.model2.Progress
import app.sync.config.ProgressSyncConfiguration
import net.privevo.standin.partner.PartnerAudioServer
import network.config.ApiClientConfiguration
import network.config.AuthConfiguration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import progress4.ProgressBroadcaster
import progress4.ProgressListener
import java.util.Date
import java.util.concurrent.Executors

/**
 * Progress sync as the app starts it: a progress that a broker hands on is stored and sent to the
 * partner API's stand-in by the dispatcher's worker, and the sync client reads it back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressSyncGatewayTest {

    /** Stands where the player's broker does: it keeps the receivers progress sync gives it. */
    private class RecordingBroker : ProgressBroadcaster {
        val receivers = mutableListOf<ProgressListener>()
        override fun dispatch(vararg receivers: ProgressListener) {
            this.receivers += receivers
        }
    }

    @Test
    fun brokerProgressIsSentAndReadBack() {
        val context = RuntimeEnvironment.getApplication()
        DeviceStart.online(context)
        ApiClientImpl.initWithConfiguration(ApiClientConfiguration(baseUrl = server.baseUrl,
            authConfiguration = AuthConfiguration(server.authUrl, "reader-app", "reader-secret", null)))
        val apiClient = ApiClientImpl.client.also { it.applyCredentials(guestCredential()) }
        val broker = RecordingBroker()

        ProgressSyncGateway.initWithConfiguration(
            ProgressSyncConfiguration(context = context, apiClient = apiClient, brokers = listOf(broker))
        )
        val progress = Progress(id = null, dateChanged = Date(5_000L), entityId = "release-9", entityType = "release",
            positionType = "audio", stopPosition = 75)
        // The player broker hands progress on from its own threads, never the main one.
        val worker = Executors.newSingleThreadExecutor()
        worker.submit { broker.receivers.forEach { it.onProgress(progress, "user-1") } }.get()

        val sent = (1..100).firstNotNullOfOrNull {
            (apiClient.getProgress("release", "release-9") as? ApiResult.Success)?.data
                ?: null.also { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        }
        assertEquals(75, sent?.stopPosition)
        val read = worker.submit<Int?> {
            ProgressSyncGateway.getInstance().getBroker().fetchProgress("release", "release-9", "user-1")?.data?.stopPosition
        }.get()
        assertEquals(75, read)
    }

    companion object {
        private val server = PartnerAudioServer.start(0)

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
