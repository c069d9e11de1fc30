package net.privevo.core.bridge

import android.app.Application
import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The account session through the bridge, called as CorelibWebservice calls it: listeners that
 * post their callbacks to a main-thread Handler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSessionTest {

    private val handler = Handler(Looper.getMainLooper())
    private val logins = mutableListOf<Pair<UserAccount.LoginError?, Int?>>()
    private val registrations = mutableListOf<Int?>()
    private val notifications = mutableListOf<Int?>()

    private val loginListener = object : UserAccount.LoginListener {
        override fun onLoginCompleted(p0: UserAccount.LoginError?, p1: Int?) {
            logins.add(p0 to p1)
        }

        override fun indirectRun(run: Runnable?) {
            handler.post(run!!)
        }
    }

    private val registrationListener = object : UserAccount.OnRegistrationListener {
        override fun onRegistrationCompleted(p0: Int?) {
            registrations.add(p0)
        }

        override fun indirectRun(run: Runnable?) {
            handler.post(run!!)
        }
    }

    private fun start(offlineMode: Boolean) {
        Core.setUdid("test-device")
        Core.init("localhost", 1)
        Core.start(offlineMode)
        UserAccount.setAccountNotifListener(object : UserAccount.AccountListener {
            override fun onAccountNotification(p0: Int?) {
                notifications.add(p0)
            }

            override fun indirectRun(run: Runnable?) {
                handler.post(run!!)
            }
        })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun registerLogOutAndLogInAgain() {
        start(false)
        assertTrue(UserAccount.isAnonymous())
        assertTrue(UserAccount.getIdHashed().length >= 16)

        UserAccount.register("reader@example.org", "", "secret", false, "", registrationListener)
        idle()
        assertEquals(listOf<Int?>(0), registrations)
        assertFalse(UserAccount.isAnonymous())
        assertEquals("reader@example.org", UserAccount.getUsername())
        assertEquals(UserAccount.NOTIFICATION_ACCOUNT_CHANGED or UserAccount.NOTIFICATION_FIRST_LOGIN, notifications.last())

        UserAccount.logout(loginListener)
        idle()
        assertTrue(UserAccount.isAnonymous())

        UserAccount.login("reader@example.org", "wrong", loginListener)
        UserAccount.login("reader@example.org", "secret", loginListener)
        idle()
        assertEquals(UserAccount.LoginError.WRONG_USERNAME_PASSWORD to UserAccount.WRONG_PASSWORD, logins[1])
        assertEquals(UserAccount.LoginError.NONE, logins[2].first)
        assertFalse(UserAccount.isAnonymous())
    }

    @Test
    fun registrationRefusalsCarryTheCodesTheRegisterScreenShows() {
        start(false)
        UserAccount.register("", "", "secret", false, "", registrationListener)
        UserAccount.register("reader@example.org", "", "secret", false, "", registrationListener)
        UserAccount.register("reader@example.org", "", "other", false, "", registrationListener)
        idle()
        assertEquals(listOf<Int?>(UserAccount.INVALID_EMAIL, 0, UserAccount.USER_EXISTS), registrations)
    }

    @Test
    fun offlineTheAccountServerCannotBeReached() {
        start(true)
        assertFalse(Core.canSend())
        UserAccount.login("reader@example.org", "secret", loginListener)
        idle()
        assertEquals(UserAccount.LoginError.NETWORK, logins.single().first)
        assertTrue(UserAccount.isAnonymous())
    }
}
