/*
 * Display metadata for an item; artwork may be a URI, a bitmap, or neither.
 */
package app.media

import android.graphics.Bitmap
import android.net.Uri

data class PlayerEngineItemMetaData(
	val title: String?,
	val artist: String?,
	val artUri: Uri? = null,
	val artImage: Bitmap? = null
)
