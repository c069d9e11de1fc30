/*
 * Wraps the core library's UserAccount, Core and Book APIs and mirrors their state into LiveData:
 * login and registration progress, offline mode, sync progress, the current User, reading language
 * and account notifications. Every core listener's indirectRun posts its Runnable to handler, so
 * completion work runs on the looper of the thread that built this instance. That is why callbacks
 * can assign LiveData with .value. Login, registration, credential, trial and sync completions all
 * end in updateUser, which rebuilds the User snapshot and re-authenticates the beat service.
 * initCorelib configures and starts Core and seeds the LiveData, and getInstance keeps one shared
 * instance.
 */
package net.privevo.reader.data.network

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.privevo.core.bridge.Book as CorelibBook
import net.privevo.core.bridge.Core
import net.privevo.core.bridge.TreeLangIterator
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.BeatComponentsProvider
import net.privevo.reader.InjectorUtils
import net.privevo.reader.PrivevoApplication
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.R
import net.privevo.reader.analytics.AdjustTrackingService
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.data.ObjectPool
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.ReadingLanguage
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.User
import net.privevo.reader.media.PlaybackController
import net.privevo.reader.media.PlaybackService
import net.privevo.reader.transform.CorelibUserAccountNotifications
import net.privevo.reader.utils.DeveloperUtils
import net.privevo.reader.view.reader.RemoteImageView

/**
 * Seconds from the approximated server time until hardWithdrawDate. It is 0 without a hard date
 * and negative once that date has passed. Example: a hard date of 1,000,000,000 ms is 1,000,000 s,
 * and with a server time of 999,400 s the result is 600.
 */
val Book.secondsUntilWithdrawal: Long
    get() = Core.getApproximatedServerTimeUTC().let { localServerTimeInSeconds ->
        hardWithdrawDate?.let {
            (it.time / 1000) - localServerTimeInSeconds
        } ?: 0
    }

/**
 * True while a hard date is set and neither withdrawal date has been reached yet.
 */
val Book.willBeWithdrawn: Boolean
    get() = hardWithdrawDate != null && !isWithdrawn

/**
 * The server time is converted from seconds to milliseconds for Date. Either date lying strictly
 * before it is enough to count as withdrawn.
 */
val Book.isWithdrawn: Boolean
    get() {
        if (softWithdrawDate == null && hardWithdrawDate == null) {
            return false
        }
        val serverTime = Date(Core.getApproximatedServerTimeUTC() * 1000)
        softWithdrawDate?.run {
            if (before(serverTime)) {
                return true
            }
        }

        hardWithdrawDate?.run {
            if (before(serverTime)) {
                return true
            }
        }

        return false
    }

/**
 * Only getInstance constructs this class. The stored context is used for toasts, settings and the
 * content resolver.
 */
class CorelibWebservice private constructor(internal val context: Context, private val adjustTrackingService: AdjustTrackingService) {

    val isOfflineMode = MutableLiveData<Boolean>()
    val isSyncInProgress = MutableLiveData<Boolean>()
    val isLoginInProgress = MutableLiveData<Boolean>()
    val isRegistrationInProgress = MutableLiveData<Boolean>()
    val loginError = MutableLiveData<UserAccount.LoginError>()
    val registrationError = MutableLiveData<Int>()
    val domain = MutableLiveData<String>()
    /**
     * Replaced only by updateUser. CommandService observes it to start or stop polling.
     */
    var user = MutableLiveData<User?>()
    /**
     * Written here only by buildUdid, and only when it generates a random identifier.
     */
    var udid = MutableLiveData<String>()
    /**
     * Reset by each sync that gets past the in-progress guard. It limits the premium-start
     * analytics event to once between resets.
     */
    var accountNotificationUpdated: Boolean = false
    val lastSyncDate = MutableLiveData<Date>()
    val accountNotifications = MutableLiveData(UserAccountNotification.None)
    /**
     * The no-argument Handler binds to the looper of the constructing thread. Every indirectRun in
     * this class posts through it.
     */
    internal val handler = Handler()
    private val readingLanguageCode = MutableLiveData<ReadingLanguage>()

