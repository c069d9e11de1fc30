/*
 * A titled group of books under a media type filter, where equality uses only id and filter.
 */
package net.privevo.reader.data.model

import net.privevo.reader.data.network.MediaTypeFilter

data class Theme(val id: String, val mediaTypeFilter: MediaTypeFilter) {
    var title: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var books = emptyList<Book>()
    var booksCount: Int? = null

    /**
     * These return the cover of the first, second or third book, or null when the list is too
     * short; with two books, coverImage3 returns null.
     */
    fun coverImage1() = if (books.isNotEmpty()) books[0].coverImage else null
    fun coverImage2() = if (books.size > 1) books[1].coverImage else null
    fun coverImage3() = if (books.size > 2) books[2].coverImage else null
}
