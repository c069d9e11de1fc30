/*
 * Sets up process-wide services when the app starts and keeps home-screen widgets in step with the
 * borrowed-books data. onCreate stores the instance in the companion, then runs crash reporting,
 * library setup, notifications, popup timers, the install referrer, the widget observer and night
 * mode in a fixed order. The companion helpers that read instance work only after onCreate has
 * run. Two IO coroutine scopes carry background work: one for the whole process and one for the
 * user session. Coil gets its image loader from this class through ImageLoaderFactory.
 */
package net.privevo.reader

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.DeadObjectException
import android.provider.Settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.multidex.MultiDexApplication

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache

import com.bitly.Bitly
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import net.privevo.core.bridge.Core
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.network.BackendConfig
import net.privevo.reader.push.NotificationMaker
import net.privevo.reader.utils.GeneralUtils
import net.privevo.reader.view.WidgetProvider
import net.privevo.reader.view.widget.ResponsiveWidget
import net.privevo.reader.view.widget.WidgetRepo
import net.privevo.reader.view.widget.WidgetWorker

open class PrivevoApplication : MultiDexApplication(), ImageLoaderFactory {

    companion object {
        /**
         * The getter is exposed to Java as instance() rather than getInstance(), which keeps its
         * JVM signature apart from the getInstance() function below.
         */
        @get:JvmName("instance")
        lateinit var instance: PrivevoApplication

        fun getInstance() = instance

        /**
         * SupervisorJob keeps one failed child from cancelling its siblings or the scope itself.
         */
        val appSessionScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val UserSessionScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        /**
         * Cancels the job behind UserSessionScope, and with it every coroutine launched there.
         */
        fun clearUserSessionScope() = UserSessionScope.cancel()

        /**
         * Both helpers add a log line that Crashlytics attaches to the next crash report it sends;
         * logHandledException records only toString(), not the stack trace.
         */
        fun leaveBreadcrumb(crumb: String) {
            FirebaseCrashlytics.getInstance().log(crumb)
        }

        fun logHandledException(e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.toString())
        }

        /**
         * The connection checks behind PrivevoDialog.popSmartNetworkError, which offers the settings
         * screen that can fix the connection.
         */
        @JvmStatic
        fun isAirplaneMode(context: Context): Boolean =
            Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

        /** Wi-Fi is switched off, so the user can switch it on. */
        @JvmStatic
        fun isWifiFixableByUserAction(): Boolean =
            !(instance.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled

        /**
         * A captive portal answers the website's address with a redirect to a host of its own. This
         * does network I/O, so it is called off the main thread; no answer counts as no portal.
         */
        @JvmStatic
        fun isWalledGardenConnection(): Boolean = try {
            val url = URL(BackendConfig.getWebURL(null))
            val connection = url.openConnection() as HttpURLConnection
            // Redirects are not followed, so the 3xx status and its Location header stay visible
            // instead of being replaced by the portal's page.
            connection.instanceFollowRedirects = false
            // A silent network gives up after 5000 ms per phase and ends in the catch, since a
            // socket timeout is an IOException.
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            // Reading a header sends the request, so the network I/O happens here.
            val location = connection.getHeaderField("Location")
            // Location may be relative, so it is resolved against url before the hosts are
            // compared; a 302 to "/login" stays on the same host and counts as no portal, while a
            // 302 to another host counts as one.
            val redirected = connection.responseCode in 300..399 && location != null && URL(url, location).host != url.host
            connection.disconnect()
            redirected
        } catch (e: IOException) {
            false
        }

        /** Mobile data is there but not connected, so the user can switch it on. */
        @JvmStatic
        fun isDataNetworkFixableByUserAction(): Boolean {
            val manager = instance.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null activeNetworkInfo counts as not connected; the result is true only if nothing
            // is connected and at least one mobile network is listed.
            return manager.activeNetworkInfo?.isConnected != true &&
                    manager.allNetworkInfo.any { it.type == ConnectivityManager.TYPE_MOBILE }
        }
    }

    /**
     * Each lazy value is created on first use, which for firebaseCrashlytics is initCrashlytics
     * and for repo is setupWidgetUpdater.
     */
    private val repo by lazy { InjectorUtils.getCatalogRepository() }
    private val firebaseCrashlytics by lazy { InjectorUtils.getFirebaseCrashlytics() }
    private val adjustTrackingService by lazy { InjectorUtils.getAdjustTrackingService() }

    /**
     * Field names used in the referrer string built in initReferrer.
     */
    val KEY_INSTALL_REFERRER = "install_referrer"
    val KEY_REFERRER_CLICK_TIMESTAMP = "referrer_click_timestamp_seconds"
    val KEY_INSTALL_BEGIN_TIMESTAMP = "install_begin_timestamp_seconds"

    /**
     * Last book list seen by the observer, compared with each new list so the Glance widget is
     * refreshed only when the list changes.
     */
    var currentWidgetList: List<Book> = emptyList()

