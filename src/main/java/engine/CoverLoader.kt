package engine

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

/**
 * Loads the cover art that the player shows with the current item, while attached to a context.
 */
interface CoverLoader {
    fun attach(context: Context)
    fun detach()
    suspend fun getMetadataCover(uri: Uri): Bitmap?
}
