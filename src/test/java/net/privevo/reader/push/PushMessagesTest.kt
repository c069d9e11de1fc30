/*
 * Builds the intent a push arrival carries, finds the service that the manifest registers for that
 * action, and runs it on that intent under Robolectric. Each test then reads the posted
 * notification from the shadow NotificationManager by its id, so push() has to run before
 * posted(). The message content travels only as string extras: one JSON "d" extra in the first
 * case, separate "badge" and "link" extras in the second.
 */
package net.privevo.reader.push

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import net.privevo.reader.start.StartApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Push messages handed to the service that the manifest declares for them, as the push service would: each kind
 * posts its notification, whose tap opens the message's link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = StartApplication::class)
class PushMessagesTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun push(vararg data: Pair<String, String>) {
        // Action and package let resolveService find the app's own service for this action. Every
        // message here gets the message id "m1", and each data pair is added beside it as a string
        // extra.
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
            .putExtra("google.message_id", "m1")
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // The service class is read by name from the manifest rather than referenced, so the test
        // runs whichever service is declared for the action; the !! fails the test if none
        // matches.
        val service = app.packageManager.resolveService(intent, 0)!!.serviceInfo.name
        // create() and then startCommand(0, 1) run the service's startup and one start with this
        // intent. posted() is called straight after this returns without idling a looper, so the
        // notification has to be posted during these calls.
        Robolectric.buildService(Class.forName(service).asSubclass(Service::class.java), intent).create().startCommand(0, 1)
    }

    /**
     * Returns the notification posted under the given id; the tests expect id 1 for the JSON
     * message and id 11 for the new-books message.
     */
    private fun posted(id: Int): Notification =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id)

    @Test
    fun aHubMessagePostsItsBigTextNotificationThatOpensItsLink() {
        // The JSON in "d" supplies the title, the big text and the link, and the test checks that
        // each one lands in the notification's extras or its content intent.
        push("d" to """{"id": "hub-1", "style": 1, "title": "Neu", "subtitle": "Ein neues Buch", "text": "Lies los", "link": "privevo://favorite-authors"}""")
        val notification = posted(1)
        assertEquals("Neu", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Lies los", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals("privevo://favorite-authors", shadowOf(notification.contentIntent).savedIntent.dataString)
    }

    @Test
    fun aNewBooksMessagePostsTheCountThatOpensItsList() {
        // With no "d" key, the badge "5" is formatted into the new-books string, so the expected
        // text is that resource formatted with 5.
        push("badge" to "5", "link" to "privevo://category/\$BOOKLIST_DE_01\$")
        val notification = posted(11)
        assertEquals(app.getString(net.privevo.reader.R.string.AndroidNotificationMessageNewBooks, 5),
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("privevo://category/\$BOOKLIST_DE_01\$", shadowOf(notification.contentIntent).savedIntent.dataString)
    }
}
