/*
 * Builds and shows the app's themed Material alert dialogs: premium-end notices, offline and
 * download warnings, account actions, playback errors, upsell messages, a member invitation and
 * the Play in-app review flow. Each function builds its dialog and shows it at once. Button,
 * cancel and dismiss handlers either run callbacks that the caller passed in, or record choices in
 * PrivevoSettings. The object's three mutable fields are shared for the whole process and link
 * popPlayFullStream with popDownloadWifiOnlyWarning. A Wi-Fi-only warning asked for while the
 * preview dialog is open is held back, then shown once that dialog is dismissed.
 */
package net.privevo.reader.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.reflect.KFunction0
import net.privevo.reader.Business.UpSellType
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.InjectorUtils
import net.privevo.reader.data.network.CorelibWebservice
import net.privevo.reader.media.PlaybackError
import net.privevo.reader.utils.navigateSafe


/**
 * Material Dialog
 */
object PrivevoDialogMaterial {

    /**
     * The app's one webservice (the application created it at start), looked up on the first
     * displayPremiumEnd call, the only one that reads it.
     */
    private val corelibWebservice: CorelibWebservice by lazy {
        InjectorUtils.getCorelibWebservice()
    }
    /**
     * Set when a Wi-Fi-only warning is requested while the preview dialog is open. The preview
     * dialog's dismiss listener reads it to decide whether to show the warning afterwards.
     */
    var shouldShowDownloadOnlyWithWifiAlert = false
    /**
     * True from the moment popPlayFullStream starts until its dialog is dismissed. While it is
     * true, popDownloadWifiOnlyWarning shows nothing.
     */
    var isPlayFullStreamAlertActive: Boolean = false
    /**
     * The last NavController passed to popDownloadWifiOnlyWarning, kept so that a held-back
     * warning can be shown later from popPlayFullStream. It stays referenced here until the next
     * call replaces it.
     */
    var navigationController: NavController? = null

