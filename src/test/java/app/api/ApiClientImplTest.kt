package app.api

import android.app.Application
import api.error.UnauthorisedError
import app.model2.Progress
import app.model2.Report
import auth.AuthCredential
import net.privevo.standin.partner.PartnerAudioServer
import network.config.ApiClientConfiguration
import network.config.AuthConfiguration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stream.StreamType
import java.net.URL
import java.util.Date

/**
 * The SDK's API client, built by its own component from a configuration that points at the
 * partner API's stand-in: a signed stream, a progress written and read back, a report sent. Its first
 * token is one the server never issued: the SDK's refresh takes a guest token on the 401.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientImplTest {

    /**
     * Reconfigures the shared ApiClientImpl on every call, then applies the given credential; null
     * leaves the client with none.
     */
    private fun client(credential: AuthCredential?): ApiClient {
        ApiClientImpl.initWithConfiguration(ApiClientConfiguration(baseUrl = server.baseUrl,
            authConfiguration = AuthConfiguration(server.authUrl, "reader-app", "reader-secret", null)))
        return ApiClientImpl.client.also { it.applyCredentials(credential) }
    }

    @Test
    fun streamProgressAndReportReachTheServer() {
        val client = client(AuthCredential(accessToken = "never-issued"))

        val stream = client.getStreamOfType(StreamType.ONLINE, "trk-101") as ApiResult.Success
        assertEquals("trk-101", stream.value.id)
        assertEquals(PartnerAudioServer.TRACK_SECONDS["trk-101"], stream.value.duration)
        assertTrue(URL(stream.value.url).readBytes().size > 44)

        // With id null, the server creates a progress and returns it with the id it assigned.
        val created = client.reportProgress(
            Progress(id = null, dateChanged = Date(), entityId = "release-1", entityType = "release",
                positionType = "audio", stopPosition = 42)
        ) as ApiResult.Success
        // The copy keeps that id, so this call is an update: the same id comes back, and the read
        // below shows 90, not 42.
        val updated = client.reportProgress(created.value.copy(stopPosition = 90)) as ApiResult.Success
        assertEquals(created.value.id, updated.value.id)
        val read = client.getProgress("release", "release-1") as ApiResult.Success
        assertEquals(90, read.value.stopPosition)
        assertEquals(created.value.id, read.value.id)

        val report = Report(action = "player.progress", entityId = "release-1", entityType = "release",
            offline = false, sentTime = 2L, time = 1L, userId = "user-1", version = 1, deviceId = null,
            preview = false, shop = null, startPosition = 0, stopPosition = 90)
        assertTrue(client.sendReport(report) is ApiResult.Success)
        assertEquals("player.progress", server.reports.last().getString("action"))
        assertEquals(90, server.reports.last().getInt("stop_position"))
    }

    @Test
    fun callWithoutCredentialFailsAsUnauthorised() {
        // A preview stream request with no credential to sign it must come back as an
        // UnauthorisedError.
        val result = client(null).getReleasePreviewStream("release-1")

        assertTrue((result as ApiResult.Error).error is UnauthorisedError)
    }

    companion object {
        private val server = PartnerAudioServer.start(0)

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
