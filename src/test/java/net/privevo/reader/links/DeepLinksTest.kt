package net.privevo.reader.links

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.R
import net.privevo.reader.activity.PrivevoActivity
import net.privevo.reader.start.StartApplication
import net.privevo.reader.start.run
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The privevo:// links that the manifest declares, handed to the app as the system would: the activity that the
 * manifest's intent filter names gets the VIEW intent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = StartApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeepLinksTest {
    /**
     * A getter, so each use fetches the application through ApplicationProvider.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Starts the activity that the manifest resolves the link to, with the VIEW intent the system would deliver. */
    private fun open(uri: String): ActivityController<out Activity> {
        // VIEW with the BROWSABLE category, like a link tapped in a browser; resolveActivity
        // matches it against the manifest's filters, and the !! fails the test when no activity
        // claims the URI.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        // The explicit component makes the intent that the built activity receives name the class
        // it was resolved to.
        intent.setClassName(target.packageName, target.name)
        // The class is loaded by the resolved name, and setup() takes it through create, start and
        // resume.
        return Robolectric.buildActivity(Class.forName(target.name).asSubclass(Activity::class.java), intent).setup()
    }

    @Test
    fun aLoginLinkLogsTheAccountOfItsTokenInAndOpensTheMainScreen() {
        UserAccount.register("linked@example.org", "", "secret123", false, "", null)
        val token = UserAccount.getToken()
        // Logging out after taking the token means the link alone has to sign the account back in.
        UserAccount.logout(null)

        open("privevo://login?token=$token")
        // Waits until the link's activity has started another activity, which must be the main
        // screen, signed in as the token's account.
        run(15000) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("linked@example.org", UserAccount.getUsername())
        assertEquals(PrivevoActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theLinksThatTheProgramFiresOpenTheirScreensOnTheMainScreen() {
        UserAccount.register("linker@example.org", "", "secret123", false, "", null)
        // The what's-new screen is marked as already shown before any link is opened.
        PrivevoSettings.setWhatsNewScreenDisplayed(app, true)
        // Each entry holds a link, the destination it must reach, and the string argument expected
        // there (null when none is checked); the \$ escapes keep the dollar signs literal in
        // Kotlin.
        val links = listOf(
            Triple("privevo://category/\$BOOKLIST_DE_01\$", R.id.library_fragment, "categoryId" to "\$BOOKLIST_DE_01\$"),
            Triple("privevo://theme/theme-sea", R.id.theme_fragment, "themeId" to "theme-sea"),
            Triple("privevo://author/a1", R.id.author_fragment, "authorId" to "a1"),
            Triple("privevo://discover/", R.id.inspiration_fragment, null),
            Triple("privevo://book/b1", R.id.book_info_fragment, "bookId" to "b1"),
            Triple("privevo://favorite-authors", R.id.favorite_authors_fragment, null))
        for ((uri, destination, argument) in links) {
            // Every link builds a fresh activity from its own intent.
            val main = open(uri).get() as PrivevoActivity
            run(15000) { main.navController.currentDestination?.id == destination }
            // The link itself is the failure message, so a failing entry names itself.
            assertEquals(uri, destination, main.navController.currentDestination?.id)
            // The argument is read from the current back-stack entry's arguments under the given
            // key.
            argument?.let { (key, value) -> assertEquals(value, main.navController.currentBackStackEntry!!.arguments!!.getString(key)) }
        }
    }

    @Test
    fun aReadLinkOpensItsBookInTheReader() {
        UserAccount.register("reader@example.org", "", "secret123", false, "", null)
        val reader = open("privevo://read/b1")
        // Opening the link stores the book id in the settings under READER_BOOK_ID; the reader
        // must also stay open rather than finish.
        run(15000) { PrivevoSettings.getString(app, "READER_BOOK_ID") == "b1" }
        assertFalse(reader.get().isFinishing)
        assertEquals("b1", PrivevoSettings.getString(app, "READER_BOOK_ID"))
    }
}
