/*
 * Sorts player items into local or remote by exact, case-sensitive match of the URI scheme against
 * two fixed lists. A null or unlisted scheme makes both checks false.
 */
package image

import engine.ItemValidator
import app.media.PlayerEngineItem

class UriSchemeFilter : ItemValidator {
    override fun remoteSchemes() = REMOTE_SCHEMES
    override fun localSchemes() = LOCAL_SCHEMES
    override fun isLocal(item: PlayerEngineItem) = LOCAL_SCHEMES.contains(item.uri.scheme)
    override fun isRemote(item: PlayerEngineItem) = REMOTE_SCHEMES.contains(item.uri.scheme)

    companion object{
        private val LOCAL_SCHEMES = arrayOf(
            "file",
            "asset",
            "content",
            "rawresource"
        )
        private val REMOTE_SCHEMES = arrayOf(
            "http",
            "https"
        )
    }
}
