/*
 * Settings screen that binds SettingsViewModel to a data-bound layout and wires each clickable row
 * to a navigation action, an external intent or a view model toggle. subscribeUi runs right after
 * onCreateView inflates the binding, because every listener and observer writes into that binding.
 * Most state changes are shown by assigning the view model to the binding again. A paused
 * subscription drives the host activity's payment-error snackbar while scrolling and when the view
 * is destroyed, and those calls cast the activity to PrivevoActivity.
 */
package net.privevo.reader.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.activity.PrivevoActivity
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.network.BackendConfig
import net.privevo.reader.databinding.FragmentSettingsBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.view.PrivevoDialogMaterial
import net.privevo.reader.viewmodel.SettingsViewModel

class SettingsFragment : BaseFragment(TrackingScreenName.SETTINGS) {

    private val settingsViewModel: SettingsViewModel by with(InjectorUtils) { privevoViewModels<SettingsViewModel>() }
    /**
     * Set in onCreateView, and read later by toggleChildMode, so toggleChildMode can only run
     * after the view exists.
     */
    private lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingsBinding.inflate(inflater)
        subscribeUi(binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When a loaded user's subscription is paused, leaving this screen asks the activity to
        // show the payment-error snackbar (true). This matches the scroll-to-top case in
        // subscribeUi.
        if (settingsViewModel.user.value != null && settingsViewModel.user.value?.isSubscriptionPaused == true) {
            (activity as PrivevoActivity).showPaymentErrorSnackbarIfNecessary(true)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.title = getString(R.string.Settings)
    }

    /**
     * Subscribe UI widgets to view model's live data
     */
    private fun subscribeUi(binding: FragmentSettingsBinding) {
        binding.viewModel = settingsViewModel
        // With a lifecycle owner set, LiveData used in the layout expressions updates the views
        // while this fragment is alive.
        binding.lifecycleOwner = this
        binding.aboutClickListener = View.OnClickListener { about() }
        binding.logoutClickListener = View.OnClickListener { settingsViewModel.logout() }
        binding.toggleOfflineClickListener = View.OnClickListener { toggleOfflineMode() }
        binding.toggleDarkModeClickListener = View.OnClickListener {
            settingsViewModel.toggleDarkMode()
            // re-assign the view model so the switch shows the current state
            binding.viewModel = settingsViewModel
        }
        binding.toggleChildModeClickListener = View.OnClickListener { toggleChildMode() }
        binding.toggleDownloadWifiOnlyClickListener = View.OnClickListener {
            settingsViewModel.toggleDownloadWifiOnly()
            // Same reassignment as for dark mode, so the Wi-Fi-only switch shows the toggled
            // value. The analytics event then records that new value.
            binding.viewModel = settingsViewModel
            // Tracking is skipped when the fragment is no longer attached to a context.
            if (context != null) {
                GoogleAnalyticsTrackingService().trackAudiobookDownloadViaWifi(Event.AUDIOBOOK_DOWNLOAD_VIA_WIFI, settingsViewModel.isDownloadWifiOnly)
            }
        }
        binding.userAccountClickListener = View.OnClickListener { userAccount() }
        binding.helpClickListener = View.OnClickListener { help() }
        binding.editLanguageClickListener = View.OnClickListener { editLanguage() }
        binding.contactSupportClickListener = View.OnClickListener { contactSupport() }
        binding.getMemberClickListener = View.OnClickListener { memberGetsMember() }
        binding.privacyClickListener = View.OnClickListener { privacySettings() }
        binding.categorySelectionClickListener = View.OnClickListener { categorySelection() }
        binding.playerSettingsClickListener = View.OnClickListener { openPlayerSettingsActivity() }

        // One observer is shared by three LiveData sources. Any change in offline mode, sync
        // progress or logout progress refreshes the binding, and the Boolean value itself is
        // ignored.
        val observer = Observer<Boolean> {
            binding.viewModel = settingsViewModel
        }
        settingsViewModel.isOfflineMode.observe(viewLifecycleOwner, observer)
        settingsViewModel.isSyncInProgress.observe(viewLifecycleOwner, observer)
        settingsViewModel.isLogoutInProgress.observe(viewLifecycleOwner, observer)

        // The scroll listener is installed only if the user is already loaded and paused when the
        // view is created. A user who loads or changes later does not add it.
        if (settingsViewModel.user.value != null && settingsViewModel.user.value!!.isSubscriptionPaused) {
            // Scrolling down hides the snackbar (false), and reaching the top shows it again
            // (true). Example: scrolling from 120 to 0 fails the downward check, then matches
            // scrollY == 0.
            binding.settingsScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    (activity as PrivevoActivity).showPaymentErrorSnackbarIfNecessary(false)
                }
                if (scrollY == 0) {
                    (activity as PrivevoActivity).showPaymentErrorSnackbarIfNecessary(true)
                }
            })
        }

        // Only the developer-options event is handled. It leads to the developer activity.
        settingsViewModel.navigationEvent.observe(viewLifecycleOwner, { navigationEvent ->
            when (navigationEvent) {
                is SettingsViewModel.NavigationEvent.NavigateToDeveloperOptions ->
                    findNavController().navigateSafe(SettingsFragmentDirections.actionSettingsFragmentToDeveloperActivity())
            }
        })

        // Logging out leaves an anonymous user, who starts again from the start screen.
        settingsViewModel.user.observe(viewLifecycleOwner) { user ->
            if (user?.isAnonymous == true) {
                // Observers are removed first, so further user updates cannot trigger this
                // navigation a second time.
                settingsViewModel.user.removeObservers(viewLifecycleOwner)
                findNavController().navigateSafe(SettingsFragmentDirections.actionGlobalStartActivity())
                // The hosting activity is finished so that going back does not return to it after
                // logout.
                activity?.finish()
            }
        }

        settingsViewModel.childMode.observe(viewLifecycleOwner, { childModeOn ->
            if (childModeOn == null) {
                // A null value is ignored. Any non-null value, on or off, refreshes the binding.
                return@observe
            }
            binding.viewModel = settingsViewModel
        })
    }

    private fun help() {
        // The help URL template is filled with the backend web URL, then fixed tracking query
        // parameters are appended.
        val url = getString(R.string.HelpUrl, BackendConfig.webURL) +
                "?utm_source=bookshelf&utm_medium=app&utm_term=help&utm_content=link&utm_campaign=Android:Settings:Anonymous"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun memberGetsMember() {
        findNavController().navigateSafe(SettingsFragmentDirections.actionSettingsFragmentToMgmFragment())
        // The invitation banner click is tracked after the navigation call.
        GoogleAnalyticsTrackingService().track(Event.EVENT_INVITATION_BANNER_CLICKED)

    }

    private fun privacySettings() {
        findNavController().navigateSafe(SettingsFragmentDirections.actionSettingsFragmentToPrivacyFragment())
    }

    private fun editLanguage() {
        findNavController().navigateSafe(SettingsFragmentDirections.actionSettingsFragmentToReadingLanguageFragment())
    }

    private fun contactSupport() {
        val version = settingsViewModel.getAppVersion()
        // osVersion holds the whole formatted mail body: the app version, the device model and
        // maker, the user's email (null when no user is loaded) and the Android release.
        val osVersion = getString(R.string.SupportMail, version,
                Build.MODEL + " " + Build.MANUFACTURER, settingsViewModel.user.value?.email, "Android " + Build.VERSION.RELEASE)
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:" + Uri.encode("service@bookshelf.example")
                + "?subject=" + Uri.encode("Bookshelf Android App Support")
                + "&body=" + Uri.encode(osVersion))
        // The ACTION_SEND intent carries the recipient, subject and body as extras. Its selector
        // is the mailto ACTION_SENDTO intent, so the chooser is narrowed to apps that handle
        // mailto, and those apps still receive the extras.
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("service@bookshelf.example"))
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Bookshelf Android App Support")
        sendIntent.putExtra(Intent.EXTRA_TEXT, osVersion)
        sendIntent.selector = emailIntent
        startActivity(Intent.createChooser(sendIntent, "Send email"))
    }

    /**
     * Navigate to the user account screen
     */
    private fun userAccount() {
        // Navigates by a raw action id instead of a generated Directions object, through the same
        // navigateSafe helper.
        findNavController().navigateSafe(R.id.action_settings_fragment_to_user_account_fragment)
    }

    /**
     * Navigate to the about screen
     */
    private fun about() {
        findNavController().navigateSafe(R.id.action_settings_fragment_to_about_fragment)
    }

    private fun categorySelection() {
        val directions = SettingsFragmentDirections.actionSettingsFragmentToInterestCategorySelectionFragment()
        findNavController().navigateSafe(directions)
    }

    private fun openPlayerSettingsActivity() {
        findNavController().navigateSafe(SettingsFragmentDirections.actionSettingsFragmentToPlayerSettings())
    }

    /**
     * Toggles offline mode on or off.
     * Warns when switching to offline mode while downloads are still in progress.
     */
    private fun toggleOfflineMode() {
        // The view model toggles first, so the check below reads the new state. The warning
        // therefore appears only when switching into offline mode while downloads are running.
        settingsViewModel.toggleOfflineMode()

        if (settingsViewModel.isOfflineMode.value == true && settingsViewModel.isDownloadInProgress()) {
            PrivevoDialogMaterial.popBooksNotDownloaded(requireContext())
        }
    }

    private fun toggleChildMode() {
        val childModeOn = PrivevoSettings.isChildModeOn()
        // The dialog shows when there is no internet, or when child mode and offline mode are both
        // on. Otherwise the PIN setup screen opens.
        if (childModeOn && settingsViewModel.isOfflineMode.value == true || !InjectorUtils.networkConnectionService.isInternetAvailable()) {
            PrivevoDialogMaterial.popYouHaveToBeOnline(requireContext())
        } else {
            // re-assign the view model so the switch shows the current state
            binding.viewModel = settingsViewModel
            // The argument tells the PIN setup screen whether a child-mode PIN is already set.
            findNavController().navigateSafe(SettingsFragmentDirections.actionSettingsFragmentToChildModePinSetupFragment(settingsViewModel.childModePinSet()))
        }
    }
}
