/*
 * Builds the media-style playback notification for a book and keeps the cover art used as its
 * large icon. Each call to buildNotification makes sure the now-playing channel exists on Android
 * O and later. It then adds rewind, play or pause, and forward buttons and fills in the book's
 * title, first author and cover. The cover is fetched by Glide on a background coroutine and
 * cached by URI. Until that load finishes, a plain coloured bitmap is returned instead, so the
 * real cover shows only in a notification built after the load completes.
 */
package net.privevo.reader.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.privevo.reader.R
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.activity.StartActivity
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.CoverImage
import net.privevo.reader.extension.toUri
import net.privevo.reader.push.NotificationMaker

import app.media.PlayerState

class NotificationBuilder(private val context: Context) {
    companion object {
        const val NOTIFICATION_LARGE_ICON_SIZE = 144 // px
    }

    /**
     * Cover bitmap for currentIconUri; stays null while that cover is still loading.
     */
    var currentBitmap: Bitmap? = null
    /**
     * URI whose cover is cached or being loaded; a finished load whose URI no longer matches is
     * dropped.
     */
    private var currentIconUri: Uri? = null
    private val platformNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    var bitmapDefault: Bitmap? = null

    /**
     * Play and pause actions are built once; their intents deliver the media button action through
     * MediaButtonReceiver.
     */
    private val playAction = NotificationCompat.Action(R.drawable.ic_audio_play_notification,
        context.getString(R.string.notification_play), MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY))
    private val pauseAction = NotificationCompat.Action(R.drawable.ic_audio_pause_notification,
        context.getString(R.string.notification_pause), MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE))
    /**
     * Used both as the cancel button and as the delete intent, so dismissing the notification also
     * sends a stop.
     */
    private val stopPendingIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP)

    /**
     * Fallback colour is shown when the load model is null; DATA caches the fetched source data on
     * disk.
     */
    private val glideOptions = RequestOptions().fallback(R.color.tangerine).diskCacheStrategy(DiskCacheStrategy.DATA)

    fun buildNotification(
        sessionToken: MediaSessionCompat.Token,
        book: Book,
        playbackState: PlayerState
    ): Notification {

        // Creation is skipped below O and whenever the channel already exists.
        if (shouldCreateNowPlayingChannel()) {
            createNowPlayingChannel()
        }

        val builder = NotificationCompat.Builder(context, NOW_PLAYING_CHANNEL)

        // Actions
        builder.addAction(rewindAction())

        // Offer pause while playback is active, play otherwise
        if (playbackState in PlaybackController.playbackActiveStates) {
            builder.addAction(pauseAction)
        } else {
            builder.addAction(playAction)
        }

        builder.addAction(forwardAction())

        // Actions are added as rewind (0), play or pause (1), forward (2), so index 1 keeps only
        // play or pause in the compact view.
        val mediaStyle = MediaStyle()
            .setCancelButtonIntent(stopPendingIntent)
            .setMediaSession(sessionToken)
            .setShowActionsInCompactView(1)
            .setShowCancelButton(true)

        builder
            .setContentIntent(createContentIntent())
            .setContentText(book.authors.firstOrNull()?.name ?: "")
            .setContentTitle(book.title)
            .setDeleteIntent(stopPendingIntent)
            .setLargeIcon(getCurrentLargeIcon(book.coverImage))
            .setOnlyAlertOnce(true)
            .setColor(ContextCompat.getColor(context, R.color.black))
            .setSmallIcon(R.drawable.ic_privevo_logo_small)
            .setStyle(mediaStyle)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        return builder.build()
    }

    private fun createContentIntent(): PendingIntent {
        val intent = Intent(context, StartActivity::class.java)
        // SINGLE_TOP reuses StartActivity when it is already on top instead of stacking a second
        // copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        return PendingIntent.getActivity(
            context,
            REQUEST_CODE,
            intent,
            NotificationMaker.getPendingIntentFlags(PendingIntent.FLAG_CANCEL_CURRENT)
        )
    }

    /**
     * First call with cover A resets the cache, starts a load and returns a placeholder. A later
     * call with A after the load returns the cached bitmap. If the cover changes to B first, the
     * result for A is discarded.
     */
    private fun getCurrentLargeIcon(image: CoverImage?): Bitmap {
        val uri = image?.url.toUri()

        // With the same URI but no bitmap yet, control falls through and starts another load.
        if (currentIconUri == uri) {
            currentBitmap?.let { return it }
        }

        // Cache the bitmap for the current song so we don't have to unnecessarily load it again.
        currentIconUri = uri
        currentBitmap = null

        // serviceScope uses the Main dispatcher, so the check and the write below run on the main
        // thread after the IO work.
        serviceScope.launch {
            val bitmap = resolveUriAsBitmap(image)
            if (currentIconUri == uri) {
                currentBitmap = bitmap
            }
        }
        return getDefaultBitmap(image?.placeholderColor)
    }

    private fun getDefaultBitmap(color: Int?): Bitmap {
        // A 200x100 bitmap filled with the cover's placeholder colour, or backgroundPrimary when
        // there is none.
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(color ?: ContextCompat.getColor(context, R.color.backgroundPrimary))
        return bitmap
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNowPlayingChannel() {
        // Low importance keeps updates to this channel from making a sound.
        val notificationChannel = NotificationChannel(NOW_PLAYING_CHANNEL,
            context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_LOW)

            .apply {
                description = context.getString(R.string.notification_channel_description)
            }

        platformNotificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Maps the fast-forward time setting to its icon; any value other than 15, 30, 45 or 60 gives
     * 0.
     */
    private fun getFastForwardMediaIcon(time: Int) = when (time) {
        15 -> R.drawable.ic_forward_small_15
        30 -> R.drawable.ic_forward_small_30
        45 -> R.drawable.ic_forward_small_45
        60 -> R.drawable.ic_forward_small_60
        else -> 0
    }

    private fun getRewindMediaIcon(time: Int) = when (time) {
        15 -> R.drawable.ic_rewind_small_15
        30 -> R.drawable.ic_rewind_small_30
        45 -> R.drawable.ic_rewind_small_45
        60 -> R.drawable.ic_rewind_small_60
        else -> 0
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun nowPlayingChannelExists() = platformNotificationManager.getNotificationChannel(NOW_PLAYING_CHANNEL) != null

    /**
     * Blocks on an IO thread until Glide returns a 144x144 bitmap; any exception yields the
     * placeholder bitmap instead.
     */
    private suspend fun resolveUriAsBitmap(image: CoverImage?): Bitmap {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                Glide.with(context).applyDefaultRequestOptions(glideOptions).asBitmap()
                    .load(image?.url)
                    .submit(NOTIFICATION_LARGE_ICON_SIZE, NOTIFICATION_LARGE_ICON_SIZE)
                    .get()
            } catch (e: Exception) {
                e.printStackTrace()
                getDefaultBitmap(image?.placeholderColor)
            }
        }
    }

    /**
     * Rebuilt on each notification, so a changed fast-forward time shows its matching icon.
     */
    private fun forwardAction(): NotificationCompat.Action {
        return NotificationCompat.Action(getFastForwardMediaIcon(PrivevoSettings.getPlayerSettingsFastForwardTime()),
            context.getString(R.string.forward),
            MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_FAST_FORWARD))
    }

    private fun rewindAction(): NotificationCompat.Action {
        return NotificationCompat.Action(getRewindMediaIcon(PrivevoSettings.getPlayerSettingsRewindTime()), context.getString(R.string.backward),
            MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_REWIND))
    }

    /**
     * The short-circuit means nowPlayingChannelExists, which needs O, is only called on O or
     * later.
     */
    private fun shouldCreateNowPlayingChannel() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !nowPlayingChannelExists()
}

internal const val NOW_PLAYING_CHANNEL = "net.privevo.reader.media.NOW_PLAYING"
const val NOW_PLAYING_NOTIFICATION = 45382
private const val REQUEST_CODE = 501

/**
 * As a SupervisorJob, a failing cover load does not cancel the other coroutines in this top-level
 * scope, which every NotificationBuilder shares.
 */
private val serviceJob = SupervisorJob()
internal val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)
