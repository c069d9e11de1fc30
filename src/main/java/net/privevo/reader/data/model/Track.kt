/*
 * Serializable track with optional title, download status, speakers, number, duration and signed
 * stream.
 */
package net.privevo.reader.data.model

import app.model2.SignedStream
import java.io.Serializable

data class Track(val id: String) : Serializable {
    var title: String? = null
    var downloadStatus: DownloadStatus? = null
    /**
     * Nullable, but it starts as an empty list.
     */
    var speakers: List<Speaker>? = emptyList()
    var trackNumber: Int? = null
    var duration: Int? = null
    var durationEnc: String? = null
    var stream: SignedStream? = null
    var trackId: String? = null
}
