/*
 * Named group of authors; authorsCount is a separate field from the authors list size.
 */
package net.privevo.reader.data.model

data class ListOfAuthors(val id: String) {
    var name: String? = null
    var authorsCount: Int? = null
    var authors: List<Author> = emptyList()
}
