package app.player

import android.app.Application
import android.net.Uri
import android.os.Looper
import app.media.PlayerEngineItem
import app.media.PlayerEngineItemMetaData
import app.media.PlayerState
import app.media.SourceType
import app.player.config.PlayerEngineConfiguration
import app.player.interactor.PlaybackListener
import net.privevo.standin.partner.PartnerAudioServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's player engine, built by its own component, plays a signed stream URL of the partner
 * API's stand-in: the listeners hear it prepare and play.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPlayerEngineTest {

    @Test
    fun remoteItemIsPrepared() {
        MediaPlayerEngine.initWithConfiguration(PlayerEngineConfiguration(RuntimeEnvironment.getApplication()))
        val engine = MediaPlayerEngine.requireInstance()
        // Copy-on-write, so the polling loop can read the list while callbacks add to it.
        val states = CopyOnWriteArrayList<PlayerState>()
        engine.addListener(object : PlaybackListener {
            override fun onStateChanged(state: PlayerState, oldState: PlayerState?, item: PlayerEngineItem?) {
                states += state
            }
            override fun onProgressChanged(position: Long, duration: Long, item: PlayerEngineItem) {}
        })
        val url = server.baseUrl.removeSuffix("/v2") + "/audio/trk-101.wav"

        engine.playItem(
            PlayerEngineItem(SourceType.ONLINE, Uri.parse(url), null, PlayerEngineItemMetaData("Track 1", "Reader"), null, "track-1"),
            0L, null,
        )

        // Each round moves the main looper's clock 100 ms forward and runs any due work, then
        // sleeps briefly for background threads. ERROR also ends the loop, so a failed prepare
        // does not wait all 100 rounds.
        for (attempt in 1..100) {
            if (PlayerState.PLAYING in states || PlayerState.ERROR in states) break
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The message lists every state seen, which shows where playback stopped if it never
        // reached PLAYING.
        assertTrue("states: $states", PlayerState.PLAYING in states)
        engine.release()
    }

    companion object {
        private val server = PartnerAudioServer.start(0)

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