    /**
     * Images go to filesDir/image_files, which the system does not purge the way it purges cache
     * directories; each cache takes 0.5 of the size Coil computes for it.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
                .diskCache {
                    DiskCache.Builder()
                            .directory(filesDir.resolve("image_files"))
                            .maxSizePercent(0.5)
                            .build()
                }
                .memoryCache {
                    MemoryCache.Builder(this)
                            .maxSizePercent(0.5)
                            .build()
                }
                .build()
    }

    private fun handleDarkModeSettings() {
        // From Android 10 (Q) on, night mode stays at the default; older versions follow the app's
        // own dark-mode setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return
        val mode = if (PrivevoSettings.isDarkModeOn()) AppCompatDelegate.MODE_NIGHT_YES
                   else                               AppCompatDelegate.MODE_NIGHT_NO
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    private fun initBitly() {
        try {
            Bitly.initialize(this, GeneralUtils.BITLY_ACCESS_TOKEN)
        } catch (e: Exception) {
        }
    }

    private fun initCrashlytics() {
        try {
            firebaseCrashlytics.setCrashlyticsCollectionEnabled(PrivevoSettings.isFirebaseCrashlyticsEnabled())
        } catch (e: Exception) {
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Pushes the Glance widget state again after each configuration change, such as rotation
        // or a night-mode switch.
        updateResponsiveWidget()
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so code started below that reaches the companion's instance
        // finds it.
        instance = this

        initCrashlytics()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        BeatComponentsProvider.init(applicationContext)
        InjectorUtils.getCorelibWebservice().initCorelib(applicationContext)
        adjustTrackingService.init()
        initBitly()
        NotificationMaker.createNewBooksNotificationChannel(applicationContext)
        InjectorUtils.getNotificationTopicService().subscribeAllTopics()
        updatePopupTriggers()
        initReferrer()
        initNetworkLogging()
        setupWidgetUpdater()
        handleDarkModeSettings()
    }

    private fun initNetworkLogging() {
    }

    private fun initReferrer() {
        val referrerClient = InstallReferrerClient.newBuilder(applicationContext).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            referrerClient.installReferrer.apply {
                                // Packs the three values into one string, e.g. "{ install_referrer
                                // : <referrer>; referrer_click_timestamp_seconds : <n>;
                                // install_begin_timestamp_seconds : <n>; }".
                                val referrerString = "{ $KEY_INSTALL_REFERRER : $installReferrer; $KEY_REFERRER_CLICK_TIMESTAMP : $referrerClickTimestampSeconds; $KEY_INSTALL_BEGIN_TIMESTAMP : $installBeginTimestampSeconds; }"
                                Core.piggyReferrer(referrerString)
                            }
                            // The connection is ended only after a successful read.
                            referrerClient.endConnection()
                        } catch (e: DeadObjectException) {
                            // The referrer service is gone; the connection is left as it is.
                        }
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    private fun setupWidgetUpdater() {
        try {
            // observeForever has no lifecycle owner, so this observer stays registered for the
            // life of the process and runs on the main thread for each emission.
            repo.getBorrowedBooksLiveData().observeForever {
                if (it != null) {
                    // The classic widget is refreshed on every non-null emission. The responsive
                    // one is refreshed only when the list differs from the last one, element by
                    // element.
                    updateWidget()

                    if (currentWidgetList != it.books) {
                        updateResponsiveWidget()
                        currentWidgetList = it.books
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateResponsiveWidget() {
        val manager = GlanceAppWidgetManager(this)
        // getGlanceIds suspends, so the lookup and the state push run in appSessionScope; with no
        // ResponsiveWidget placed, no book data is loaded.
        appSessionScope.launch {
            val widgets = manager.getGlanceIds(ResponsiveWidget::class.java)
            if (widgets.isEmpty()) {
                return@launch
            }

            val state = WidgetRepo.getBooksData()
            WidgetWorker.setWidgetState(state, applicationContext)
        }
    }

    // Sets the first due times of the rating and mgm popups and counts app starts for mgm.
    private fun updatePopupTriggers() {
        // 24 × 60 × 60 × 1000 ms, one day.
        val DAY_IN_MILLIS = 86400000L
        val prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val ask = PrivevoSettings.getBool(applicationContext, "mgmAsk", true)
        val now = Date()

        // Written only once; on a first start at time T, the rating popup comes due at T +
        // 2,592,000,000 ms (30 days).
        if (!prefs.contains("rateTime")) {
            PrivevoSettings.setLong(applicationContext, "rateTime", now.time + 30 * DAY_IN_MILLIS)
        }

        // With mgmAsk false (default true), neither mgmTime nor the start count changes.
        if (ask) {
            if (!prefs.contains("mgmTime")) {
                // Ten days after the first start: T + 864,000,000 ms.
                PrivevoSettings.setLong(applicationContext, "mgmTime", now.time + 10 * DAY_IN_MILLIS)
            }
            // A missing count reads as 0, so the first start stores 1; a stored 4 becomes 5.
            val count = prefs.getInt("mgmOpenCount", 0) + 1
            PrivevoSettings.setInt(applicationContext, "mgmOpenCount", count)
        }
    }

    private fun updateWidget() {
        val appWidgetManager = AppWidgetManager.getInstance(this)
        val myWidget = ComponentName(this, WidgetProvider::class.java)
        // IDs of every placed WidgetProvider instance; an empty array still sends the broadcast.
        val allWidgetIds = appWidgetManager.getAppWidgetIds(myWidget)

        val intent = Intent(this, WidgetProvider::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds)
        // The explicit intent reaches only WidgetProvider, which receives it as an ordinary
        // ACTION_APPWIDGET_UPDATE for those IDs.
        sendBroadcast(intent)
    }
}
