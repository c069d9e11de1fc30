package net.privevo.reader.paging

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.activity.PrivevoActivity
import net.privevo.reader.fragment.InspirationFragmentDirections
import net.privevo.reader.fragment.VerticalGenListFragment
import net.privevo.reader.start.ReplacementServers
import net.privevo.reader.start.idleUntil
import net.privevo.reader.start.texts
import net.privevo.reader.start.StartApplication
import net.privevo.standin.backend.GraphqlBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.ServerSocket

/**
 * The generated book list ("see all" of an inspiration row) follows its adapter's load states: while the first page
 * is on its way it shows progress, when the GraphQL server fails the error with its retry, and retry loads the page.
 * The app builds its GraphQL client once per Robolectric sandbox, at the first start of the Application: this class
 * instruments its own package so that it gets a sandbox of its own, whose client talks to the stand-in its start put up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = StartApplication::class, instrumentedPackages = ["net.privevo.reader.paging"])
@LooperMode(LooperMode.Mode.PAUSED)
class GeneratedListLoadStatesTest {
    private var backend: GraphqlBackend? = null

    @After
    fun stop() {
        backend?.stop()
    }

    @Test
    fun theListShowsProgressThenTheErrorWithItsRetryAndRetryLoadsIt() {
        // The app's GraphQL address takes connections and never answers.
        val port = ReplacementServers.backend.port()
        ReplacementServers.backend.stop()
        val silent = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        val corelib = InjectorUtils.getCorelibWebservice()
        corelib.register("reader@example.org", "secret123", false)
        idleUntil { corelib.user.value?.token != null }
        val main = Robolectric.buildActivity(PrivevoActivity::class.java).setup().get()
        // A new install's main screen first shows what's new: the user closes it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton)!!.performClick()
        idleUntil { main.navController.currentDestination?.id != R.id.new_features_dialog }
        main.navController.navigate(InspirationFragmentDirections.actionDiscoverFragmentToVerticalGenListFragment("recommended"))
        val fragment = { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last() }
        idleUntil { fragment() is VerticalGenListFragment && fragment().view != null }
        val screen = fragment().requireView()
        val progress = screen.findViewById<View>(R.id.loadingProgressBar)!!
        val retry = screen.findViewById<View>(R.id.errorRetryButton)!!
        val books = screen.findViewById<RecyclerView>(R.id.recyclerView)!!

        idleUntil { progress.isShown }
        assertTrue(!retry.isShown && books.adapter!!.itemCount == 0)

        // The server goes away: the load fails and the screen offers to retry.
        silent.close()
        idleUntil { retry.isShown }
        assertTrue(!progress.isShown && screen.findViewById<View>(R.id.errorTextView)!!.isShown)

        // It is back on the same address: retry loads the first page.
        backend = GraphqlBackend.start(port)
        retry.performClick()
        idleUntil { texts(books).contains("Das Erbe der Drachen") }
        assertTrue(!progress.isShown && !retry.isShown)
        assertEquals("Für dich empfohlen", main.title)
    }
}
