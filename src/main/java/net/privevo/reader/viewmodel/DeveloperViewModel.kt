/*
 * Offers developer actions: forced crashes, opening fixed deep links, posting sample
 * notifications, toggling persisted settings and handling logs. Each action either forwards to a
 * helper or writes to PrivevoSettings. useCorelibLRP is the only value exposed as LiveData, while
 * networkLogMode is a plain property read once at construction.
 */
package net.privevo.reader.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.privevo.core.bridge.Core
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.activity.PrivevoActivity
import net.privevo.reader.push.NotificationMaker
import net.privevo.reader.utils.DeveloperUtils

class DeveloperViewModel : ViewModel() {
    private val _useCorelibLRP = MutableLiveData(PrivevoSettings.useCorelibLRP())

    /**
     * Cached at construction; toggleNetworkLogMode flips this copy and persists it, so a change
     * made elsewhere is not seen here.
     */
    var networkLogMode = PrivevoSettings.isNetworkLogModeOn()
    val useCorelibLRP: LiveData<Boolean>
        get() = _useCorelibLRP

    fun triggerCrash() {
        // Thrown on the calling thread and not caught here.
        throw Throwable("Test crash")
    }

    fun triggerCorelibCrash() {
        Core.triggerCrash()
    }

    private fun startDeepLink(context: Context, deepLink: String) {
        // Uses the VIEW action with the parsed URI, so whichever component handles the scheme
        // opens; the caller's Context starts it and no flags are added.
        val viewIntent = Intent("android.intent.action.VIEW", Uri.parse(deepLink))
        context.startActivity(viewIntent)
    }

    fun themeDeepLink(context: Context) {
        return startDeepLink(context, "privevo://theme/\$BOOKLIST_de06_561\$")
    }

    fun authorDeepLink(context: Context) {
        return startDeepLink(context, "privevo://author/104631")
    }

    fun discoverDeepLink(context: Context) {
        return startDeepLink(context, "privevo://discover/")
    }

    fun categoryDeepLink(context: Context) {
        return startDeepLink(context, "privevo://category/\$BOOKLIST_de10\$")
    }

    fun bookInfoDeepLink(context: Context) {
        return startDeepLink(context, "privevo://book/5LlySGKG7TomQVsM5Udvor")
    }

    fun readerDeepLink(context: Context) {
        return startDeepLink(context, "privevo://read/5LlySGKG7TomQVsM5Udvor")
    }

    fun favoriteAuthorsDeepLink(context: Context) {
        return startDeepLink(context, "privevo://favorite-authors")
    }

    fun authorNotification(context: Context) {
        // The JSON payload goes as a raw string to hubNotification, and its link field points at
        // the favorite-authors deep link.
        val payload = """
{
  "id":"new-books",
  "title": "Darauf hast Du gewartet",
  "style": 1,
  "subtitle": "Lies ein neues Buch Deines Lieblingsautors",
  "text": "Bei Lesewelt ist ein neues Buch Deines Lieblingsautors eingetroffen. Lies direkt los!",
  "link": "privevo://favorite-authors"
} 
"""
        NotificationMaker.hubNotification(context, payload)
    }

    fun newThisWeekNotification(context: Context) {
        NotificationMaker.newThisWeekNotification(context, "123", "privevo://category/\$BOOKLIST_DE_01\$")
    }

    fun clearNewThisWeekNotifications(context: Context) {
        // Reuses the same helper with "0" and an empty link instead of "123" and a category link.
        NotificationMaker.newThisWeekNotification(context, "0", "")
    }

    fun setInviteFriendsDialogActive(context: Context) {
        // The flag is stored before the activity starts, so it is already set when PrivevoActivity
        // is created.
        PrivevoSettings.setDeveloperInviteFriendsDialogState(context, true)
        context.startActivity(Intent(context, PrivevoActivity::class.java))
    }

    fun toggleNetworkLogMode() {
        networkLogMode = !networkLogMode
        PrivevoSettings.setNetworkLogMode(networkLogMode)
    }

    fun toggleUseCorelibLrp() {
        // Reads the persisted value rather than the LiveData, then writes the new value to
        // settings, the LiveData and Core so all three agree. postValue lets this run off the main
        // thread, but the LiveData updates later.
        val newValue = !PrivevoSettings.useCorelibLRP()
        PrivevoSettings.setUseCorelibLRP(newValue)
        _useCorelibLRP.postValue(newValue)
        Core.setDownloadLastReadingPositions(newValue)
    }

    fun clearLogs(context: Context) {
        DeveloperUtils.clearLogs(context)
    }

    fun shareLogs(context: Context) {
        DeveloperUtils.sendLogs(context)
    }
}
