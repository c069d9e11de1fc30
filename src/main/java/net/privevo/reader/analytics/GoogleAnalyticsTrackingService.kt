/*
 * Sends analytics events to Firebase Analytics, each with a Bundle of user attributes. Every
 * public entry point reaches logEvent only after isTrackingEnabled reads the privacy setting, so
 * nothing is sent while that setting is off. The typed helpers pick one key-value pair plus an
 * optional screen name, book and custom time. They hand these to the private track, which merges
 * them into getDefaultParameters and logs under event.name. The remaining public overloads log
 * under action.tag, event.name or event.tag with only the default attributes.
 */
package net.privevo.reader.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import net.privevo.core.bridge.UserAccount
import net.privevo.reader.InjectorUtils
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.model.Book

class GoogleAnalyticsTrackingService {

    /**
     * Fetched on first use only. Every log path checks isTrackingEnabled first, so the instance is
     * never requested while tracking stays disabled.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        InjectorUtils.getFirebaseAnalytics()
    }

    fun track(action: Action) {
        if (!isTrackingEnabled()) return

        val bundle = getDefaultParameters()
        firebaseAnalytics.logEvent(action.tag, bundle)
    }

    /**
     * Logs under the enum name of event, whereas trackEvent below uses event.tag for the same
     * event.
     */
    fun track(event: Event) {

        if (!isTrackingEnabled()) {
            return
        }

        val bundle = getDefaultParameters()
        firebaseAnalytics.logEvent(event.name, bundle)
    }

    // Logs the event under its tag instead of its enum name
    fun trackEvent(event: Event) {
        if (!isTrackingEnabled()) {
            return
        }

        val bundle = getDefaultParameters()
        firebaseAnalytics.logEvent(event.tag, bundle)
    }

    /**
     * Audiobooks are reported as AUDIOBOOK_BORROWED and other books as EVENT_BOOK_BORROWED, both
     * with the book's id and title attached.
     */
    fun trackBookBorrowed(book: Book) {
        if (book.isAudiobook) {
            trackBook(Event.AUDIOBOOK_BORROWED, book)
        } else {
            trackBook(Event.EVENT_BOOK_BORROWED, book)
        }
    }

    fun trackAudiobookDownloadViaWifi(event: Event, isOn: Boolean) {
        track(
            event,
            Pair("AUDIOBOOK_DOWNLOAD_VIA_WIFI", if (isOn) "on" else "off")
        )
    }

    fun trackTab(event: Event, tabName: String) {
        track(event, Pair("PARAMETER_OPTION_VALUE", tabName))
    }

    fun trackReengagementClosed(event: Event, isReengagementShowAbStatus: Boolean) {
        track(
            event,
            Pair(
                "PARAMETER_OPTION_VALUE",
                if (isReengagementShowAbStatus) "on" else "off"
            )
        )
    }

    fun trackSnackBar(event: Event, value: String) {
        track(event, Pair("PARAMETER_OPTION_VALUE", value))
    }

    fun trackNotification(event: Event, notificationID: String) {
        track(event, Pair("PARAMETER_NOTIFICATION_ID", notificationID))
    }

    fun trackInvitationOption(event: Event, channel: String) {
        track(event, Pair("PARAMETER_SHARING_CHANNEL", channel))
    }

    /**
     * Kotlin resolves this single-argument call to the public track(event), which needs no default
     * values, rather than to the private overload, so no parameter pair is added.
     */
    fun trackInAppReviewDialogRequest(event: Event) {
        track(event)
    }

    /**
     * screenName becomes PARAMETER_SCREEN_NAME through the default bundle, while previousScreen
     * travels as the extra pair.
     */
    fun trackScreen(event: Event, screenName: String, previousScreen: String) {
        track(event, Pair("PARAMETER_PREVIOUS_SCREEN_NAME", previousScreen), screenName)
    }

    fun trackBook(event: Event, book: Book) {
        track(event, book = book)
    }

    fun trackShare(event: Event, book: Book?, channel: String) {
        track(event, Pair("PARAMETER_SHARING_CHANNEL", channel), book = book)
    }

    fun trackSearch(event: Event, query: String) {
        track(event, Pair("PARAMETER_QUERY", query))
    }

    fun trackMediaFilter(event: Event, filter: String) {
        track(event, Pair("MEDIA_FILTER_TYPE", filter))
    }

    fun trackListViewFormatChanged(event: Event, newFormat: String) {
        track(event, Pair("new_format", newFormat))
    }

    /**
     * The key is the PLAYER_SETTINGS_FAST_FORWARD_TIME_SELECTED tag and the value is the number as
     * text, so 30 is sent as "30".
     */
    fun trackFastForwardSkipTimeChanged(event: Event, value: Int) {
        track(
            event,
            Pair(Action.PLAYER_SETTINGS_FAST_FORWARD_TIME_SELECTED.tag, value.toString())
        )
    }

    fun trackRewindSkipTimeChanged(event: Event, value: Int) {
        track(
            event,
            Pair(Action.PLAYER_SETTINGS_REWIND_TIME_SELECTED.tag, value.toString())
        )
    }

    fun trackPlaybackSpeed(event: Event, book: Book?, playbackRate: String = "") {
        track(event, Pair("PLAYBACK_SPEED_RATE", playbackRate), book = book)
    }

    /**
     * Unlike the other on/off helpers here, this one sends the capitalised values On and Off.
     */
    fun trackRewindAfterPause(event: Event, value: Boolean) {
        track(
            event,
            Pair(
                Action.PLAYER_SETTINGS_REWIND_AFTER_PAUSE_CLICKED.tag,
                if (value) "On" else "Off"
            )
        )
    }

