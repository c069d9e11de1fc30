/*
 * Builds and posts push notifications on the new-books channel from two kinds of payload: a JSON
 * hub notification shown in big-text style with a deep link, and a new-this-week badge count. Both
 * paths load the app icon as the large icon and wrap the target in a PendingIntent whose flags
 * come from getPendingIntentFlags. They then post through NotificationManagerCompat and report
 * receipt to analytics. createNewBooksNotificationChannel registers the channel these
 * notifications use on Android O and later, and a badge count of zero or less cancels the
 * new-books notification instead of posting.
 */
package net.privevo.reader.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import net.privevo.reader.R
import net.privevo.reader.activity.StartActivity
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.data.model.MetricsMeta
import net.privevo.reader.gcm.HubNotification

object NotificationMaker {
    private const val CHANNEL_NEW_BOOKS = "new_books"
    /**
     * Fixed id, so each new-this-week post replaces the previous one and clearAllNotifications can
     * cancel it.
     */
    private const val NEW_BOOKS_NOTIFICATION_ID = 11

    /**
     * Returns null when any of title, subtitle, text or link is null or empty, which makes
     * hubNotification return false.
     */
    private fun createBigTextNotification(context: Context, notification: HubNotification): Notification? {
        if (notification.title.isNullOrEmpty() || notification.subtitle.isNullOrEmpty() || notification.text.isNullOrEmpty() || notification.link.isNullOrEmpty())
            return null

        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.setBigContentTitle(notification.title)
        bigTextStyle.setSummaryText(notification.subtitle)
        bigTextStyle.bigText(notification.text)

        val notificationBuilder = getNotificationBuilder(context, getDeepLinkIntent(context, notification), notification)
        notificationBuilder.setStyle(bigTextStyle)
        return notificationBuilder.build()
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB bitmap; Bitmap.createBitmap rejects
     * a width or height of zero or less, so the drawable needs a real intrinsic size.
     */
    private fun getBitmapFromDrawable(drawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Opens the notification's link with ACTION_VIEW and carries the notification id under
     * BUNDLE_KEY_NOTIFICATION; FLAG_ONE_SHOT lets the PendingIntent be used once.
     */
    private fun getDeepLinkIntent(context: Context, notification: HubNotification): PendingIntent {
        val intent = Intent(Intent.ACTION_VIEW)
        val bundle = Bundle()
        bundle.putString(BUNDLE_KEY_NOTIFICATION, notification.id)
        intent.putExtras(bundle)
        intent.data = Uri.parse(notification.link)
        return PendingIntent.getActivity(context, 0, intent, getPendingIntentFlags(PendingIntent.FLAG_ONE_SHOT))
    }

    /**
     * Shared base for hub notifications: maximum priority, app icon as large icon, title and
     * subtitle as content, dismissed on tap; the caller adds the style.
     */
    private fun getNotificationBuilder(context: Context, intent: PendingIntent, notification: HubNotification): NotificationCompat.Builder {
        val drawable = context.applicationInfo.loadIcon(context.packageManager)
        val bitmap = getBitmapFromDrawable(drawable)

        return NotificationCompat.Builder(context, CHANNEL_NEW_BOOKS)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(R.drawable.icon_notification)
            .setLargeIcon(bitmap)
            .setContentIntent(intent)
            .setContentTitle(notification.title)
            .setContentText(notification.subtitle)
            .setTicker("Privevo - ${notification.title}")
            .setAutoCancel(true)
    }

    /**
     * Does nothing below Android O; from O on, notifications posted to CHANNEL_NEW_BOOKS are only
     * shown once this channel exists.
     */
    fun createNewBooksNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = context.getString(R.string.AndroidNotificationTitle)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_NEW_BOOKS, channelName, importance)
            // Register the channel with the system
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * On Android M and later adds FLAG_IMMUTABLE to the given flags, so FLAG_ONE_SHOT becomes
     * FLAG_IMMUTABLE or FLAG_ONE_SHOT, and null gives FLAG_IMMUTABLE alone. Below M the flags pass
     * through, with null turned into 0.
     */
    fun getPendingIntentFlags(providedFlags: Int? = 0): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (providedFlags != null) {
                PendingIntent.FLAG_IMMUTABLE or providedFlags
            } else PendingIntent.FLAG_IMMUTABLE
        } else {
            providedFlags.takeIf { it != null } ?: 0
        }
    }

    /**
     * Returns false for malformed JSON, a null parse result, any style other than 1 or missing
     * fields, and true once the notification is posted.
     */
    fun hubNotification(context: Context, hubNotificationJson: String, messageId: String? = null) : Boolean {
        val notification: HubNotification
        try {
            notification = Gson().fromJson(hubNotificationJson, HubNotification::class.java) ?: return false
        } catch (e: JsonSyntaxException) {
            return false
        }
        if (notification.style != 1) {
            return false
        }

        val createdNotification = createBigTextNotification(context, notification) ?: return false
        // Adds default lights and sound, plus FLAG_ONLY_ALERT_ONCE so a repost over a notification
        // still showing does not alert again.
        createdNotification.also {
            it.defaults = createdNotification.defaults or Notification.DEFAULT_LIGHTS
            it.defaults = it.defaults or Notification.DEFAULT_SOUND
            it.flags = it.flags or Notification.FLAG_ONLY_ALERT_ONCE
        }

        val notificationManager = NotificationManagerCompat.from(context)
        // The style, which is always 1 here, serves as the notification id, so a new hub
        // notification replaces one still showing.
        notificationManager.notify(notification.style, createdNotification)
        // A null messageId is sent as the text "null" through string interpolation.
        GoogleAnalyticsTrackingService().trackNotification(Event.EVENT_NOTIFICATION_RECEIVED, "$messageId")

        return true
    }

    /**
     * Extra key under which getDeepLinkIntent stores the hub notification id.
     */
    const val BUNDLE_KEY_NOTIFICATION = "notificationId"

    // TODO: clear notifications on user logout
    // TODO: should fail when title/content == null ?
    fun newThisWeekNotification(context: Context, badgeString: String, deepLink: String?, messageId: String? = null) : Boolean {
        val bookCount: Int
        try {
            // A badge that is not an integer is logged and returns false; nothing is posted or
            // cancelled.
            bookCount = badgeString.toInt()
        } catch(e: NumberFormatException) {
            Log.e("NotificationMaker", "'badge' key sent with a value that is not parseable to int!")
            return false
        }

        // A count of zero or less cancels the existing new-books notification, and the call still
        // returns true.
        if (bookCount <= 0) {
            clearAllNotifications(context)
            return true
        }

        val message = context.getString(R.string.AndroidNotificationMessageNewBooks, bookCount)
        val notificationTitle = context.getString(R.string.AndroidNotificationTitle)

        var intent: Intent
        if (deepLink != null) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
        } else {
            // open app if no deep link is sent
            intent = Intent(context, StartActivity::class.java)
        }
        // Uses the default argument 0, so the flags are FLAG_IMMUTABLE on Android M and later and
        // none below.
        val resultPendingIntent = PendingIntent.getActivity(context, 0, intent, getPendingIntentFlags())

        val drawable = context.applicationInfo.loadIcon(context.packageManager)
        val bitmap = getBitmapFromDrawable(drawable)

        val builder = NotificationCompat.Builder(context, CHANNEL_NEW_BOOKS)
            .setSmallIcon(R.drawable.icon_notification)
            .setLargeIcon(bitmap)
            .setContentTitle(notificationTitle)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setTicker("Privevo - $message")
            .setAutoCancel(true)
        builder.setContentIntent(resultPendingIntent)

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(NEW_BOOKS_NOTIFICATION_ID, builder.build())
        GoogleAnalyticsTrackingService().trackNotification(Event.EVENT_NOTIFICATION_RECEIVED, "$messageId")
        // Unlike hubNotification, this path also reports receipt to the Privevo metrics service.
        PrivevoMetricsTrackingService.getInstance().trackAction(Action.NOTIFICATION_RECEIVED, MetricsMeta("message", "$messageId"))

        return true
    }

    private fun clearAllNotifications(context: Context) {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(NEW_BOOKS_NOTIFICATION_ID)
    }
}
