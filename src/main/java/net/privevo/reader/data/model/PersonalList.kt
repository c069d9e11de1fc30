/*
 * Personal book list; isCustomList defaults to false and booksCount starts at 0.
 */
package net.privevo.reader.data.model

data class PersonalList(val id: String) {
    var title: String? = null
    var booksCount: Int? = 0
    var books: List<Book> = emptyList()
    var listType: String? = null
    var isCustomList: Boolean = false
}
