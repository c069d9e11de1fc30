package engine

import app.media.PlayerEngineItem

/**
 * Tells which URI schemes the player takes for local files and for remote streams.
 */
interface ItemValidator {
    fun remoteSchemes(): Array<String>
    fun localSchemes(): Array<String>
    fun isLocal(item: PlayerEngineItem): Boolean
    fun isRemote(item: PlayerEngineItem): Boolean
}
