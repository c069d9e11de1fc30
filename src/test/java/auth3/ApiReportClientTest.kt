package auth3

import android.app.Application
import app.api.ApiClient
import app.api.ApiClientImpl
import app.model2.Report
import auth.AuthCredential
import net.privevo.standin.partner.PartnerAudioServer
import network.config.ApiClientConfiguration
import network.config.AuthConfiguration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import report2.DispatchResult

/**
 * The report client's authorization rule: a report refused as unauthorised asks the app to
 * authorize once, then is sent again; without an authorization it is kept for a later retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiReportClientTest {

    private val report = Report(action = "player.progress", entityId = "release-2", entityType = "release",
        offline = false, sentTime = 2L, time = 1L, userId = "user-1", version = 1, deviceId = null, preview = false,
        shop = null, startPosition = 0, stopPosition = 30)

    /**
     * Called in each test so that each starts from a client configured against this server with no
     * credentials, whatever the other test applied to the shared ApiClientImpl.client.
     */
    private fun unsignedClient(): ApiClient {
        ApiClientImpl.initWithConfiguration(ApiClientConfiguration(baseUrl = server.baseUrl,
            authConfiguration = AuthConfiguration(server.authUrl, "reader-app", "reader-secret", null)))
        return ApiClientImpl.client.also { it.applyCredentials(null) }
    }

    @Test
    fun unauthorisedReportIsSentAfterAuthorization() {
        var authorizations = 0
        val client = ApiReportClient(unsignedClient(), object : AuthorizationHandler {
            override fun onAuthorizationNeeded(apiClient: ApiClient): Boolean {
                authorizations++
                apiClient.applyCredentials(AuthCredential(accessToken = "never-issued"))
                // The test expects one call and then success, so a true return is what leads the
                // client to send the report again.
                return true
            }
        })

        assertEquals(DispatchResult.Success, client.send(report))
        assertEquals(1, authorizations)
        assertEquals("release-2", server.reports.last().getString("entity_id"))
    }

    @Test
    fun unauthorisedReportWithoutAuthorizationWaitsForRetry() {
        val client = ApiReportClient(unsignedClient(), null)

        assertEquals(DispatchResult.NeedsRetry(false), client.send(report))
    }

    companion object {
        private val server = PartnerAudioServer.start(0)

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
