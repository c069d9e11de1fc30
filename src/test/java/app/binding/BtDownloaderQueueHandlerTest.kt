/*
 * Runs a download end to end. RecordingQueue stands in for the app's queue,
 * BtDownloaderQueueHandler is configured with it, and enqueueDownload hands over a URL and a tag.
 * The queue records the target, hands it out when peeked and moves the URL to completed when the
 * download finishes. The test polls for that, then compares the written file with the server's
 * bytes.
 */
package app.binding

import android.app.Application
import android.os.Looper
import download.DownloadErrorType
import download2.DownloadConfig
import download3.DownloadTarget
import download4.DownloadListener
import net.privevo.standin.partner.PartnerAudioServer
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's download queue as the app starts it: an enqueued track is fetched from the partner
 * API's stand-in by the download worker and completed in the app's queue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BtDownloaderQueueHandlerTest {

    /** Stands where the app's persistent queue does: it hands each pending target out once. */
    private class RecordingQueue(private val directory: File) : DownloadListener {
        /**
         * Copy-on-write lists, because the download worker changes them while the test thread
         * reads completed.
         */
        val pending = CopyOnWriteArrayList<DownloadTarget>()
        val completed = CopyOnWriteArrayList<String>()
        override fun onEnqueue(url: String, tag: Any?) {
            // The tag names the destination file, so tag track-3 is written to track-3.wav in the
            // given directory.
            pending += DownloadTarget(url, File(directory, "$tag.wav"), tag)
        }
        override fun onCompleted(url: String, tag: Any?) {
            pending.removeAll { it.url == url }
            completed += url
        }
        override fun onCanceled(url: String, tag: Any?) {
            pending.removeAll { it.url == url }
        }
        override fun onFailed(url: String, tag: Any?, reason: DownloadErrorType, cause: Throwable) = false
        /**
         * Synchronized so that finding and removing the first target happen as one step, and no
         * target is handed out twice.
         */
        @Synchronized
        override fun onPeekNext(): DownloadTarget? = pending.firstOrNull()?.also { pending.remove(it) }
    }

    @Test
    fun enqueuedTrackIsDownloaded() {
        val context = RuntimeEnvironment.getApplication()
        DeviceStart.online(context)
        val queue = RecordingQueue(context.filesDir)
        BtDownloaderQueueHandler.initWithConfiguration(DownloadConfig(context, queue))
        // Audio files are served outside the API path, so /v2 is taken off the base URL; a base
        // URL without it is left as it is.
        val url = server.baseUrl.removeSuffix("/v2") + "/audio/trk-101.wav"

        BtDownloaderQueueHandler.getInstance().enqueueDownload(url, "track-3")

        for (attempt in 1..100) {
            if (queue.completed.isNotEmpty()) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(url), queue.completed)
        assertArrayEquals(URL(url).readBytes(), File(context.filesDir, "track-3.wav").readBytes())
    }

    companion object {
        private val server = PartnerAudioServer.start(0)

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
