package app.binding

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * The SDK's download queue as the app starts it: an enqueued track is fetched from the partner
 * API's stand-in by the download worker and completed in the app's queue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BtDownloaderQueueHandlerTest {

    /** Stands where the app's persistent queue does: it hands each pending target out once. */
    private class RecordingQueue(private val directory: File) : DownloadListener {
        val pending = CopyOnWriteArrayList<DownloadTarget>()
        val completed = CopyOnWriteArrayList<String>()
        override fun onEnqueue(url: String, tag: Any?) {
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
        @Synchronized
        override fun onPeekNext(): DownloadTarget? = pending.firstOrNull()?.also { pending.remove(it) }
    }

    @Test
    fun enqueuedTrackIsDownloaded() {
        val context = RuntimeEnvironment.getApplication()
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        }
        val queue = RecordingQueue(context.filesDir)
        BtDownloaderQueueHandler.initWithConfiguration(DownloadConfig(context, queue))
        val url = server.baseUrl.removeSuffix("/v2") + "/audio/track-3.wav"

        BtDownloaderQueueHandler.getInstance().enqueueDownload(url, "track-3")

        for (attempt in 1..100) {
            if (queue.completed.isNotEmpty()) break
            Thread.sleep(100)
            reportNetworkConnected(context)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(url), queue.completed)
        assertArrayEquals(URL(url).readBytes(), File(context.filesDir, "track-3.wav").readBytes())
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
