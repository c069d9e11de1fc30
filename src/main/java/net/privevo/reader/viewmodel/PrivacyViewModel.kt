/*
 * Holds the three privacy switches shown to the user, each seeded from stored settings when the
 * view model is built. Every toggle flips its flag and then applies the new value to the matching
 * service; the analytics and crash-reporting toggles also write the value back to settings.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.analytics.AdjustTrackingService

class PrivacyViewModel(
        private val firebaseAnalytics: FirebaseAnalytics,
        private val firebaseCrashlytics: FirebaseCrashlytics,
        private val adjustTrackingService: AdjustTrackingService) : ViewModel() {

    var privacyFirebaseState: Boolean = PrivevoSettings.getPrivacyFirebaseUsage()
    var privacyAdjustState: Boolean = PrivevoSettings.getPrivacyAdjustUsage()
    var isFirebaseCrashlyticsEnabled = PrivevoSettings.isFirebaseCrashlyticsEnabled()

    fun togglePrivacyAdjust() {
        // Only the in-memory flag and the Adjust service change here; no settings value is
        // written.
        privacyAdjustState = !privacyAdjustState
        adjustTrackingService.setIsEnabled(privacyAdjustState)
    }

    fun togglePrivacyFirebase() {
        privacyFirebaseState = !privacyFirebaseState
        PrivevoSettings.setPrivacyFirebaseUsage(privacyFirebaseState)
        firebaseAnalytics.setAnalyticsCollectionEnabled(privacyFirebaseState)
    }

    fun togglePrivacyFirebaseCrashlytics() {
        isFirebaseCrashlyticsEnabled = !isFirebaseCrashlyticsEnabled
        PrivevoSettings.setFirebaseCrashlyticsEnabled(isFirebaseCrashlyticsEnabled)
        // When opting out, unsent crash reports are deleted before collection is switched off.
        if (!isFirebaseCrashlyticsEnabled)
            firebaseCrashlytics.deleteUnsentReports()
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(isFirebaseCrashlyticsEnabled)
    }
}