    /**
     * A pause by the user or by a payment error is reported through PrivevoDialog instead, and
     * listener is never called in those cases. In the plain case, listener runs only on OK.
     * Cancelling by back does nothing, because no cancel listener is set.
     */
    fun displayPremiumEnd(context: Context, listener: DialogInterface.OnCancelListener?) {
        // The user-pause check comes first, so when both pause checks are true, the paused dialog
        // is shown rather than the payment-error one.
        if (corelibWebservice.isSubscriptionPausedByUser()) {
            PrivevoDialog.displayPremiumPaused(context)
        } else if (corelibWebservice.isSubscriptionPausedByPaymentError()) {
            PrivevoDialog.displayPremiumError(context)
        } else {
            val builder = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)

            builder.run {
                setCancelable(true)
                setMessage(R.string.OnPremiumEnded)
                // The OK click is passed on through the cancel-listener interface, handing it the
                // dialog. Callers therefore react to acknowledgement, not to a real cancel.
                setPositiveButton(R.string.OK) { dialogInterface: DialogInterface, _: Int ->
                    listener?.onCancel(
                        dialogInterface
                    )
                }

                create().show()
            }
        }
    }

    fun popBooksNotAvailableOffline(context: Context) {
        MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
            .setTitle(R.string.WarningBookNotAvailableOffline)
            .setMessage(R.string.BookNotYetDownloaded)
            .setPositiveButton(R.string.OK, null)
            .show()
    }

    fun popBooksNotDownloaded(context: Context) {
        MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
            .setTitle(R.string.Warning)
            .setMessage(R.string.OfflineButBooksNotDownloadedWarning)
            .setPositiveButton(R.string.OK, null)
            .show()
    }

    /**
     * Only the DeleteAccount button runs confirmClicked. Cancel, the back key or a touch outside
     * just close the dialog.
     */
    fun popDeleteAccount(context: Context, confirmClicked: KFunction0<Unit>) {
        val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
        builder.setCancelable(true)
        builder.setTitle(context.getString(R.string.DeleteAccount))
        builder.setMessage(context.getString(R.string.UserDataDeleteAccountText))
        builder.setPositiveButton(
            R.string.DeleteAccount
        ) { _: DialogInterface?, _: Int -> confirmClicked.invoke() }
        builder.setNegativeButton(
            R.string.Cancel
        ) { _: DialogInterface?, _: Int -> }
        val alertDialog = builder.create()
        alertDialog?.show()
        // The colour is set after show(), because AlertDialog.getButton returns null until the
        // dialog has been shown. Calling it earlier would throw inside setCustomButtonTextColor.
        alertDialog?.setCustomButtonTextColor(DialogInterface.BUTTON_POSITIVE, R.color.legacy_error_red)
    }

    fun popDownloadWifiOnlyWarning(context: Context, message: String, navController: NavController) {
        // The controller is stored before the deferral check, so a held-back warning can still
        // navigate once the preview dialog closes.
        navigationController = navController
        // Deferral path: only the flag is set. The later replay passes the DownloadWifiOnlyDesc
        // string, not the message given to this call.
        if (isPlayFullStreamAlertActive) {
            shouldShowDownloadOnlyWithWifiAlert = true
            return
        } else {
            // Clearing the flag here stops a later preview dismissal from showing a warning that
            // has already appeared.
            shouldShowDownloadOnlyWithWifiAlert = false
        }
        val builder = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
        builder.setTitle(context.getString(R.string.DownloadWifiOnlyNote))
        builder.setMessage(message)
        // The only button goes to settings. With no negative button, the user leaves by back key
        // or outside touch, since the dialog is cancelable by default.
        builder.setPositiveButton(R.string.GoToSettings) { _: DialogInterface?, _: Int ->
            navController.navigateSafe(
                NavPrivevoDirections.actionGlobalSettingsFragment()
            )
        }
        val d: AlertDialog = builder.create()
        d.show()
    }

    fun popEditAccount(context: Context, confirmClicked: KFunction0<Unit>) {
        val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
        builder.setCancelable(true)
        builder.setMessage(context.getString(R.string.UserDataEditAndDeleteAccountText))
        builder.setPositiveButton(
            R.string.EditAccount
        ) { _: DialogInterface?, _: Int -> confirmClicked.invoke() }
        builder.setNegativeButton(
            R.string.Cancel
        ) { _: DialogInterface?, _: Int -> }
        val d: AlertDialog = builder.create()
        d.show()
    }

    /**
     * Every way out records a choice. GetMember and NoThanks stop future invitations; RemindMe and
     * cancelling postpone them.
     */
    fun popGetMember(context: Context, navController: NavController) {
        val builder = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
        builder.setTitle(R.string.MGMPopupTitle)
        builder.setMessage(R.string.MGMPopupMessage)
        builder.setPositiveButton(context.getString(R.string.MGMPopupButton)) { _, _ ->
            navController.navigateSafe(
                NavPrivevoDirections.actionGlobalToMgmFragment()
            )
            // The setting is stored after the navigation request and before the analytics event.
            PrivevoSettings.stopAskingForGetMember(context)
            GoogleAnalyticsTrackingService().track(Event.INVITATION_POPPED_UP_BUTTON_CLICKED)
        }
        builder.setNegativeButton(R.string.NoThanks) { _, _ ->
            PrivevoSettings.stopAskingForGetMember(context)
        }
        builder.setNeutralButton(R.string.RemindMe) { _, _ ->
            PrivevoSettings.askLaterForGetMember(context)
        }
        // Cancelling covers the back key and touches outside the dialog, and is treated the same
        // as RemindMe.
        builder.setOnCancelListener {
            PrivevoSettings.askLaterForGetMember(context)
        }
        val d: AlertDialog = builder.create()
        d.show()
    }

    fun popNotEnoughStorageForAudiobook(context: Context) {
        MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
            .setTitle(context.getString(R.string.DownloadFailed))
            .setMessage(context.getString(R.string.NotEnoughDiskSpaceForAudiobook))
            .setPositiveButton(R.string.OK) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .create().show()
    }

    /**
     * Cancelling fires the cancel listener and then the dismiss listener, so alertDismissed runs
     * twice on back or outside touch. The OK button runs it once, through dismiss.
     */
    fun popParallelListening(context: Context, alertDismissed: () -> Unit) {
        val b: AlertDialog.Builder = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
        b.setTitle(context.getString(R.string.Error))
        b.setCancelable(true)
        b.setMessage(R.string.ParallelReadingMessageForcedStop)
        // An empty handler still closes the dialog, because AlertDialog buttons dismiss by
        // default.
        b.setPositiveButton(R.string.OK) { _, _ -> }
        b.setOnCancelListener {
            alertDismissed.invoke()
        }
        b.setOnDismissListener {
            alertDismissed.invoke()
        }
        val d: AlertDialog = b.create()
        d.show()
    }

    fun popPlayFullStream(context: Context, playFullStream: KFunction0<Unit>) {
        // Set before building, so any Wi-Fi warning requested while this dialog is up is held
        // back.
        isPlayFullStreamAlertActive = true
        val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
        builder.setTitle(context.getString(R.string.ListeningPreview))
        builder.setCancelable(true)
        builder.setMessage(context.getString(R.string.ListeningPreviewMessage))
        builder.setPositiveButton(
            R.string.StartAudiobook
        ) { _: DialogInterface?, _: Int -> playFullStream.invoke() }
        builder.setNegativeButton(
            R.string.Cancel
        ) { _: DialogInterface?, _: Int -> }
        // The dismiss listener runs on every exit (either button, back or outside touch), so the
        // active flag is always cleared. The held-back warning is replayed only if a controller
        // was stored.
        builder.setOnDismissListener {
            isPlayFullStreamAlertActive = false
            // isPlayFullStreamAlertActive is already false at this point, so this call shows the
            // warning instead of holding it back again.
            if (shouldShowDownloadOnlyWithWifiAlert) navigationController?.let { navController ->
                popDownloadWifiOnlyWarning(context, context.getString(R.string.DownloadWifiOnlyDesc), navController)
            }
        }
        val d = builder.create()
        d.show()
    }

    /**
     * Example: PLAYBACK_ERROR_STREAM gives title Error with TitleErrorCantLoad.
     * DOWNLOAD_NOT_COMPLETE swaps both title and message to the offline strings. Any other value
     * keeps Error with TitleErrorDefault. As in popParallelListening, alertDismissed runs twice
     * when the dialog is cancelled.
     */
    fun popPlaybackError(context: Context, playbackError: PlaybackError, alertDismissed: () -> Unit) {
        var title = context.getString(R.string.Error)
        var message = context.getString(R.string.TitleErrorDefault)

        when (playbackError) {
            PlaybackError.PLAYBACK_ERROR_STREAM -> {
                message = context.getString(R.string.TitleErrorCantLoad)
            }

            PlaybackError.PLAYBACK_ERROR_DOWNLOAD_NOT_COMPLETE -> {
                title = context.getString(R.string.WarningBookNotAvailableOffline)
                message = context.getString(R.string.BookNotYetDownloaded)
            }

            else -> {
            }
        }

        MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
            .setTitle(title)
            .setCancelable(true)
            .setMessage(message)
            .setPositiveButton(R.string.OK) { _, _ -> }
            .setOnCancelListener {
                alertDismissed.invoke()
            }
            .setOnDismissListener {
                alertDismissed.invoke()
            }
            .create().show()
    }

    /**
     * sendResetPin runs only on SendEmail. alertDismissed runs on every close, including right
     * after SendEmail, because button clicks dismiss the dialog.
     */
    fun popSendResetChildModePinEmail(
        context: Context,
        email: String,
        sendResetPin: KFunction0<Unit>,
        alertDismissed: KFunction0<Unit>
    ) {
        val d: AlertDialog = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme).run {
            setCancelable(true)
            // The email fills the placeholder in the ChildModeResetPinMessage format string.
            setMessage(context.getString(R.string.ChildModeResetPinMessage, email))
            setPositiveButton(
                R.string.SendEmail

            ) { _: DialogInterface?, _: Int -> sendResetPin.invoke() }
            setNegativeButton(
                R.string.Cancel
            ) { _: DialogInterface?, _: Int -> }
            setOnDismissListener {
                alertDismissed.invoke()
            }
            create()
        }
        d.show()
    }

    /**
     * The message is shown exactly as given; the title is always Error.
     */
    fun popSmartNetworkError(context: Context, message: String) {
        MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
            .setTitle(context.getString(R.string.Error))
            .setCancelable(true)
            .setMessage(message)
            .setPositiveButton(R.string.OK) { _, _ -> }
            .create().show()
    }

    fun popTitleErrorCantLoad(context: Context) {
        val alertDialog = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
            .setTitle(context.getString(R.string.Error))
            .setCancelable(true)
            .setMessage(R.string.TitleErrorCantLoad)
            .setPositiveButton(R.string.OK) { _, _ -> }.create()
        alertDialog.show()
    }

    /**
     * onDismiss runs once for OK, back or outside touch, because only a dismiss listener is set.
     */
    fun popTitleErrorDefault(context: Context, onDismiss: () -> Unit) {
        val alertDialog = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
            .setTitle(context.getString(R.string.Error))
            .setCancelable(true)
            .setMessage(R.string.TitleErrorDefault)
            .setPositiveButton(R.string.OK) { _, _ -> }
            .setOnDismissListener {
                onDismiss.invoke()
            }
            .create()
        alertDialog.show()
    }

    fun popYouHaveToBeOnline(context: Context) {
        MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
            .setMessage(R.string.YouHaveToBeOnline)
            .setPositiveButton(R.string.OK, null)
            .show()
    }

    /**
     * Any UpSellType not listed below keeps the default PromoTextRegisteredToEbook message.
     */
    fun popYouHaveToBePremium(context: Context, upSellType: UpSellType) {
        var messageId: Int = R.string.PromoTextRegisteredToEbook

        // Each listed type maps to exactly one string resource. The dialog has only an OK button
        // and no callback.
        when (upSellType) {
            UpSellType.EXUSER2BASIC -> messageId = R.string.Professional_Books_PopupExUser2Basic
            UpSellType.EXUSER2PROFESSIONAL -> messageId = R.string.Professional_Books_PopupExUser2Professional
            UpSellType.EXUSER2AUDIO -> messageId = R.string.Upsell_ExUser_to_Audio
            UpSellType.REGISTERED2AUDIO -> messageId = R.string.Upsell_Registered_to_Audio
            UpSellType.REGISTERED2PROFESSIONAL -> messageId = R.string.Professional_Books_PopupRegistered
            UpSellType.BASIC2PROFESSIONAL -> messageId = R.string.Professional_Books_PopupBasic
            UpSellType.EBOOK2AUDIO -> messageId = R.string.Upsell_Ebook_to_Audio
            UpSellType.AUDIO2EBOOK -> messageId = R.string.Upsell_Audio_to_Ebook
            else -> {

            }
        }

        MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
            .setCancelable(true)
            .setMessage(messageId)
            .setPositiveButton(R.string.OK) { _, _ -> }
            .create().show()
    }

    fun requestAppReview(activity: Activity) {
        val reviewManager = ReviewManagerFactory.create(activity)
        // The request is asynchronous. Everything below runs in the completion listener after this
        // function has returned.
        val requestReviewFlow = reviewManager.requestReviewFlow()

        requestReviewFlow.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                // The review flow gives no sign of whether the user actually rated. The next rate
                // time is set whenever the flow completes.
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    PrivevoSettings.setNextRateTime(activity)
                }
                // The success event is tracked as soon as the request succeeds, before the
                // launched flow completes.
                GoogleAnalyticsTrackingService().trackInAppReviewDialogRequest(Event.IN_APP_REVIEW_API_REQUEST_SUCCEED)
            } else {
                // A failed request uses a separate setter for the next attempt, and no launch is
                // tried.
                PrivevoSettings.setNextRateTimeAfterError(activity)
            }
        }
    }

    /**
     * The colour resource is resolved with the dialog's own context. buttonId must be one of the
     * DialogInterface BUTTON_ constants of a dialog that has already been shown.
     */
    private fun AlertDialog.setCustomButtonTextColor(buttonId: Int, colorId: Int) {
        this.getButton(buttonId).setTextColor(
            ContextCompat.getColor(
                this.context,
                colorId
            )
        )
    }
}
