/*
 * Groups books under an id, with a mutable title and count.
 */
package net.privevo.reader.data.model

data class SimilarBooks(val id: String) {
    var title: String? = null
    var bookCount: Int? = null
    /**
     * Starts empty, so reading it is never null.
     */
    var books: List<Book> = emptyList()
}
