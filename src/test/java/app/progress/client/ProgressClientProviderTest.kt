package app.progress.client

import android.app.Application
import app.analytics.guestCredential
import app.api.ApiClient
import app.api.ApiClientImpl
import app.model2.Progress
import app.progress.resolver.ProgressResolver
import app.progresssync.ProgressRepositoryImpl
import net.privevo.standin.partner.PartnerAudioServer
import network.config.ApiClientConfiguration
import network.config.AuthConfiguration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import progresssync.config.ProgressSyncClientConfiguration
import sync.ProgressClient
import java.util.Date
import java.util.concurrent.Executors

/**
 * The progress-sync client built by its own component over the SDK's API client and the partner
 * API's stand-in: the newer of the local and the remote progress is the one read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressClientProviderTest {

    @Test
    fun newerOfLocalAndRemoteProgressWins() {
        val (apiClient, client) = startClient()
        // The app calls the client off the main thread (Room refuses the main thread).
        Executors.newSingleThreadExecutor().submit {
            client.sendProgress(progress(stopPosition = 30, changed = 1_000L), "user-1")
            apiClient.reportProgress(progress(stopPosition = 120, changed = 2_000L))

            assertEquals(120, client.fetchProgress("release", "release-7", "user-1")!!.data.stopPosition)

            client.sendProgress(progress(stopPosition = 200, changed = 3_000L), "user-1")
            assertEquals(200, client.fetchProgress("release", "release-7", "user-1")!!.data.stopPosition)
        }.get()
    }

    @Test
    fun newerRemoteProgressIsKeptForOfflineReading() {
        val (apiClient, client) = startClient()
        Executors.newSingleThreadExecutor().submit {
            client.sendProgress(progress(stopPosition = 30, changed = 1_000L, entityId = "release-8"), "user-1")
            apiClient.reportProgress(progress(stopPosition = 120, changed = 2_000L, entityId = "release-8"))
            client.fetchProgress("release", "release-8", "user-1")

            // The fetch stores the newer remote progress locally, so offline reading resumes there.
            assertEquals(120, client.getOfflineProgress("release", "release-8", "user-1")!!.data.stopPosition)
        }.get()
    }

    /** The SDK's API client as a guest of the partner stand-in, and the progress client the provider builds over it. */
    private fun startClient(): Pair<ApiClient, ProgressClient> {
        ApiClientImpl.initWithConfiguration(ApiClientConfiguration(baseUrl = server.baseUrl,
            authConfiguration = AuthConfiguration(server.authUrl, "reader-app", "reader-secret", null)))
        val apiClient = ApiClientImpl.client.also { it.applyCredentials(guestCredential()) }
        ProgressClientProvider.initWith(
            ProgressSyncClientConfiguration(RuntimeEnvironment.getApplication(), ProgressResolver(), ProgressRepositoryImpl(apiClient, null))
        )
        return apiClient to ProgressClientProvider.instance
    }

    private fun progress(stopPosition: Int, changed: Long, entityId: String = "release-7") = Progress(
        id = null, dateChanged = Date(changed), entityId = entityId, entityType = "release",
        positionType = "audio", stopPosition = stopPosition,
    )

    companion object {
        private val server = PartnerAudioServer.start(0)

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
