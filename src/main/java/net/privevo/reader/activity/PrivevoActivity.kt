package net.privevo.reader.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.snackbar.Snackbar

import net.privevo.core.bridge.UserAccount
import net.privevo.reader.InjectorUtils
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.R
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.network.UserAccountNotification
import net.privevo.reader.databinding.ActivityPrivevoBinding
import net.privevo.reader.media.PlaybackController
import net.privevo.reader.utils.FragmentNavigationTracker
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.view.PrivevoDialog
import net.privevo.reader.view.PrivevoDialogMaterial
import net.privevo.reader.viewmodel.PrivevoActivityViewModel

/**
 * The main screen after login: hosts the main navigation graph (nav_privevo) with its bottom tabs
 * (inspiration, library, search, my books), the offline and no-network bars and the sticky player.
 */
class PrivevoActivity : AppCompatActivity() {

    var binding: ActivityPrivevoBinding? = null
    val viewModel: PrivevoActivityViewModel by lazy { InjectorUtils.getPrivevoActivityViewModel() }
    lateinit var navController: NavController
    private val networkConnectionService = InjectorUtils.getNetworkConnectionService()
    private var paymentErrorSnackbar: Snackbar? = null

    val isNotMeteredConnection: Boolean
        get() = networkConnectionService.isWifiActiveNetwork

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val binding: ActivityPrivevoBinding = DataBindingUtil.setContentView(this, R.layout.activity_privevo)
        this.binding = binding
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)

        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        FragmentNavigationTracker(navController, this)
        setupBottomNavigation(binding)

        binding.offlineExpireSeconds = viewModel.offlineExpire()
        viewModel.offlineMode.observe(this) { BindVmAndRoute(binding, this)(it == true) }
        // The no-network bar's switch shows offline mode, as the offline bar's does; offline mode going off leaves the
        // offline screen for the Inspiration tab, as going on opened it.
        var wasOffline = false
        viewModel.offlineMode.observe(this) {
            binding.noNetworkSwitch.isChecked = it == true
            if (wasOffline && it == false) navController.navigateSafe(NavPrivevoDirections.actionGlobalOfflineModeOff())
            wasOffline = it == true
        }
        // What's new shows once, on the first main screen that knows it is online.
        viewModel.offlineMode.observe(this) {
            if (viewModel.shouldShowWhatsNewScreen() && !PrivevoSettings.isWhatsNewScreenDisplayed(this)) {
                PrivevoSettings.setWhatsNewScreenDisplayed(this, true)
                navController.navigateSafe(NavPrivevoDirections.actionGlobalNewFeaturesDialog())
            }
        }
        networkConnectionService.isInternetAvailable.observe(this) { binding.isInternetAvailable = it != false }
        // The offline bar's and the no-network bar's switches toggle offline mode, as Settings does.
        val toggleOfflineMode = View.OnClickListener { viewModel.setOfflineMode(viewModel.offlineMode.value == false) }
        binding.offlineBar.offlineSwitch.setOnClickListener(toggleOfflineMode)
        binding.noNetworkSwitch.setOnClickListener(toggleOfflineMode)
        networkConnectionService.isWifiConnection.observe(this) { updateMeteredConnection(this) }
        viewModel.showAudioBooksOutOfDiskPopup.observe(this) {
            if (it) PrivevoDialogMaterial.popNotEnoughStorageForAudiobook(this)
        }
        viewModel.deviceStorageLow.observe(this) {
            if (it == true) PrivevoDialogMaterial.popNotEnoughStorageForAudiobook(this)
        }
        viewModel.user.observe(this) { showPaymentErrorSnackbarIfNecessary(it?.isSubscriptionPaused == true) }
        // Each trigger asks once, and only when it is time to rate.
        viewModel.reviewRequestTrigger.observe(this) {
            if (it != true) return@observe
            viewModel.reviewRequestTrigger.value = false
            if (PrivevoSettings.isTimeToRate(this)) PrivevoDialogMaterial.requestAppReview(this)
        }
        // The core's account notifications as CorelibWebservice posts them. It has logged out itself for a locked
        // account, too many devices or an invalid token, and the reader answers parallel reading; the code holds no
        // answer for Upgrade_required or First_login.
        viewModel.accountNotifications.observe(this) { notification ->
            when (notification) {
                UserAccountNotification.Premium_start -> viewModel.removeBooksOverShelfLimit()
                UserAccountNotification.Premium_end -> PrivevoDialogMaterial.displayPremiumEnd(this, null)
                UserAccountNotification.Benefits_changed -> {
                    viewModel.removeBooksOverShelfLimit()
                    if (!UserAccount.canReadProfessionalBooks()) viewModel.returnProfessionalBooks()
                }
                UserAccountNotification.Offline_expired -> PrivevoDialog.popupIfExpired(this, null, true)
                UserAccountNotification.Book_language_changed -> viewModel.sync()
                else -> {}
            }
        }

        // An audiobook chosen on the widget or a notification (StartActivity stores its id) is
        // fetched and handed to the player.
        viewModel.activeAudiobook.observe(this) { book -> book?.let { openPlayer(it, true, false) } }
        PrivevoSettings.getActiveAudiobookId()?.takeIf { it.isNotEmpty() }?.let { viewModel.getActiveAudiobook(it) }
        // An e-book chosen on the widget, or left open in the reader (both store its id), opens in the reader.
        PrivevoSettings.getString(this, "READER_BOOK_ID")?.takeIf { it.isNotEmpty() }?.let { ReaderActivity.start(this, it, null) }

        binding.playerSticky.root.setOnClickListener {
            viewModel.activeRelease?.let { navController.navigateSafe(NavPrivevoDirections.actionGlobalPlayerActivity(it.id)) }
        }
        binding.playerSticky.playButton.setOnClickListener { viewModel.playPauseTrack() }
        binding.playerSticky.closePlayerButton.setOnClickListener { viewModel.closePlayer() }
    }

    /**
     * Each tab's menu item id is the id of its destination in nav_privevo. Choosing a tab clears
     * the back stack down to the start destination.
     */
    private fun setupBottomNavigation(binding: ActivityPrivevoBinding) {
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(navController.graph.startDestinationId, false)
                    .build()
            navController.navigate(item.itemId, null, options)
            true
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNavigation.menu.findItem(destination.id)?.isChecked = true
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    fun gotoOfflineModeHome() {
        navController.navigateSafe(NavPrivevoDirections.actionGlobalOfflineModeFragment())
    }

    /**
     * On a metered connection, with audiobook downloads limited to Wi-Fi, a running download
     * waits; the user is told so, each time the connection is checked, and offered the settings.
     */
    fun handleMeteredConnection(isNotMetered: Boolean) {
        if (!isNotMetered && PrivevoSettings.isDownloadWifiOnly() && viewModel.isAudiobookDownloadInProgress()) {
            PrivevoDialogMaterial.popDownloadWifiOnlyWarning(this, getString(R.string.DownloadWifiOnlyDesc), navController)
        }
    }

    /**
     * Shows the payment error while the subscription is paused (show = true), or hides it.
     */
    fun showPaymentErrorSnackbarIfNecessary(show: Boolean) {
        if (!show) {
            paymentErrorSnackbar?.dismiss()
            return
        }
        if (viewModel.user.value?.isSubscriptionPaused != true || paymentErrorSnackbar?.isShownOrQueued == true) return
        val layout = binding?.snackbarLayout ?: return
        paymentErrorSnackbar = Snackbar.make(layout, R.string.PaymentErrorSnackbar, Snackbar.LENGTH_INDEFINITE).also { it.show() }
    }

    /**
     * Starts the playback service with the audiobook (playing it when autoplay is set) and opens
     * the player unless hidePlayer is set.
     */
    fun openPlayer(book: Book, hidePlayer: Boolean, autoplay: Boolean) {
        PlaybackController.startPlayerMediaService(book, autoplay, autoplay)
        if (!hidePlayer) {
            navController.navigateSafe(NavPrivevoDirections.actionGlobalPlayerActivity(book.id))
        }
    }
}