    fun trackSleepTimer(
        event: Event,
        book: Book?,
        sleepMode: String = "",
        customTime: String = ""
    ) {
        // sleepMode is always written under SLEEP_TIMER_MODE, while customTime is added as
        // SLEEP_TIMER_CUSTOM_TIME only when it is not blank.
        track(
            event,
            Pair("SLEEP_TIMER_MODE", sleepMode),
            book = book,
            customTime = customTime
        )
    }

    fun trackFastFeedback(event: Event, book: Book, screenName: String) {
        track(event, screenName = screenName, book = book)
    }

    fun trackColorSet(event: Event, colorSet: String) {
        track(event, Pair("PARAMETER_OPTION_VALUE", colorSet))
    }

    fun trackFontSet(event: Event, fontSet: String) {
        track(event, Pair("PARAMETER_OPTION_VALUE", fontSet))
    }

    fun trackHyphenation(event: Event, value: Boolean) {
        track(event, Pair("PARAMETER_OPTION_VALUE", if (value) "on" else "off"))
    }

    /**
     * Shared path of the typed helpers. It builds the default bundle with the optional screen
     * name, book and custom time, then adds parameter last, so its key overwrites any default
     * entry with the same key. Finally it logs under event.name.
     */
    private fun track(
        event: Event,
        parameter: Pair<String, String> = Pair("", ""),
        screenName: String = "",
        book: Book? = null,
        customTime: String = ""
    ) {
        if (!isTrackingEnabled()) {
            return
        }
        val param = parameter.first
        val paramValue = parameter.second

        val bundle: Bundle = getDefaultParameters(screenName, book, customTime)

        bundle.putString(param, paramValue)
        firebaseAnalytics.logEvent(event.name, bundle)
    }

    /**
     * Read on every call, so a change to the privacy setting takes effect with the next event.
     */
    private fun isTrackingEnabled() = PrivevoSettings.getPrivacyFirebaseUsage()

    /**
     * User id, subscription, country and account status are always written. Screen name and custom
     * time are written only when not blank, and book id and title only for a non-null book, with a
     * null title put as an empty string.
     */
    private fun getDefaultParameters(
        screenName: String = "",
        book: Book? = null,
        customTime: String = ""
    ) =
        Bundle().apply {
            putString(PARAMETER_USER_ID, getHashedUserID())
            putString(PARAMETER_USER_SUBSCRIPTION, getUserSubscription())
            putString(PARAMETER_USER_COUNTRY_CODE, UserAccount.getCountry())
            putString(PARAMETER_USER_ACCOUNT_STATUS, getUserAccountStatus())
            if (screenName.isNotBlank()) {
                putString(PARAMETER_SCREEN_NAME, screenName)
            }
            if (customTime.isNotBlank()) {
                putString(SLEEP_TIMER_CUSTOM_TIME, customTime)
            }
            book?.let { book ->
                putString(PARAMETER_BOOK_ID, book.id)
                putString(PARAMETER_BOOK_TITLE, book.title ?: "")
            }
        }

    /**
     * Keeps the first 16 characters of the hashed id; substring throws if UserAccount returns
     * fewer than 16.
     */
    private fun getHashedUserID() = UserAccount.getIdHashed().substring(0, 16)

    /**
     * Checked in order, so an anonymous user is reported as anonymous even if isSubscriber would
     * also be true. A non-anonymous subscriber is premium, and anyone else is registered.
     */
    private fun getUserAccountStatus() = when {
        UserAccount.isAnonymous() -> {
            USER_ACCOUNT_STATUS_ANONYMOUS
        }
        UserAccount.isSubscriber() -> USER_ACCOUNT_STATUS_PREMIUM
        else -> USER_ACCOUNT_STATUS_REGISTERED
    }

    /**
     * An empty status from UserAccount is replaced by USER_SUBSCRIPTION_TRIAL; any other status
     * passes through unchanged.
     */
    private fun getUserSubscription(): String {
        val userSubscription = UserAccount.getStatus()
        return if (userSubscription.isEmpty()) USER_SUBSCRIPTION_TRIAL else userSubscription
    }

    /**
     * Bundle keys and fixed values used by getDefaultParameters and the status helpers. The
     * strings are sent verbatim, so editing one changes what is reported.
     */
    companion object {
        // parameters
        private const val PARAMETER_USER_ID = "PARAMETER_USER_ID"
        private const val PARAMETER_USER_COUNTRY_CODE = "PARAMETER_USER_COUNTRY_CODE"
        private const val PARAMETER_USER_ACCOUNT_STATUS = "PARAMETER_USER_ACCOUNT_STATUS"
        private const val PARAMETER_USER_SUBSCRIPTION = "PARAMETER_USER_SUBSCRIPTION"
        private const val PARAMETER_SCREEN_NAME = "PARAMETER_SCREEN_NAME"
        private const val PARAMETER_BOOK_ID = "PARAMETER_BOOK_ID"
        private const val PARAMETER_BOOK_TITLE = "PARAMETER_BOOK_TITLE"
        private const val SLEEP_TIMER_CUSTOM_TIME = "SLEEP_TIMER_CUSTOM_TIME"


        // values
        private const val USER_ACCOUNT_STATUS_ANONYMOUS = "anonymous"
        private const val USER_ACCOUNT_STATUS_PREMIUM = "premium"
        private const val USER_ACCOUNT_STATUS_REGISTERED = "registered"
        private const val USER_SUBSCRIPTION_TRIAL = "Privevo Leseproben"
    }
}
