/*
 * Mutable rating summary: average, count, per-star counts and the loaded review comments.
 */
package net.privevo.reader.data.model

class Ratings {
    var average = 0f
    var count = 0
    /**
     * Keys 1 to 5 each start at zero.
     */
    val breakdown = mutableMapOf(1 to 0, 2 to 0, 3 to 0, 4 to 0, 5 to 0)
    var commentsCount = 0
    var comments = emptyList<Review>()
}