    fun tokenLogin(token: String) {
        // Set with .value, so the caller must be on the main thread. The completion clears the
        // flag with postValue.
        isLoginInProgress.value = true
        loginError.value = null

        // The completion refreshes the user, rechecks trial eligibility and updates the widget.
        // login shares the same steps.
        UserAccount.tokenLogin(token, object : UserAccount.LoginListener {
            override fun onLoginCompleted(p0: UserAccount.LoginError?, p1: Int?) {
                isLoginInProgress.postValue(false)
                loginError.postValue(p0)
                updateUser()
                updateTrialIsAllowed()
                PrivevoApplication.getInstance().updateResponsiveWidget()
            }

            override fun indirectRun(run: Runnable?) {
                if (run == null)
                    return
                handler.post(run)
            }
        })
    }

    fun login(email: String, password: String) {
        isLoginInProgress.value = true
        loginError.value = null

        UserAccount.login(email, password, object : UserAccount.LoginListener {
            override fun onLoginCompleted(p0: UserAccount.LoginError?, p1: Int?) {
                isLoginInProgress.postValue(false)
                loginError.postValue(p0)
                updateUser()
                updateTrialIsAllowed()
                PrivevoApplication.getInstance().updateResponsiveWidget()
            }

            override fun indirectRun(run: Runnable?) {
                if (run == null)
                    return
                handler.post(run)
            }
        })
    }

    fun logout() {
        isLoginInProgress.value = true
        loginError.value = null

        // This completion never resets isLoginInProgress itself. The flag is handed to
        // clearDatabaseAndStorage.
        UserAccount.logout(object : UserAccount.LoginListener {
            override fun onLoginCompleted(p0: UserAccount.LoginError?, p1: Int?) {
                loginError.postValue(p0)
                ObjectPool.clearPools()
                InjectorUtils.getCNCService().stopPolling()
                PlaybackController.closeAudioPlayer(true)
                InjectorUtils.getCatalogRepository().clearDatabaseAndStorage(isLoginInProgress)
                updateUser()

                PlaybackService.cancelSleepTimer()
                PrivevoApplication.clearUserSessionScope()
                PrivevoSettings.setChildModeOn(false)

                // After the synchronous teardown, the cache clearing and purchase re-query run in
                // a coroutine. isOfflineMode is set to false only after they finish.
                PrivevoApplication.appSessionScope.launch {
                    InjectorUtils.getGraphqlWebservice().clearApolloCache()
                    InjectorUtils.getPurchaseController().emptySubscriptions()
                    InjectorUtils.getPurchaseController().queryPurchasesAsync(true)
                    isOfflineMode.postValue(false)
                }
            }

            override fun indirectRun(run: Runnable?) {
                if (run == null)
                    return
                handler.post(run)
            }
        })
    }

    fun register(email: String, password: String, isNewsletterAllowed: Boolean) {
        isRegistrationInProgress.value = true
        registrationError.value = null

        UserAccount.register(email, "", password, isNewsletterAllowed, "", object : UserAccount.OnRegistrationListener {
            // The error code is posted as received, including null, before the progress flag is
            // cleared.
            override fun onRegistrationCompleted(p0: Int?) {
                registrationError.postValue(p0)
                isRegistrationInProgress.postValue(false)
                updateUser()
                updateTrialIsAllowed()
                PrivevoSettings.emptyBookReadSnackbarCount(context)
                PrivevoSettings.emptyBookUninterestingSnackbarCount(context)
                PrivevoSettings.emptyEmailConfirmationSnackbarCount(context)
                PrivevoSettings.emptyMarkBookSnackbarCount(context)
                adjustTrackingService.track(Event.EVENT_REGISTRATION_COMPLETED)
            }

            override fun indirectRun(run: Runnable?) {
                if (run == null)
                    return
                handler.post(run)
            }
        })
    }

