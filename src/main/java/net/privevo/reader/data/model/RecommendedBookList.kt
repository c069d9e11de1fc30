/*
 * Optionally titled book list whose equality compares the title, not the books.
 */
package net.privevo.reader.data.model

data class RecommendedBookList(var title: String? = null) {
    var books = emptyList<Book>()
}
