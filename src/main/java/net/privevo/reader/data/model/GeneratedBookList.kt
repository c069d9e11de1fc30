/*
 * Book list keyed by id and mediaTypeFilter; the remaining fields are mutable and set after
 * construction, and only the two keys count toward equality.
 */
package net.privevo.reader.data.model

import net.privevo.reader.data.network.MediaTypeFilter

data class GeneratedBookList(val id: String,
                             val mediaTypeFilter: MediaTypeFilter) {
    var title: String? = null
    var mediaType: List<Int>? = emptyList()
    var booksCount: Int? = null
    var filter: Filter? = null
    var books: List<Book> = emptyList()
}
