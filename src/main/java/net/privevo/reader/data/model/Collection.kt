/*
 * Book collection keyed by id. Its other fields are declared in the body, so they are mutable and
 * left out of equals, hashCode and copy.
 */
package net.privevo.reader.data.model

data class Collection(val id: String) {
    var title: String? = null
    var bookCount: Int? = null
    var newBookCount: Int? = null
    var isFollowedByMe: Boolean? = null
    var coverImage: CoverImage? = null
    var rating: Float = 0f
    var ratingCount: Int = 0
    var authors: List<Author> = emptyList()
    var books: List<Book> = emptyList()
}
