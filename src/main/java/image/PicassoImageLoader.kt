/*
 * Loads cover bitmaps for notifications through Picasso, which downloads with the injected OkHttp
 * client. attach must run before getMetadataCover, because until then picasso is null and every
 * load returns null. Each load runs on the IO dispatcher and is center-cropped to a square of
 * PlayerDimens.COVER_SIZE. Any thrown error is logged and turned into a null result.
 */
package image

import engine.CoverLoader
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.player.PlayerDimens
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import logging.logDebug
import logging.logError

/**
 * Use Picasso to load images.
 */
class PicassoImageLoader(private val client: OkHttpClient) : CoverLoader {

    private var picasso: Picasso? = null
    private var context: Context? = null

    /**
     * Releases the image loader and clears the [context].
     */
    override fun detach() {
        logDebug { "Detaching" }
        picasso?.shutdown()
        context = null
    }

    /**
     * Builds the image loader for the given [context].
     */
    override fun attach(context: Context) {
        logDebug { "Attaching to generic context" }
        picasso = Picasso.Builder(context)
            .downloader(OkHttp3Downloader(client))
            .build()
    }

    override suspend fun getMetadataCover(uri: Uri): Bitmap? =
        withContext(Dispatchers.IO) {
            val result =
                runCatching {
                    // onlyScaleDown leaves images that are already smaller than COVER_SIZE at
                    // their own size. get loads synchronously, which is why this runs on the IO
                    // dispatcher.
                    picasso?.load(uri)
                        ?.resize(PlayerDimens.COVER_SIZE, PlayerDimens.COVER_SIZE)
                        ?.centerCrop()
                        ?.onlyScaleDown()
                        ?.get()
                }
            result.onFailure {
                logError(it) { "Failed to load cover image for notification" }
            }
            result.getOrNull()
        }
}