    fun saveReadingLanguage(lang: ReadingLanguage, requestState: MutableLiveData<RequestState>) {
        requestState.value = RequestState.pending

        UserAccount.changeCredentials(null,
            null, null, lang.language,
            object : UserAccount.OnCredentialsChangeListener {
                override fun onCredentialsChangeCompleted(p0: Int?) {
                    // Only a code of exactly 0 counts as success. null or any other code marks the
                    // request failed and leaves readingLanguageCode unchanged.
                    if (p0 == null || p0 != 0) {
                        requestState.value = RequestState.failed
                    } else {
                        updateUser()
                        readingLanguageCode.value = lang
                        requestState.value = RequestState.success
                    }
                }

                override fun indirectRun(run: Runnable?) {
                    if (run == null)
                        return
                    handler.post(run)
                }
            })
    }

    fun setNickname(newNickname: String) {
        UserAccount.changeCredentials(newNickname,
            null, null, null,
            object : UserAccount.OnCredentialsChangeListener {
                // The result code is ignored, and the user is refreshed in every case.
                override fun onCredentialsChangeCompleted(p0: Int?) {
                    updateUser()
                }

                override fun indirectRun(run: Runnable?) {
                    if (run == null)
                        return
                    handler.post(run)
                }
            })
    }

    fun setOfflineMode(offlineMode: Boolean) {
        // Returns early when Core already matches, so a repeated call neither persists the setting
        // nor syncs again.
        if (Core.isOfflineMode() == offlineMode)
            return

        PrivevoSettings.setBool(context, "offlineMode", offlineMode)
        Core.setOfflineMode(offlineMode)
        isOfflineMode.value = offlineMode

        // Going online resumes downloads and runs a full sync. Going offline calls
        // closeAudioPlayerIfNotOffline instead.
        if (!offlineMode) {
            BeatComponentsProvider.defaultInstance().downloadController.resumeDownload()
            InjectorUtils.getCorelibWebservice().sync(false)
        } else {
            PlaybackController.closeAudioPlayerIfNotOffline()
        }
    }

    fun toggleOfflineMode() {
        // A null isOfflineMode does not equal false, so toggling from an unset state calls
        // setOfflineMode(false).
        setOfflineMode(isOfflineMode.value == false)
    }

    fun shelfSize(): Int {
        return UserAccount.getShelfSize()
    }

    fun refreshUserData() {
        updateUser()
        setUserAccountNotificationsListener()
    }

    fun memberGetsMemberCode(): String {
        // An absent invitation code becomes an empty string.
        return UserAccount.getInvitationCode() ?: ""
    }

    fun startReading() {
        UserAccount.readingStarted()
    }

    fun download(id: String) {
        val bookData = ObjectPool.getBookOrNew(id)
        val book = LiveCorelibBook(ObjectPool.getBookOrNew(id))

        val corelibBook = CorelibBook.get(id)
        // If the core already holds the book, it is borrowed and its current progress is copied
        // into the pooled model and the catalog. Otherwise the book is fetched asynchronously and
        // DownloadBookListener takes over.
        if (corelibBook != null) {
            book.postValue(corelibBook)
            corelibBook.borrow()
            bookData.updateDownloadProgress(corelibBook.downloadProgress)
            InjectorUtils.getCatalogRepository().updateLocalDownloadProgress(bookData.id, corelibBook.downloadProgress)
            return
        }

        CorelibBook.getAsync(id, DownloadBookListener(book, bookData))
    }

    fun getDownloadProgress(id: String): Float {
        val book = CorelibBook.get(id)
        // A book the core does not know reports 0.
        return book?.downloadProgress ?: 0f
    }

