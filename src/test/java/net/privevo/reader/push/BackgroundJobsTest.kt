package net.privevo.reader.push

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import net.privevo.core.bridge.UserAccount
import net.privevo.core.standin.LibPrivevo
import net.privevo.reader.InjectorUtils
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.R
import net.privevo.reader.activity.DeveloperActivity
import net.privevo.reader.activity.PrivevoActivity
import net.privevo.reader.activity.ReaderActivity
import net.privevo.reader.activity.StartActivity
import net.privevo.reader.analytics.Action
import net.privevo.reader.data.network.CommandService
import net.privevo.reader.view.WidgetProvider
import net.privevo.reader.start.StartApplication
import net.privevo.reader.start.run
import net.privevo.standin.command.CommandServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The jobs that run without a tap in the main tabs: a push notification (as the developer screen posts one) with its
 * metrics record, the command server's long poll and actions, and the home-screen widget showing the shelf.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = StartApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BackgroundJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun subscriber() {
        UserAccount.register("reader@example.org", "", "secret123", false, "", null)
        LibPrivevo.subscribeSessionForTest()
        run(15000) { InjectorUtils.getCorelibWebservice().user.value?.token == UserAccount.getToken() }
    }

    @Test
    fun aNewBooksPushPostsANotificationLinkingToItsListAndSendsAMetricsRecord() {
        subscriber()
        val developer = Robolectric.buildActivity(DeveloperActivity::class.java).setup().get()
        developer.findViewById<View>(R.id.newThisWeekNotificationButton)!!.performClick()

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.AndroidNotificationMessageNewBooks, 123), shadowOf(notification).contentText)
        assertEquals("privevo://category/\$BOOKLIST_DE_01\$", shadowOf(notification.contentIntent).savedIntent.dataString)
        val metrics = CommandServer.at(InjectorUtils.getAppMetricsService().retrofit!!.baseUrl().port)!!.metrics
        run(15000) { metrics.any { it.optString("action") == Action.NOTIFICATION_RECEIVED.tag } }
        assertTrue(metrics.any { it.optString("action") == Action.NOTIFICATION_RECEIVED.tag })
    }

    @Test
    fun theCommandServerTellsTheOtherDeviceWhenThisOneReadsAndThisOneWhenTheOtherListens() {
        val commands = InjectorUtils.getCNCService()
        commands.stopPolling() // as logging out leaves it
        subscriber()
        val web = InjectorUtils.getCorelibWebservice()
        run(15000) { web.udid.value != null }
        val user = web.user.value!!
        val base = commands.retrofit!!.baseUrl()
        val http = OkHttpClient()
        // Another device of the same account waits for its commands.
        val otherDevice = Executors.newSingleThreadExecutor().submit<String> {
            http.newCall(Request.Builder().url("${base}message?uid=${user.id}&token=${user.token}&udid=other").build())
                .execute().body!!.string()
        }
        Thread.sleep(300)
        InjectorUtils.getCatalogRepository().startReading("b1", false)
        run(15000) { otherDevice.isDone }
        assertTrue(otherDevice.get(1, TimeUnit.SECONDS).contains("stop reading"))

        // The other device starts the player: this one's long poll brings "stop listening". (Sent until it arrives: a
        // poll that an earlier test left waiting on the server for the same account and device may take the first.)
        val action = JSONObject().put("uid", user.id).put("token", user.token).put("udid", "other").put("action", "opening player")
        repeat(3) {
            http.newCall(Request.Builder().url("${base}action")
                .post(action.toString().toRequestBody("application/json".toMediaType())).build()).execute().close()
            run(2000) { CommandService.shouldStopListening(commands.command.value) }
        }
        assertTrue(CommandService.shouldStopListening(commands.command.value))
    }

    @Test
    fun theHomeScreenWidgetShowsTheShelfAndATappedEBookOpensInTheReader() {
        subscriber()
        val repository = InjectorUtils.getCatalogRepository()
        val borrowed = MutableLiveData<RequestState>()
        repository.borrowBook("b1", borrowed)
        run(15000) { borrowed.value?.successful == true }
        repository.syncAndDownloadBorrowedBooks()
        // placed once the shelf has loaded: each change of the shelf updates the widget on a thread of its own
        run(15000) { repository.getBorrowedBooksLiveData().value?.books?.any { it.id == "b1" } == true }
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.widget_layout)
        val widget = { widgets.getViewFor(id)!! }
        // the update has reached the widget once it bears the subscriber's text
        val updated = { widget().findViewById<TextView>(R.id.emptyShelfTextView)!!.text == app.getString(R.string.BorrowedBooksUpselling) }
        // the provider publishes it from its own thread; the main looper stands still meanwhile, so no cover has loaded
        // to publish the views again
        val end = System.currentTimeMillis() + 15000
        while (!(updated() && widget().findViewById<View>(R.id.image1Holder)!!.visibility == View.VISIBLE) && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(updated())
        assertEquals(View.VISIBLE, widget().findViewById<View>(R.id.widgetShelfLayout)!!.visibility)
        assertEquals(View.VISIBLE, widget().findViewById<View>(R.id.image1Holder)!!.visibility)
        assertEquals(View.GONE, widget().findViewById<View>(R.id.emptyShelfTextView)!!.visibility)

        // A tap on the first cover (the borrowed book) opens the start screen with the book, which goes on to the main
        // screen and the reader.
        widget().findViewById<View>(R.id.bookImageView)!!.performClick()
        val started = { shadowOf(app).nextStartedActivity }
        Robolectric.buildActivity(StartActivity::class.java, started()).setup()
        run(15000) { shadowOf(app).peekNextStartedActivity() != null }
        Robolectric.buildActivity(PrivevoActivity::class.java, started()).setup()
        val reader = started()
        assertEquals(ReaderActivity::class.java.name, reader.component!!.className)
        assertEquals("b1", reader.getStringExtra("bookId"))
    }
}
