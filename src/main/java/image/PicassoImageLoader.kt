package image

import engine.CoverLoader
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.player.PlayerDimens
import ib.t_2
import ib.u_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import logging.logDebug
import logging.logError

/**
 * Use Picasso to load images.
 */
class PicassoImageLoader(private val client: z_2) : CoverLoader {

    /**
     * Null before attach; while it is null, getMetadataCover returns null without loading.
     */
    private var picasso: u_2? = null
    private var context: Context? = null

    /**
     * Releases the image loader and clears the [context].
     */
    override fun detach() {
        logDebug { "Detaching" }
        picasso?.k()
        context = null
    }

    /**
     * Builds the image loader for the given [context].
     */
    override fun attach(context: Context) {
        logDebug { "Attaching to generic context" }
        picasso = u_2.b_2(context)
            .b(t_2(client))
            .a()
    }

    override suspend fun getMetadataCover(uri: Uri): Bitmap? =
        withContext(Dispatchers.IO) {
            // Runs on Dispatchers.IO; any exception from the load is logged and becomes null, so
            // callers only ever see a Bitmap or null.
            val result =
                runCatching {
                    // Requests a square image, COVER_SIZE on each side; a null at any step in the
                    // chain gives null.
                    picasso?.h(uri)
                        ?.i(PlayerDimens.COVER_SIZE, PlayerDimens.COVER_SIZE)
                        ?.a()
                        ?.g()
                        ?.d()
                }
            result.onFailure {
                logError(it) { "Failed to load cover image for notification" }
            }
            result.getOrNull()
        }
}
