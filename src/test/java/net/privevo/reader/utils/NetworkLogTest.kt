/*
 * Builds an OkHttp response to a GET with no body and passes it to DeveloperUtils.recordLog as a
 * GraphQL entry. It then reads back the network log file under the app's external cache folder and
 * checks that the request line, the status with its JSON body and the closing marker were all
 * written.
 */
package net.privevo.reader.utils

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The developer screen's network log: each answer the app gets, written to the log file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkLogTest {

    @Test
    fun anAnswerToARequestWithoutABodyIsLoggedWhole() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The log file goes to external cache storage, so the storage write permission is granted
        // on Robolectric's shadow of the app before logging.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val request = Request.Builder().url("http://127.0.0.1/books").build()
        val response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("{\"books\":[]}".toResponseBody("application/json".toMediaType())).build()

        DeveloperUtils.recordLog(DeveloperUtils.LOG_SOURCE_GRAPHQL, app, response)

        val log = File(app.externalCacheDir, "privevo-logs/network-logs.txt").readText()
        assertTrue(log, log.contains("REQUEST: GET"))
        // The status code and the body must sit on consecutive lines joined by CRLF.
        assertTrue(log, log.contains("RESPONSE: 200\r\n{\"books\":[]}"))
        assertTrue(log, log.endsWith(">>>"))
    }
}
