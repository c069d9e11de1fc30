package net.privevo.reader.activity

import android.app.Application
import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.privevo.core.bridge.UserAccount
import net.privevo.core.standin.LibPrivevo
import net.privevo.reader.InjectorUtils
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.viewholder.FeatureViewHolder
import net.privevo.reader.adapter.viewholder.PersonalListHorizontalViewHolder
import net.privevo.reader.data.model.Feature
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.databinding.ListItemHorizontalPersonalListBinding
import net.privevo.reader.databinding.ListItemNewFeatureBinding
import net.privevo.reader.start.StartApplication
import net.privevo.reader.start.idleUntil
import net.privevo.reader.start.registeredMainScreen
import net.privevo.reader.start.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs

/** What the main screen answers: the core's account notifications, the review request, low storage, a paused
 *  subscription, what's new, and the deletion of the account. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = StartApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MainScreenAnswersTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The texts of the dialog that shows last. */
    private fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) } ?: emptyList()

    @Test
    fun theCoreTellingThatPremiumEndedShowsItOnTheMainScreen() {
        registeredMainScreen()
        LibPrivevo.notifyAccountForTest(UserAccount.NOTIFICATION_PREMIUM_END)
        idleUntil { dialogTexts().contains("On premium ended") }
    }

    @Test
    // A sandbox of its own: the main screens of the other tests would take the request with their own settings.
    @Config(instrumentedPackages = ["net.privevo.reader.activity"])
    fun markingABookAsksForAReview() {
        // Seen before the main screen's observer takes the request and puts it back to false.
        var requested = false
        InjectorUtils.getCatalogRepository().reviewRequestTrigger.observeForever { if (it) requested = true }
        registeredMainScreen()
        // Before it is time to rate, marking a book asks for none.
        val later = System.currentTimeMillis() + 86_400_000L
        PrivevoSettings.setLong(app, PrivevoSettings.RATE_TIME, later)
        InjectorUtils.getCatalogRepository().setBookAsMarked("", "b2", true, MutableLiveData())
        idleUntil { requested }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(later, PrivevoSettings.getLong(app, PrivevoSettings.RATE_TIME, 0L))
        // It is time to rate; the review request puts the next one off.
        PrivevoSettings.setLong(app, PrivevoSettings.RATE_TIME, 1L)
        InjectorUtils.getCatalogRepository().setBookAsMarked("", "b1", true, MutableLiveData())
        idleUntil { PrivevoSettings.getLong(app, PrivevoSettings.RATE_TIME, 0L) > 1L }
        // A second main screen, with nothing newly marked, asks for none.
        PrivevoSettings.setLong(app, PrivevoSettings.RATE_TIME, 1L)
        Robolectric.buildActivity(PrivevoActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1L, PrivevoSettings.getLong(app, PrivevoSettings.RATE_TIME, 0L))
    }

    @Test
    fun lowDeviceStorageIsToldOnTheMainScreen() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4_000_000, 10_000, 10_000)
        registeredMainScreen()
        // Back online, the audiobook downloads resume: first they look for room on the device.
        InjectorUtils.getCorelibWebservice().setOfflineMode(true)
        InjectorUtils.getCorelibWebservice().setOfflineMode(false)
        idleUntil { dialogTexts().contains(app.getString(R.string.NotEnoughDiskSpaceForAudiobook)) }
    }

    @Test
    fun aSubscriptionPausedForAFailedPaymentShowsThePaymentError() {
        val corelib = InjectorUtils.getCorelibWebservice()
        corelib.register("reader@example.org", "secret123", false)
        idleUntil { corelib.user.value?.token == UserAccount.getToken() }
        LibPrivevo.pauseSessionByPaymentErrorForTest()
        // The main screen's sync reads the account again.
        val main = Robolectric.buildActivity(PrivevoActivity::class.java).setup().get()
        idleUntil { texts(main.window.decorView).contains(app.getString(R.string.PaymentErrorSnackbar)) }
    }

    @Test
    fun whatsNewShowsOnTheFirstMainScreenOnly() {
        val first = registeredMainScreen(whatsNewSeen = false)
        idleUntil { first.navController.currentDestination?.id == R.id.new_features_dialog && dialogTexts().isNotEmpty() }
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.confirmButton)!!.performClick()
        val second = Robolectric.buildActivity(PrivevoActivity::class.java).setup().get()
        idleUntil { second.navController.currentDestination != null }
        assertNotEquals(R.id.new_features_dialog, second.navController.currentDestination!!.id)
    }

    @Test
    fun aWhatsNewRowBoundAgainShowsOnlyTheNewFeature() {
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val holder = FeatureViewHolder(ListItemNewFeatureBinding.inflate(LayoutInflater.from(context)),
            BottomSheetDialog(context), NavController(context))
        holder.bind(Feature("Lists", "Keep your books in lists.", 0, R.id.new_features_dialog, " Open lists", null))
        holder.bind(Feature("Audio", "Listen to audiobooks.", 1, R.id.new_features_dialog, " Open audio", null))
        assertEquals("Listen to audiobooks. Open audio", holder.binding.description.text.toString())
    }

    @Test
    fun aPersonalListRowBoundAgainFollowsOnlyItsNewList() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        val activity = screen.get()
        val holder = PersonalListHorizontalViewHolder(activity,
            ListItemHorizontalPersonalListBinding.inflate(LayoutInflater.from(activity)), activity.supportFragmentManager)
        holder.bind(PersonalList("first"), false)
        holder.bind(PersonalList("second"), false)
        val first = ViewModelsProviderUtils.getPersonalBookListViewModel(activity, "first", "BORROWED")
        val second = ViewModelsProviderUtils.getPersonalBookListViewModel(activity, "second", "BORROWED")
        // the row's shelf has loaded
        idleUntil { second.requestState.value?.successful == true }

        val shown = RequestState(false, true, "")
        second.requestState.value = shown
        // The list the row showed before fails: the row, now showing the second list, keeps the second list's state.
        first.requestState.value = RequestState.failed("offline")
        assertSame(shown, holder.binding.requestState)
        // The screen ends, and with it the row's loads.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun deletingTheAccountReturnsToTheStartScreen() {
        val main = registeredMainScreen()
        main.navController.navigate(R.id.user_account_fragment)
        idleUntil { main.findViewById<View>(R.id.deleteAccountTextView)?.isShown == true }
        main.findViewById<View>(R.id.deleteAccountTextView)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { main.isFinishing }
        assertEquals(StartActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
