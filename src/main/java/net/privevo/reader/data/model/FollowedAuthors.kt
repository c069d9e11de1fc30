/*
 * Summary of followed authors; authorsCount starts at 0, newBooksCount at null.
 */
package net.privevo.reader.data.model

data class FollowedAuthors(val id: String) {
    var title: String? = null
    var newBooksCount: Int? = null
    var authorsCount: Int? = 0
}
