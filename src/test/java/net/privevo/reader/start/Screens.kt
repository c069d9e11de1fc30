package net.privevo.reader.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.InjectorUtils
import net.privevo.reader.PrivevoApplication
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.activity.PrivevoActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, as time passes, until the screen shows what [done] looks for (up to 60 s on a loaded machine). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(10)
    }
    fail("the screen did not show it")
}

/** Runs the main looper, as time passes, for [millis] or until [until] holds. */
fun run(millis: Long, until: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end && !until()) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/** The texts that [view] and its children show. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOfNotNull(view.text?.toString()?.takeIf { view.isShown && it.isNotEmpty() })
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The main screen of a newly registered user, who has seen what's new unless [whatsNewSeen] is false. */
fun registeredMainScreen(whatsNewSeen: Boolean = true): PrivevoActivity {
    PrivevoSettings.setWhatsNewScreenDisplayed(PrivevoApplication.instance, whatsNewSeen)
    val corelib = InjectorUtils.getCorelibWebservice()
    corelib.register("reader@example.org", "secret123", false)
    // the program's user is the new account once it bears the account's token (an earlier test's user may still stand)
    idleUntil { corelib.user.value?.token == UserAccount.getToken() }
    return Robolectric.buildActivity(PrivevoActivity::class.java).setup().get()
}