    fun getReadingLanguageOptions(liveData: MutableLiveData<List<ReadingLanguage>>) {
        // Iterates until nextLang returns null. The entry matching the account's book language,
        // ignoring case, is marked current. The list is assigned with .value, so this must run on
        // the main thread.
        val treeLangIterator = TreeLangIterator()
        var lang: String? = treeLangIterator.nextLang()
        val languages: MutableList<ReadingLanguage> = arrayListOf()

        while (lang != null) {
            val isCurrent = lang.equals(UserAccount.getBookLanguage(), true)
            languages.add(ReadingLanguage(lang, isCurrent))
            lang = treeLangIterator.nextLang()
        }

        liveData.value = languages
    }

    fun getWebsiteToken(tokenLiveData: MutableLiveData<String>, requestState: MutableLiveData<RequestState>) {
        // Only the pending state is set here. TokenAvailableListener delivers the token and the
        // final state.
        requestState.value = RequestState.pending
        UserAccount.getWebsiteToken(TokenAvailableListener(tokenLiveData, requestState, this))
    }

    fun sync(skipUserSync: Boolean = false, clearCache: Boolean = false, runSessionSync: Boolean = true) {
        if (clearCache) {
            InjectorUtils.getGraphqlWebservice().clearApolloCache()
        }

        // These user-level syncs run on every call that does not skip them, even while a push/pull
        // is already in progress. Only the steps below the guard are skipped.
        if (!skipUserSync) {
            InjectorUtils.getCatalogRepository().syncAndDownloadBorrowedBooks()
            InjectorUtils.getCatalogRepository().getUserInfo(MutableLiveData<RequestState>())
            PlaybackController.syncListeningProgress(false)
        }

        if (isSyncInProgress.value == true)
            return

        // The check and the set both use .value on one thread. This only works as a guard when
        // sync is called on the main thread.
        isSyncInProgress.value = true
        accountNotificationUpdated = false

        if (runSessionSync) {
            PrivevoApplication.appSessionScope.launch {
                val userId = UserAccount.getId()

                // A stored session summary is deleted only when the subscription repository
                // reports it as sent. User info is refreshed whenever a summary existed.
                val sessionSummary = InjectorUtils.getCatalogRepository().getSessionSummary(userId, InjectorUtils.getPriceFormatProvider().getIsoCurrency())
                if (sessionSummary != null) {
                    val result1 = InjectorUtils.getSubscriptionRepository().sessionSummary(sessionSummary)
                    if (result1) {
                        InjectorUtils.getCatalogRepository().deleteSessionSummary()
                    }

                    InjectorUtils.getCatalogRepository().getUserInfo(MutableLiveData<RequestState>())
                }

                val sessionStopwatches = InjectorUtils.getCatalogRepository().getSessionStopwatches(userId)
                // Day keys are parsed as yyyy-MM-dd in the US locale. Days with an empty list are
                // skipped, and a day's stopwatch is deleted locally only after
                // syncSessionStopwatch succeeds.
                val datumF = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                for (sweek in sessionStopwatches) {
                    if (sweek == null) {
                        continue
                    }

                    for (day in sweek.watches) {
                        val date = datumF.parse(day.key)
                        if (date == null) {
                            continue
                        }

                        if (day.value.isNullOrEmpty()) {
                            continue
                        }

                        val result = InjectorUtils.getCatalogRepository().syncSessionStopwatch(userId, date, day.value)
                        if (result) {
                            InjectorUtils.getCatalogRepository().deleteSessionStopwatch(userId, date)
                        }
                    }
                }
            }
        }

        // isSyncInProgress stays true until the push/pull's onCompleted runs, and calls made before
        // then skip this block.
        PrivevoApplication.appSessionScope.launch(Dispatchers.IO) {
            // The push/pull starts from an IO thread. onCompleted assigns LiveData with .value,
            // which relies on the core delivering it through indirectRun onto handler's thread.
            Core.syncPushPull(object : Core.CompletionListener {
                override fun onCompleted(p0: Boolean?) {
                    isSyncInProgress.value = false
                    lastSyncDate.value = Core.getLastSyncDate()
                    updateUser()
                }

                override fun indirectRun(run: Runnable?) {
                    if (run == null)
                        return
                    handler.post(run)
                }
            })
        }
    }

