/*
 * Holds an author's id together with mutable, optional profile details, a book list and follow
 * state.
 */
package net.privevo.reader.data.model

data class Author(val id: String) {
    var name: String? = null
    var books: List<Book> = emptyList()
    var newBookCount: Int? = null
    var bookCount: Int? = null
    var isFollowedByMe: Boolean? = null
}
