/*
 * Plays an audiobook through the whole screen path: book details, the listen button,
 * PlaybackService, the sticky player and PlayerActivity. Robolectric only records the services and
 * activities that are started, so the test builds each one itself from the recorded intent. The
 * second test also borrows the book and waits for the "opening player" action at the command
 * server. It then checks that playback resumes from the position the progress server stored, both
 * from the listen button and through the media session. Positions are checked against real time:
 * text times in seconds, and engine.position in ms compared with stored seconds × 1000.
 */
package net.privevo.reader.media

import android.media.session.ISessionCallback
import android.media.session.MediaSession
import android.os.Looper
import android.os.Process
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.TextView
import net.privevo.core.bridge.Borrow
import net.privevo.core.bridge.UserAccount
import net.privevo.core.standin.LibPrivevo
import net.privevo.reader.InjectorUtils
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.R
import net.privevo.reader.activity.PlayerActivity
import net.privevo.reader.activity.PrivevoActivity
import net.privevo.reader.start.ReplacementServers
import net.privevo.reader.start.StartApplication
import net.privevo.reader.start.run
import net.privevo.standin.command.CommandServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import java.net.URL

/**
 * An audiobook's details screen, its listen button, the sticky player and the player screen, with the audio
 * from the partner stand-in: once played, the position shown advances, and it holds once paused.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (the extra instrumented package): the program keeps its playback controller and clients in static
// fields, which an earlier test of the same sandbox would have left started.
@Config(qualifiers = "w360dp-h640dp-mdpi", application = StartApplication::class, instrumentedPackages = ["net.privevo.reader.media"])
@LooperMode(LooperMode.Mode.PAUSED)
class AudiobookPlayerTest {

    @Test
    fun listenOpensThePlayerAndItPlays() {
        // Registering before the activity is built makes the main screen open signed in.
        UserAccount.register("listener@example.org", "", "secret123", false, "", null)
        val main = Robolectric.buildActivity(PrivevoActivity::class.java).setup().get()
        main.navController.navigate(NavPrivevoDirections.actionGlobalBookInfoFragment("b7"))
        run(15000) { main.findViewById<View>(R.id.listenButton)?.isShown == true }
        main.findViewById<View>(R.id.listenButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The service intent that the listen button started is taken from the recorded queue and
        // built with startCommand(0, 1): no flags, start id 1.
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(PlaybackService::class.java.name, service.component?.className)
        Robolectric.buildService(PlaybackService::class.java, service).create().startCommand(0, 1)
        run(15000) { main.findViewById<View>(R.id.playerSticky)!!.isShown }
        main.findViewById<View>(R.id.playerSticky)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Clicking the sticky player starts PlayerActivity, whose recorded intent is used to build
        // it.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component?.className)
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        val playButton = player.findViewById<View>(R.id.playButton)!!
        val time = { player.findViewById<TextView>(R.id.currentTrackTime)!!.text.toString() }
        val slider = player.findViewById<android.widget.SeekBar>(R.id.trackSlider)!!
        // A slider max above 0 means the track's length is known; the 300 ms that follow must
        // leave the time at 0:00, since nothing plays before the click.
        run(15000) { slider.max > 0 }
        run(300)
        assertEquals("0:00", time())
        // The button's icon is told apart by the resource id its drawable was created from.
        val icon = { shadowOf((playButton as android.widget.ImageButton).drawable).createdFromResId }
        assertEquals(R.drawable.ic_audio_play, icon())

        playButton.performClick()
        // Reaching 0:01 takes about a second of real playback, and the icon turns to pause
        // meanwhile.
        run(15000) { time() == "0:01" }
        assertEquals("0:01", time())
        assertEquals(R.drawable.ic_audio_pause, icon())
        playButton.performClick()
        run(300)
        // After a 300 ms settle, the time is noted; 1 200 ms later it must be unchanged, with the
        // play icon back.
        val paused = time()
        run(1200)
        assertEquals(paused, time())
        assertEquals(R.drawable.ic_audio_play, icon())
    }

    /** The listening position (s) that the partner stand-in holds for the release, or -1 while it holds none. */
    private fun storedPosition(releaseId: String): Int = runCatching {
        // Queries the progress server for the release, authorised with the account's token, and
        // reads the first entry's stop_position; runCatching turns any failure (no entry, a
        // network error, a parse error) into -1.
        val url = URL("${ReplacementServers.audio.baseUrl}/progresses?entity_type=release&entity_id=$releaseId")
        val connection = url.openConnection().apply { setRequestProperty("Authorization", "Bearer " + UserAccount.getToken()) }
        JSONObject(connection.getInputStream().reader().readText()).getJSONArray("progresses").getJSONObject(0).getInt("stop_position")
    }.getOrDefault(-1)

    @Test
    // A sandbox apart from the other test's, which would otherwise find the player where this one left it.
    @Config(instrumentedPackages = ["net.privevo.reader.media", "net.privevo.standin.partner"])
    fun aBorrowedAudiobookTellsTheOtherDevicesAndResumesWhereItWasLeft() {
        UserAccount.register("listener@example.org", "", "secret123", false, "", null)
        LibPrivevo.subscribeSessionForTest()
        // Waits until the webservice's user carries the token of the account just registered.
        run(15000) { InjectorUtils.getCorelibWebservice().user.value?.token == UserAccount.getToken() }
        val main = Robolectric.buildActivity(PrivevoActivity::class.java).setup().get()
        main.navController.navigate(NavPrivevoDirections.actionGlobalBookInfoFragment("b10"))
        run(15000) { main.findViewById<View>(R.id.borrowButton)?.isShown == true }
        main.findViewById<View>(R.id.borrowButton)!!.performClick()
        // The listen button is only clicked once the book is reported as borrowed.
        run(15000) { Borrow.isBorrowed("b10") }
        main.findViewById<View>(R.id.listenButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The built service is kept, because its media session is reached by reflection at the
        // end.
        val service = Robolectric.buildService(PlaybackService::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService).create().startCommand(0, 1).get()
        run(15000) { main.findViewById<View>(R.id.playerSticky)!!.isShown }
        val play = main.findViewById<View>(R.id.playerSticky)!!.findViewById<View>(R.id.playButton)!!

        play.performClick()
        // The command server is found by the port of the custom CNC address stored in the
        // settings; its actions are the JSON objects it received.
        val cncPort = URL(PrivevoSettings.getStagingEnvCNCUrlCustom("")).port
        val actions = CommandServer.at(cncPort)!!.actions
        val opened = { actions.any { it.optString("action") == "opening player" } }
        run(15000, opened)
        assertTrue(opened())
        // Up to 30 s is allowed for a stop position above 0 to be stored.
        run(30000) { storedPosition("r10") > 0 }
        main.findViewById<View>(R.id.closePlayerButton)!!.performClick()
        val sticky = main.findViewById<View>(R.id.playerSticky)!!
        run(15000) { !sticky.isShown }
        // The stored position is read after the sticky player hides; for example, 4 s left
        // requires the engine to resume at 4 000 ms or later.
        val left = storedPosition("r10")
        main.findViewById<View>(R.id.listenButton)!!.performClick()
        run(15000) { sticky.isShown }
        play.performClick()
        val engine = InjectorUtils.getPlaybackController().playerEngine
        run(15000) { engine.position > 0 }
        assertTrue("resumed at ${engine.position} ms, left at $left s", left > 0 && engine.position >= left * 1000L)

        // Closed again, it resumes there too when played through the media session, as a headset or the system plays.
        main.findViewById<View>(R.id.closePlayerButton)!!.performClick()
        run(15000) { !sticky.isShown }
        // The position stored at the second close is the one that playback through the session
        // must reach.
        val stopped = storedPosition("r10")
        // Robolectric has no media session service to carry a controller's command, so the test hands it to the
        // session's callback binder as that service does.
        val session = ReflectionHelpers.getField<MediaSessionCompat>(service, "mediaSession").mediaSession as MediaSession
        ReflectionHelpers.getField<ISessionCallback>(session, "mCbStub").onPlayFromMediaId(main.packageName, Process.myPid(), Process.myUid(), "b10", null)
        run(15000) { engine.position > 0 }
        // Unlike the first resume, this check does not require the stored position to be above 0.
        assertTrue("resumed at ${engine.position} ms, stopped at $stopped s", engine.position >= stopped * 1000L)
    }
}
