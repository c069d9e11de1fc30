/*
 * Speaker identified by id, with optional name, book count, follow flag and books.
 */
package net.privevo.reader.data.model

data class Speaker(val id: String) {
    var name: String? = null
    var bookCount: Int? = null
    var isFollowedByMe: Boolean? = null
    var books = emptyList<Book>()
}
