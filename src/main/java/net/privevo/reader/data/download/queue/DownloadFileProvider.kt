/*
 * Builds a track's download path inside the app's private files directory, named from the release
 * and track ids.
 */
package net.privevo.reader.data.download.queue

import android.content.Context
import java.io.File

class DownloadFileProvider(private val context: Context) {

    fun provideFilePathForTrack(trackId: String, releaseId: String): String = File(
        context.filesDir,
        "release_${releaseId}_track_$trackId"
    )
        .path
}
