/*
 * Walks a user through the account screens under Robolectric, with a paused main looper that each
 * click and idle() run. The helper next checks that the program asked for the expected activity,
 * stops the one shown before and brings up the new one, so tests call it in the order screens
 * appear. shown carries that controller from one call to the next. The second test holds the
 * backend's lock, so the interests save is still waiting when the loading screen's 3 s pass.
 */
package net.privevo.reader.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.privevo.reader.R
import net.privevo.reader.activity.PrivevoActivity
import net.privevo.reader.activity.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration

/**
 * The account screens as a user goes through them: register, log out from the settings, log in again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountScreensTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The controller of the activity on screen; it is null before the first next, so nothing is
     * stopped then.
     */
    private var shown: ActivityController<out Activity>? = null

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the activity that the program asked for, as the system would: the one shown before stops. */
    private fun <T : Activity> next(type: Class<T>, intent: Intent? = shadowOf(app).nextStartedActivity): T {
        // Fails unless the intent names the expected activity; a null intent, meaning nothing was
        // started, throws instead.
        assertEquals(type.name, intent!!.component!!.className)
        shown?.pause()?.stop()
        // setup takes the activity through create, start and resume; idle then runs what the new
        // screen posted.
        return Robolectric.buildActivity(type, intent).setup().also { shown = it }.get().also { idle() }
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * Sets the text without idling, since the click that follows runs the looper.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    @Test
    fun registeredUserLogsOutAndBackInAfterAWrongPasswordIsRefused() {
        var start: Activity = next(StartActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        start.click(R.id.registerButton)
        start.type(R.id.emailEditText, "reader@example.org")
        start.type(R.id.passwordEditText, "secret123")
        start.click(R.id.registerButton)
        val main = next(PrivevoActivity::class.java)
        assertTrue(start.isFinishing)

        // Selecting the tab and then the settings menu item leads to the screen with the log-out
        // link.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.my_privevo_fragment
        idle()
        shadowOf(main).clickMenuItem(R.id.settings_menu_item)
        idle()
        main.click(R.id.logoutTextView)
        assertTrue(main.isFinishing)
        start = next(StartActivity::class.java)

        start.click(R.id.loginButton)
        start.type(R.id.emailEditText, "reader@example.org")
        start.type(R.id.passwordEditText, "wrong-password")
        start.click(R.id.loginButton)
        // A refused login keeps the start screen: its message shows, and the next assert checks
        // that no activity was started.
        assertEquals(app.getString(R.string.LoginFailure), start.findViewById<TextView>(R.id.pleaseLoginTextView)!!.text.toString())
        assertEquals(null, shadowOf(app).nextStartedActivity)

        start.type(R.id.passwordEditText, "secret123")
        start.click(R.id.loginButton)
        next(PrivevoActivity::class.java)
        assertTrue(start.isFinishing)
    }

    /** A German account chooses its interests after registering; a save that outlasts the loading screen's 3 s still leads on. */
    @Test
    @Config(qualifiers = "de-rDE")
    fun interestsSavedAfterTheLoadingWaitLeadToTheMainScreen() {
        val start = next(StartActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        start.click(R.id.registerButton)
        start.type(R.id.emailEditText, "leser@example.org")
        start.type(R.id.passwordEditText, "secret123")
        start.click(R.id.registerButton)
        // Waits up to 60 s for the interest choices to show after registering.
        idleUntil { texts(start.window.decorView).contains("Krimi") }
        // Searches depth first and returns the first TextView whose text equals the given text
        // exactly, or null.
        fun withText(view: View, text: String): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
            else -> null
        }
        withText(start.window.decorView, "Krimi")!!.performClick()
        idle()

        // The backend answers one request at a time: while the test holds it, the save stays on its way.
        synchronized(ReplacementServers.backend) {
            start.click(R.id.finishButton)
            assertTrue(start.findViewById<View>(R.id.loadingScreen)!!.isShown)
            // Moves the looper's clock past the loading screen's 3 s while the save is still held.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        }
        // Once the lock is released the save can finish; peeking leaves the started intent for
        // next to take.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        next(PrivevoActivity::class.java)
        assertTrue(start.isFinishing)
    }
}
