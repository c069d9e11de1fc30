/*
 * Sends a few analytics events to the Adjust SDK, with every entry point gated by a stored privacy
 * setting. init configures the SDK and calls Adjust.onCreate, onPause and onResume relay lifecycle
 * calls, setIsEnabled stores the setting and toggles the SDK, and track turns an Event into an
 * AdjustEvent before sending it. One instance is shared through getInstance.
 */
package net.privevo.reader.analytics

import android.annotation.SuppressLint
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import net.privevo.core.bridge.Core
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.PrivevoConfig
import net.privevo.reader.PrivevoSettings

class AdjustTrackingService(private val context: Context) {
    fun init() {
        if (!isEnabled) return
        val config = AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", PrivevoConfig.ADJUST_ENVIRONMENT)
        config.setLogLevel(PrivevoConfig.ADJUST_LOG_LEVEL)
        Adjust.onCreate(config)
    }

    fun onPause() {
        if (!isEnabled) return
        Adjust.onPause()
    }

    fun onResume() {
        if (!isEnabled) return
        Adjust.onResume()
    }

    fun setIsEnabled(enabled: Boolean) {
        // Stores the setting first, so the init call below already sees isEnabled as true; each
        // time the setting is turned on, Adjust.onCreate runs again.
        PrivevoSettings.setPrivacyAdjustUsage(enabled)
        Adjust.setEnabled(enabled)
        if (enabled)
            init()
    }

    fun track(event: Event, price: Double = 0.0) {
        if (!isEnabled) return
        val adjustEvent: AdjustEvent
        // Only seven Event values have an Adjust token; any other value falls into else and
        // returns without sending anything.
        when (event) {
            Event.EVENT_REGISTERED_USER_LOGIN -> adjustEvent = AdjustEvent(loginRegistered)
            Event.EVENT_PREMIUM_USER_LOGIN -> adjustEvent = AdjustEvent(loginPremium)
            Event.EVENT_PREMIUM_START -> adjustEvent = AdjustEvent(premiumStart)
            Event.EVENT_PREMIUM_END -> adjustEvent = AdjustEvent(premiumEnd)
            Event.EVENT_REGISTRATION_COMPLETED -> adjustEvent = AdjustEvent(registrationSuccessful)
            Event.EVENT_APP_LOGIN -> {
                adjustEvent = AdjustEvent(appLogin)
                // App login events carry the encrypted user id under the key u and the device id
                // under the key d.
                adjustEvent.addCallbackParameter("u", UserAccount.getIdCrypted())
                adjustEvent.addCallbackParameter("d", Core.getUdid())
            }
            Event.EVENT_PREMIUM_CONVERSION -> {
                adjustEvent = AdjustEvent(premiumConversion)
                adjustEvent.setRevenue(price, adjustEvent.currency)
            }
            else -> return
        }
        Adjust.trackEvent(adjustEvent)
    }

    /**
     * Read from settings on every call rather than cached, so a change made through setIsEnabled
     * applies to the very next call.
     */
    private val isEnabled
        get() = PrivevoSettings.getPrivacyAdjustUsage()

    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: AdjustTrackingService? = null
        private const val currency = "EUR"
        private const val premiumConversion = "4250jp"
        private const val registrationSuccessful = "eezw76"
        private const val loginPremium = "ht96jy"
        private const val loginRegistered = "tfkk13"
        private const val premiumStart = "4ypqok"
        private const val premiumEnd = "bf2urc"
        private const val appLogin = "4exgu0"

        // The outer check skips locking once the instance exists; the inner check stops two
        // threads from both building one. Only the first context passed is kept, and later
        // arguments are ignored.
        fun getInstance(context: Context): AdjustTrackingService = instance ?: synchronized(this) {
            instance ?: AdjustTrackingService(context).also {
                instance = it
            }
        }
    }
}
