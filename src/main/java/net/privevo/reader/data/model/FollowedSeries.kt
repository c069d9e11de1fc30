/*
 * Summary of followed series; seriesCount starts at 0, newBookCount at null.
 */
package net.privevo.reader.data.model

data class FollowedSeries(val id: String) {
    var title: String? = null
    var newBookCount: Int? = null
    var seriesCount: Int? = 0
}
