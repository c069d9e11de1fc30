/*
 * Records a track's id, its release offset and total duration, and a preview flag.
 */
package net.privevo.reader.data.model

data class TrackTag(val trackId: String,
                    val releasePositionOffset: Int,
                    val totalReleaseDuration: Int,
                    val isPreview: Boolean = false) {
    companion object {
        /**
         * Safe cast: returns the argument if it is a TrackTag, otherwise null, including for null
         * input.
         */
        fun from(o: Any?): TrackTag? = if (o is TrackTag) o else null
    }
}
