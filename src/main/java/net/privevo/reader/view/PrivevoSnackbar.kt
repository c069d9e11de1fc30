/*
 * Builds and shows Material snackbars anchored to a given view, in two styles. One is a persistent
 * payment-error bar whose action opens the account page on the website. The other is a timed
 * informational bar for book and follow events. Public entry points pick a string and a color pair
 * and hand them to private builders, which color the snackbar view, restyle its text view and call
 * show. Mark, uninteresting and read bars first ask PrivevoSettings whether they may still appear
 * and then bump a display counter. showPaymentErrorSnackbarIfNecessary lets a caller keep or
 * dismiss the error bar returned by snackbarPaymentError, based on the account's subscription icon
 * type.
 */
package net.privevo.reader.view

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.R
import net.privevo.reader.Redirect
import net.privevo.reader.PrivevoSettings

/**
 * Snackbar shown at the bottom of the screen.
 */
object PrivevoSnackbar {
    
    /**
     * The returned snackbar is already on screen; the caller keeps the reference so it can later
     * be passed to showPaymentErrorSnackbarIfNecessary for dismissal.
     */
    fun snackbarPaymentError(lifecycleOwner: LifecycleOwner, view: View) : Snackbar {
        return showSnackbarError(lifecycleOwner, view, R.string.PaymentErrorSnackbar, R.color.legacy_error_red, R.color.white)
    }



    /**
     * Returns true if the subscription is paused because of a payment error,
     * otherwise dismisses the given snackbar if it is shown.
     */
    fun showPaymentErrorSnackbarIfNecessary(snackbar: Snackbar?): Boolean {
        // Only the pause-error icon type yields true. Any other type yields false, whether or not
        // a snackbar was ever created, and a visible bar is dismissed first.
        return when (UserAccount.getSubscriptionIconType()) {
            UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_ERROR -> true
            else -> {
                if (snackbar != null && snackbar.isShown) {
                    snackbar.dismiss()
                }
                false
            }
        }
    }

    /**
     * Add a snackbar showing payment error
     */
    private fun showSnackbarError(viewLifecycleOwner: LifecycleOwner, view: View, @StringRes message: Int, @ColorRes backgroundRes: Int,
                                  @ColorRes textColorRes: Int): Snackbar {
        val context = view.context
        // LENGTH_INDEFINITE keeps the error bar up until it is dismissed explicitly or replaced,
        // unlike the informational bars, which close after 6000 milliseconds.
        val snackbar = Snackbar.make(view,
                context.getString(message),
                Snackbar.LENGTH_INDEFINITE)

        // The action is attached before show, so it is part of the bar from the moment it appears.
        addActionPaymentError(viewLifecycleOwner, context, snackbar)

        snackbar.view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        val sbView = snackbar.view
        sbView.setBackgroundColor(ContextCompat.getColor(context, backgroundRes))
        // The non-null assertion throws if the snackbar layout has no view with the snackbar_text
        // id.
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)!!
        textView.setTextColor(ContextCompat.getColor(context, textColorRes))
        // Removes the line cap so long messages wrap fully instead of being truncated.
        textView.maxLines = Integer.MAX_VALUE

        snackbar.show()
        return snackbar
    }

    /**
     * When user marks a book
     */
    fun showBookMarked(view: View) {
        // The settings check comes before showing and the count increase after it, so only a bar
        // that is actually displayed is counted.
        if (!PrivevoSettings.displayMarkSnackbar(view.context)) {
            return
        }
        showSnackbar(view, R.string.FFSnackbarMark,
                R.color.cardPrimary, R.color.textPrimary)
        PrivevoSettings.increaseMarkSnackbarDisplayedCount(view.context)
    }

    /**
     * When user mark as uninteresting
     */
    fun showBookUninteresting(view: View) {
        if (!PrivevoSettings.displayBookUninterestingSnackbar(view.context)) {
            return
        }
        showSnackbar(view, R.string.FFSnackbarUninteresting,
                R.color.cardPrimary, R.color.textPrimary)
        PrivevoSettings.increaseBookUninterestingSnackbarCount(view.context)
    }

    /**
     * When user mark as read
     */
    fun showBookRead(view: View) {
        if (!PrivevoSettings.displayBookReadSnackbar(view.context)) {
            return
        }
        showSnackbar(view, R.string.FFSnackbarRead,
                R.color.cardPrimary, R.color.textPrimary)
        PrivevoSettings.increaseBookReadSnackbarCount(view.context)
    }

    /**
     * After user follow a series
     */
    fun showFollowedSeries(view: View) {
        // Follow confirmations skip the settings gate and are shown on every call.
        showSnackbar(view, R.string.FollowedSerie,
                R.color.cardPrimary, R.color.textPrimary)
    }

    /**
     * After user follow an author
     */
    fun showFollowedAuthor(view: View) {
        showSnackbar(view, R.string.FollowedAuthor,
                R.color.cardPrimary, R.color.textPrimary)
    }

    /**
     * Snackbar shown at the bottom of the screen
     */
    private fun showSnackbar(view: View, @StringRes message: Int, @ColorRes backgroundRes: Int,
                             @ColorRes textColorRes: Int) {
        showSnackbar(view, view.context.getString(message), backgroundRes, textColorRes)
    }

    /**
     * Snackbar shown at the bottom of the screen
     */
    private fun showSnackbar(view: View, message: String, @ColorRes backgroundRes: Int,
                             @ColorRes textColorRes: Int) {
        val context = view.context
        // setDuration(6000) overrides the LENGTH_LONG constant passed to make, so the bar stays
        // for 6000 milliseconds.
        val snackbar = Snackbar.make(view,
                message,
                Snackbar.LENGTH_LONG)
                .setDuration(6000)
        val sbView = snackbar.view
        sbView.setBackgroundColor(ContextCompat.getColor(context, backgroundRes))
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)!!
        // Text size is fixed at 14sp here, while the payment-error builder keeps the default size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.setTextColor(ContextCompat.getColor(context, textColorRes))
        textView.maxLines = Integer.MAX_VALUE
        snackbar.show()
    }

    /**
     * Add the specific Action to payment error
     */
    private fun addActionPaymentError(lifecycleOwner: LifecycleOwner, context: Context, snackbar: Snackbar) {
        snackbar.setAction(R.string.PaymentErrorSnackbarAction) {
            // The path carries tracking query parameters and a payment-info fragment. The
            // lifecycle owner and the context captured at build time are passed on to the redirect
            // helper when the action is tapped.
            Redirect.openPrivevoWebsiteLoggedIn(
                lifecycleOwner,
                context,
                "/account?" +
                        "utm_source=bookapp" +
                        "&utm_medium=app" +
                        "&utm_term=premium_ended_error" +
                        "&utm_content=link" +
                        "&utm_campaign=Android:Snackbar#payment-info"
            )
        }.setActionTextColor(ContextCompat.getColor(context, R.color.white))
    }

    //email not confirmed
    private fun addActionConfirmEmail(lifecycleOwner: LifecycleOwner, context: Context, snackbar: Snackbar) {
        snackbar.setAction(R.string.ConfirmEmailNow) {
            Redirect.openPrivevoWebsiteLoggedIn(lifecycleOwner, context, "/account/request_email_confirmation")
        }.setActionTextColor(ContextCompat.getColor(context, R.color.textPrimary))
    }
}