    fun updateTrialIsAllowed() {
        // Once the check completes, the user is re-read so that User.isTrialAllowed reflects the
        // result.
        UserAccount.checkIfTrialIsAllowed(object : UserAccount.OnTrialCheckCompletedListener {
            override fun indirectRun(run: Runnable?) {
                if (run == null)
                    return
                handler.post(run)
            }

            override fun onTrialAllowedCheckCompleted(p0: Boolean) {
                updateUser()
            }

        })
    }

    fun isSubscriptionPausedByPaymentError(): Boolean {
        // The two pause checks compare different icon types, so they are never both true.
        return UserAccount.getSubscriptionIconType() == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_ERROR
    }

    fun isSubscriptionPausedByUser(): Boolean {
        return UserAccount.getSubscriptionIconType() == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_BY_USER
    }

    fun initCorelib(context: Context) {
        // Device details, the storage directory, the udid and feature flags are all passed to Core
        // before Core.init and Core.start. LiveData is then seeded from the started core.
        Core.setOS("android ${Build.VERSION.RELEASE}")
        Core.setModel(Build.MODEL)
        Core.setVendor(Build.MANUFACTURER)
        Core.setAppVersion("1.4.7")
        setCoreStorageDir(context)
        // buildUdid reads the class's context property, not the context parameter of this method.
        Core.setUdid(buildUdid())
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        Core.setDeviceHint("id:$androidId")
        setCoreCacheDir(context)
        CorelibBook.setDevice(true)
        UserAccount.setPreferredBookLanguage(Locale.getDefault().language)

        // Width uses getDimensionPixelSize, which rounds, and height uses getDimensionPixelOffset,
        // which truncates. A 100.6 px dimension gives 101 and 100 respectively.
        val w = context.resources.getDimensionPixelSize(R.dimen.legacy_fullscreen_w)
        val h = context.resources.getDimensionPixelOffset(R.dimen.legacy_fullscreen_h)
        RemoteImageView.setFullScreenSize(w, h)
        CorelibBook.addOfflineImage(w, h)
        Core.setSyncPrivateLists(false)
        Core.setFetchCategoryTree(false)
        Core.setDownloadLastReadingPositions(PrivevoSettings.useCorelibLRP())
        Core.init(BackendConfig.PRIVEVO_MUX, BackendConfig.PRIVEVO_MUX_PORT)

        // Core starts in the offline mode that setOfflineMode last persisted.
        val offlineMode = PrivevoSettings.getBool(context, "offlineMode")
        Core.start(offlineMode)
        isOfflineMode.value = offlineMode
        domain.value = UserAccount.getDomain()
        lastSyncDate.value = Core.getLastSyncDate()
        updateUser()

        // Subscribers skip the trial check at startup.
        if (!UserAccount.isSubscriber()) {
            updateTrialIsAllowed()
        }

        setUserAccountNotificationsListener()
    }

