/*
 * Declares one callback, onProgress, that receives a MediaPlayerEngine instance.
 */
package app.progress6

import app.player.MediaPlayerEngine

interface ProgressListener {
    fun onProgress(progress: MediaPlayerEngine)
}
