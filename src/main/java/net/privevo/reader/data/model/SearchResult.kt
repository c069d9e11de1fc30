/*
 * Books, authors and categories found for a query; equality compares only the query.
 */
package net.privevo.reader.data.model

data class SearchResult(val query: String) {
    var books = emptyList<Book>()
    var authors = emptyList<Author>()
    var categories = emptyList<Category>()
}