    private fun setUserAccountNotificationsListener() {
        // Clears any earlier notification before the listener is registered again, for example
        // from refreshUserData.
        accountNotifications.value = UserAccountNotification.None
        UserAccount.setAccountNotifListener(object : UserAccount.AccountListener {

            override fun onAccountNotification(p0: Int?) {
                if (p0 == null)
                    return

                // The core's integer is converted into a list of notifications, which is then
                // handled in order.
                val userAccountNotifications = CorelibUserAccountNotifications.getUserAccountNotifications(p0)

                for (notification in userAccountNotifications) {
                    when (notification) {
                        // Token, device-limit and lock notifications each log out and show a
                        // toast.
                        UserAccountNotification.Invalid_token -> {
                            logout()
                            Toast.makeText(context, R.string.UserDataCorrupted, Toast.LENGTH_LONG).show()
                        }

                        UserAccountNotification.Too_many_devices -> {
                            logout()
                            Toast.makeText(context, R.string.LoginTooManyDevices, Toast.LENGTH_LONG).show()
                        }

                        UserAccountNotification.Account_locked -> {
                            // In this case the toast is shown before logout, the reverse of the
                            // two cases above.
                            Toast.makeText(
                                context,
                                context.getString(R.string.LoginAccountLocked),
                                Toast.LENGTH_LONG
                            ).show()
                            logout()
                        }

                        UserAccountNotification.Account_changed -> {
                            // A non-anonymous subscriber whose icon is not the welcome type tracks
                            // a premium login plus a conversion worth 45.0. Other non-anonymous
                            // users track a registered login. Every account change tracks the app
                            // login.
                            FirebaseCrashlytics.getInstance().setUserId("" + UserAccount.getId())

                            if (!UserAccount.isAnonymous()) {
                                if (UserAccount.isSubscriber() && UserAccount.getSubscriptionIconType() != UserAccount.SubscriptionIconType.ICON_PRIVEVO_WELCOME) {
                                    adjustTrackingService.track(Event.EVENT_PREMIUM_USER_LOGIN)
                                    adjustTrackingService.track(Event.EVENT_PREMIUM_CONVERSION, 45.0)
                                } else {
                                    adjustTrackingService.track(Event.EVENT_REGISTERED_USER_LOGIN)
                                }
                            }

                            adjustTrackingService.track(Event.EVENT_APP_LOGIN)
                            // An account change ends the handling of this notification batch
                            return
                        }

                        else -> {
                        }
                    }
                }

                // Premium_start takes precedence over Premium_end, and either one hides the rest
                // of the batch. Only when neither is present is each notification posted in order.
                if (userAccountNotifications.contains(UserAccountNotification.Premium_start)) {
                    if (UserAccount.getSubscriptionIconType() != UserAccount.SubscriptionIconType.ICON_PRIVEVO_WELCOME) {
                        // The analytics event fires once until sync resets
                        // accountNotificationUpdated. The tracking calls below repeat on every
                        // Premium_start.
                        if (!accountNotificationUpdated) {
                            GoogleAnalyticsTrackingService().trackEvent(Event.FIREBASE_EVENT_PREMIUM_START)
                            accountNotificationUpdated = true
                        }

                        adjustTrackingService.track(Event.EVENT_PREMIUM_START)
                        adjustTrackingService.track(Event.EVENT_PREMIUM_CONVERSION, 45.0)
                    }

                    accountNotifications.postValue(UserAccountNotification.Premium_start)
                } else if (userAccountNotifications.contains(UserAccountNotification.Premium_end)) {
                    accountNotifications.postValue(UserAccountNotification.Premium_end)
                } else {
                    for (notification in userAccountNotifications) {
                        accountNotifications.postValue(notification)
                    }
                }
            }

            override fun indirectRun(run: Runnable?) {
                if (run == null)
                    return

                handler.post(run)
            }
        })
    }

    private fun setCoreCacheDir(context: Context) {
        try {
            // setCacheDir is not called when there is no external cache directory or when external
            // storage is emulated. Any exception is swallowed the same way.
            var cache: File = context.externalCacheDir ?: return

            if (Environment.isExternalStorageEmulated()) {
                return
            }

            Core.setCacheDir(cache.canonicalPath)
        } catch (ignored: Exception) {

        }
    }

    private fun setCoreStorageDir(context: Context) {
        try {
            // An IOException from canonicalPath leaves the storage directory unset.
            val storagePath = context.getDir("storage", Context.MODE_PRIVATE) ?: return
            Core.setStorageDir(storagePath.canonicalPath)
        } catch (e: IOException) {
        }
    }

