/*
 * Backs the settings screen with LiveData and plain values taken from the corelib service, the
 * repository and stored preferences. Visibility values are derived by combining LiveData sources
 * as flows. Toggle methods flip the stored preference, keep the matching field in step and apply
 * the change at once. Child mode user info is requested as soon as the model is built, and its
 * progress is reported through requestStateChildMode.
 */
package net.privevo.reader.viewmodel

import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.combine
import net.privevo.core.bridge.Core
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.BeatComponentsProvider
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.network.CorelibWebservice
import java.util.Calendar

class SettingsViewModel(
    val corelibService: CorelibWebservice,
    val repo: Repository
) : ViewModel() {

    val isOfflineMode = corelibService.isOfflineMode
    /**
     * Hidden while offline, shown otherwise.
     */
    val languageButtonVisibility = isOfflineMode.map { if (it) View.GONE else View.VISIBLE }

    val isSyncInProgress = corelibService.isSyncInProgress
    val isLogoutInProgress = corelibService.isLoginInProgress
    val lastSyncDate = corelibService.lastSyncDate

    val user = corelibService.user
    /**
     * combine emits only once both sources have emitted a value. A null user, or one without the
     * subscription, gives GONE.
     */
    val audioDownloadVisibility: LiveData<Int> =
        isOfflineMode.asFlow().combine(user.asFlow()) { offlineMode, user ->
            if (user?.hasAudiobooksSubscription == true && !offlineMode) {
                return@combine View.VISIBLE
            } else {
                return@combine View.GONE
            }
        }.asLiveData()

    val isDevBuild: Boolean = Core.isDeveloperBuild()

    var isDownloadWifiOnly: Boolean = PrivevoSettings.isDownloadWifiOnly()
    var isDarkModeOn: Boolean = PrivevoSettings.isDarkModeOn()

    val requestStateChildMode = MutableLiveData<RequestState>()
    var childMode = repo.childMode


    /**
     * Sits below the property initializers above it, so requestStateChildMode already exists when
     * it is passed here.
     */
    init {
        repo.getUserInfo(requestStateChildMode)
    }

    /**
     * True only below API 29.
     */
    val showDarkMode: Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    fun isDownloadInProgress(): Boolean {
        return repo.isEbookDownloadInProgress() || repo.isAudiobookDownloadInProgress()
    }

    fun logout() {
        corelibService.logout()
    }

    fun offlineExpire(): Long = UserAccount.getOfflineExpireRemainingSec()

    val navigationEvent = MutableLiveData<NavigationEvent>()

    sealed class NavigationEvent {
        object NavigateToDeveloperOptions : NavigationEvent()
    }

    fun developerOptions() = navigationEvent.postValue(NavigationEvent.NavigateToDeveloperOptions)

    /**
     * Reads the stored value instead of the field, so the field is resynced even if it had
     * drifted. For example, a stored true becomes false, is saved, and the download controller is
     * given false.
     */
    fun toggleDownloadWifiOnly() {
        isDownloadWifiOnly = !PrivevoSettings.isDownloadWifiOnly()
        PrivevoSettings.setDownloadWifiOnly(isDownloadWifiOnly)
        BeatComponentsProvider.defaultInstance().downloadController.setNetworkType(isDownloadWifiOnly)
    }

    /**
     * The night mode is applied before the new value is persisted.
     */
    fun toggleDarkMode() {
        isDarkModeOn = !PrivevoSettings.isDarkModeOn()
        AppCompatDelegate.setDefaultNightMode(
            if (isDarkModeOn)
                AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
        PrivevoSettings.setDarkModeOn(isDarkModeOn)
    }

    fun getAppVersion(): String {
        return "1.4.7" + " (" + "901" + ')'
    }

    fun getCopyright(): String {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        return InjectorUtils.getContext().getString(R.string.copyright, year)
    }

    /**
     * True only when offline mode is explicitly true and child mode is off. A null offline value
     * gives false.
     */
    fun hideChildMode(): Boolean =
        isOfflineMode.getValue() == true && !PrivevoSettings.isChildModeOn()

    /**
     * Each call builds a new LiveData. It is visible only when the reading language is "de" and
     * the app is not offline.
     */
    fun categorySelectionVisibility(): LiveData<Int> =
        isOfflineMode.asFlow().combine(corelibService.getReadingLanguageCode().asFlow()) { offlineMode, readingLanguage ->
            if (readingLanguage.language == "de" && !offlineMode) {
                return@combine View.VISIBLE
            } else {
                return@combine View.GONE
            }
        }.asLiveData()

    fun isConnectable() = Core.canSend()

    fun toggleOfflineMode() {
        corelibService.toggleOfflineMode()
    }

    /**
     * Falls back to false while user info has not loaded.
     */
    fun childModePinSet(): Boolean =
        repo.userInfo.value?.childModePinSet ?: false

}
