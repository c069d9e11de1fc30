/*
 * Exercises the webservice object that InjectorUtils hands out, under the application that @Config
 * names: account changes, offline mode, the environment choice in BackendConfig, and Book's
 * withdrawal dates. The account steps are chained in one test, and each action is followed by
 * idle() before its result is read. Results are read from the webservice's LiveData values: user,
 * registrationError, loginError and isLoginInProgress. The last two tests need no looper: settings
 * and Book's date properties are read back straight away.
 */
package net.privevo.reader.data.network

import android.os.Looper
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.InjectorUtils
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.model.Book
import net.privevo.reader.start.StartApplication
import java.util.Date
import net.privevo.reader.viewmodel.SwitchEnvViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The account jobs through CorelibWebservice as the program joins it: PrivevoApplication.onCreate runs initCorelib
 * (StartApplication, pointed at the replacement servers), the core is the bridge's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class CorelibWebserviceTest {

    private val corelib = InjectorUtils.getCorelibWebservice()

    /**
     * Runs every task queued on the main looper up to the current time; the tests call it after
     * each action because the values they check are only up to date once those tasks have run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aRegisteredAccountLogsOutToAnAnonymousOneAndBackInWithItsPassword() {
        // Until the queue has run, user may still be unset, and the !! would throw instead of the
        // check failing.
        idle()
        assertTrue(corelib.user.value!!.isAnonymous)

        corelib.register("reader@example.org", "secret", false)
        idle()
        // A registrationError of 0 is the success value here; the account is no longer anonymous
        // afterwards.
        assertEquals(0, corelib.registrationError.value)
        assertFalse(corelib.user.value!!.isAnonymous)

        corelib.logout()
        idle()
        // Logging out leaves an anonymous user rather than no user, since user.value!! is
        // dereferenced.
        assertTrue(corelib.user.value!!.isAnonymous)

        corelib.login("reader@example.org", "wrong")
        idle()
        // A wrong password ends the attempt with WRONG_USERNAME_PASSWORD and leaves the account
        // logged out for the next attempt.
        assertEquals(UserAccount.LoginError.WRONG_USERNAME_PASSWORD, corelib.loginError.value)

        corelib.login("reader@example.org", "secret")
        idle()
        assertEquals(UserAccount.LoginError.NONE, corelib.loginError.value)
        assertFalse(corelib.user.value!!.isAnonymous)
        // Once the queue has drained, the in-progress flag is back to false.
        assertFalse(corelib.isLoginInProgress.value!!)
    }

    @Test
    fun offlineModeIsKeptForTheNextStartAndLoginFailsWhileOffline() {
        idle()
        corelib.setOfflineMode(true)
        // The flag is stored at once, with no idle(), so a later start can read it from the
        // settings.
        assertTrue(PrivevoSettings.getBool(corelib.context, "offlineMode"))
        corelib.login("reader@example.org", "secret")
        idle()
        assertEquals(UserAccount.LoginError.NETWORK, corelib.loginError.value)
    }

    @Test
    fun theSwitchEnvironmentCustomSettingsPickTheServers() {
        // StartApplication stored the custom environment with the replacement servers' addresses.
        assertTrue(BackendConfig.PRIVEVO_SERVER_URL.startsWith("http://127.0.0.1:"))
        PrivevoSettings.setStagingEnvCNCUrlCustom("http://127.0.0.1:8082/command/")
        // The custom CNC address takes effect on the next read of BackendConfig.PRIVEVO_CNC, with
        // nothing restarted.
        assertEquals("http://127.0.0.1:8082/command/", BackendConfig.PRIVEVO_CNC)
        // Another stored environment keeps the production servers.
        PrivevoSettings.setStagingEnv(SwitchEnvViewModel.STAGING_H_CLOUD)
        // Storing another environment overrides the custom address set just before.
        assertTrue(BackendConfig.PRIVEVO_CNC.startsWith("https://nomad-prod-open."))
        assertTrue(BackendConfig.PRIVEVO_SERVER_URL.startsWith("https://nomad-prod-open."))
    }

    @Test
    fun aBookIsWithdrawnOnceEitherDateHasPassedAndCountsDownToTheHardDate() {
        // One instant is taken so that every date below is an exact offset from it.
        val now = Date()
        val hourAhead = Book("b1").apply { hardWithdrawDate = Date(now.time + 3_600_000) }
        assertTrue(hourAhead.willBeWithdrawn)
        assertFalse(hourAhead.isWithdrawn)
        // An hour ahead is 3 600 000 ms, or 3 600 s; the range down to 3 500 s allows for time
        // passing between now and the read.
        assertTrue(hourAhead.secondsUntilWithdrawal in 3_500..3_600)

        // Soft date a minute past, hard date a minute ahead: the book already counts as withdrawn,
        // so it no longer "will be" withdrawn.
        val softPassed = Book("b2").apply { softWithdrawDate = Date(now.time - 60_000); hardWithdrawDate = Date(now.time + 60_000) }
        assertTrue(softPassed.isWithdrawn)
        assertFalse(softPassed.willBeWithdrawn)

        assertFalse(Book("b3").isWithdrawn)
        // A book with no dates gives 0 seconds rather than a negative count.
        assertEquals(0L, Book("b3").secondsUntilWithdrawal)
    }
}