    // A stored identifier is reused; otherwise an empty one is kept for logged-in devices
    // with a usable ANDROID_ID, and a random one is created in all other cases.
    fun buildUdid(): String {
        // The result is the identifier followed by ANDROID_ID. With the empty identifier it is
        // ANDROID_ID alone: "" plus "abc" gives "abc". The udid LiveData changes only when a
        // random identifier is generated.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        var identifier = PrivevoSettings.getString(context.applicationContext, "identifier")
        if (identifier == null) {

            identifier = if (UserAccount.hasToken() && androidId != "9774d56d682e549c") {
                ""
            } else {
                val randomIdentifier = UUID.randomUUID().toString()
                udid.postValue(randomIdentifier)
                randomIdentifier
            }

            PrivevoSettings.setString(context.applicationContext, identifier, "identifier")
        }

        return identifier + androidId
    }

    /**
     * Reads all fields from UserAccount and replaces user with .value, so it must run on the main
     * thread. The core callbacks reach it through handler.
     */
    private fun updateUser() {

        val userId = "" + UserAccount.getId()
        val username = UserAccount.getUsername() ?: ""
        val isAnonymous = UserAccount.isAnonymous()
        val nickname = UserAccount.getNickname() ?: ""
        val token = UserAccount.getToken() ?: ""
        val status = UserAccount.getStatus() ?: ""
        val bookLanguage = UserAccount.getBookLanguage()
        // The book language code becomes its display name in the device's default locale. For
        // example, "de" shows as German under an English locale.
        val displayLanguage = Locale(bookLanguage).displayLanguage
        val isEmailConfirmed = UserAccount.isEmailConfirmed()
        val isTrialAllowed = UserAccount.isTrialAllowed()
        val canReadProfessionalBooks = UserAccount.canReadProfessionalBooks()
        val hasAudiobooksSubscription = UserAccount.hasAudiobooksSubscription()
        val isPremium = UserAccount.isPremium()
        val isSubscriber = UserAccount.isSubscriber()
        val isSubscriptionPaused = UserAccount.isSubscriptionPaused()
        val isSubscriptionPausedByUser = isSubscriptionPausedByUser()
        val isSubscriptionPausedByPaymentError = isSubscriptionPausedByPaymentError()

        user.value = User(
            userId, username, isAnonymous, nickname, token, status, displayLanguage,
            isEmailConfirmed, isTrialAllowed, canReadProfessionalBooks, hasAudiobooksSubscription, isPremium,
            isSubscriber, isSubscriptionPaused, isSubscriptionPausedByPaymentError, isSubscriptionPausedByUser
        )

        // Reset to the account's language on every refresh, and always marked current.
        readingLanguageCode.value = ReadingLanguage(UserAccount.getBookLanguage(), true)

        val beatService = BeatComponentsProvider.defaultInstance().beatService
        // The beat service is authenticated again on every refresh, using the token and id from
        // the User just built.
        user.value?.token?.let { userToken -> user.value?.id?.let { id -> beatService.authenticate(userToken, id) } }
    }

    private val networkCoreReceiver = Core.CorelibNetworkListener { data ->
        if (PrivevoSettings.isNetworkLogModeOn()) DeveloperUtils.recordLog("corelib", context, data)
    }

    private val errorCoreReceiver = Core.CorelibErrorListener { data ->
        if (PrivevoSettings.isNetworkLogModeOn()) DeveloperUtils.recordLog("corelib", context, data)
    }

    fun getReadingLanguageCode(): MutableLiveData<ReadingLanguage> {
        // Returns the mutable holder itself, so callers can also write to it.
        return readingLanguageCode
    }

    companion object {

        /**
         * lateinit with isInitialized replaces the usual null check in double-checked creation.
         * Arguments passed on later calls are ignored.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private lateinit var instance: CorelibWebservice

        fun getInstance(context: Context, adjustTrackingService: AdjustTrackingService): CorelibWebservice {
            if (!::instance.isInitialized) {
                synchronized(this) {
                    if (!::instance.isInitialized) {
                        instance = CorelibWebservice(context, adjustTrackingService)
                    }
                }
            }

            return instance
        }
    }
}
