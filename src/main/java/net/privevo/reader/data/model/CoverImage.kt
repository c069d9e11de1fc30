package net.privevo.reader.data.model

/**
 * Equality depends only on id. The url and aspectRatio fields stay null until they are assigned.
 */
data class CoverImage(val id: String) {
    var aspectRatio: Double? = null
    var url: String? = null
    var largeCoverUrl: String? = null
    // White RGB without alpha channel
    var placeholderColor: Int = 0xFFFFFF
}
