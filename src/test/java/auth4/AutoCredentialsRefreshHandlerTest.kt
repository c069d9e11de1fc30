package auth4

import android.app.Application
import api.error.ApiError
import app.api.ApiClientImpl
import app.api.ApiResult
import auth.AuthCredential
import net.privevo.standin.partner.PartnerAudioServer
import network.auth.DefaultHandlers
import network.config.ApiClientConfiguration
import network.config.AuthConfiguration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SDK's OAuth refresh, as its API client's component registers it when an auth configuration
 * is given, against the partner token endpoint's stand-in: a guest token, then a refresh for a
 * user, and a refresh token the server never issued refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoCredentialsRefreshHandlerTest {

    @Test
    fun guestTokenIsRefreshedAndAnUnknownRefreshTokenIsRefused() {
        ApiClientImpl.initWithConfiguration(
            ApiClientConfiguration(
                baseUrl = server.baseUrl,
                authConfiguration = AuthConfiguration(server.authUrl, "reader-app", "reader-secret", null),
            )
        )
        val handler = DefaultHandlers.defaultCredentialsRefreshHandler

        val guest = (handler.refresh(AuthCredential(accessToken = "expired")) as ApiResult.Success).value
        assertNotNull(guest.refreshToken)

        val refreshed = (handler.refresh(guest.copy(sub = "user-1")) as ApiResult.Success).value
        assertEquals("user-1", refreshed.sub)
        assertNotEquals(guest.accessToken, refreshed.accessToken)

        val refused = handler.refresh(refreshed.copy(refreshToken = "never-issued")) as ApiResult.Error
        assertEquals(400, (refused.error as ApiError).code)
    }

    companion object {
        private val server = PartnerAudioServer.start(0)

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
