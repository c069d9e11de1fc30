/*
 * Category keyed by id and mediaTypeFilter, holding mutable details, books and nested
 * childCategories that are set after construction.
 */
package net.privevo.reader.data.model

import net.privevo.reader.data.network.MediaTypeFilter

/**
 * Equality and hashCode use only id and mediaTypeFilter.
 */
data class Category(val id: String,
                    val mediaTypeFilter: MediaTypeFilter) {
    var iconId: String? = null
    var title: String? = null
    var bookCount: Int? = null
    var categoryIdentifier: String? = null
    var filter: Filter? = null
    var childCategories: List<Category> = emptyList()
    var mediaType: List<Int>? = emptyList()
    var books: List<Book> = emptyList()
    var language: String = ""
}
