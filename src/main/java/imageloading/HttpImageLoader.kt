package imageloading

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.player.PlayerDimens
import engine.CoverLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.logError
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads cover art over the player's HTTP client and scales it down to the cover size.
 */
class HttpImageLoader(private val client: OkHttpClient) : CoverLoader {

    private var context: Context? = null

    override fun attach(context: Context) {
        this.context = context
    }

    override fun detach() {
        context = null
    }

    override suspend fun getMetadataCover(uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            val bytes = when (uri.scheme) {
                "http", "https" -> client.newCall(Request.Builder().url(uri.toString()).build()).execute()
                    .use { response -> response.body?.takeIf { response.isSuccessful }?.bytes() }
                else -> context?.contentResolver?.openInputStream(uri)?.use { it.readBytes() }
            } ?: return@runCatching null
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { bitmap ->
                if (bitmap.width <= PlayerDimens.COVER_SIZE && bitmap.height <= PlayerDimens.COVER_SIZE) bitmap
                else Bitmap.createScaledBitmap(bitmap, PlayerDimens.COVER_SIZE, PlayerDimens.COVER_SIZE, true)
            }
        }.onFailure { logError(it) { "Failed to load cover image for notification" } }.getOrNull()
    }
}
