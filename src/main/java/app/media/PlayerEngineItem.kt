/*
 * Describes one playable source: its type, URI, optional duration hint, metadata and tag.
 */
package app.media

import android.net.Uri

data class PlayerEngineItem(
	val type: SourceType,
	val uri: Uri,
	val durationHint: Long?,
	val metaData: PlayerEngineItemMetaData?,
	val contentType: AudioContentType?,
	val tag: Any?
)
