/*
 * Named list of collections. Equality covers only id and mediaTypeFilter, while title, count and
 * collections are mutable body fields.
 */
package net.privevo.reader.data.model

import net.privevo.reader.data.network.MediaTypeFilter

data class ListOfCollections(
    val id: String,
    val mediaTypeFilter: MediaTypeFilter
) {
    var title: String? = null
    var collectionCount: Int? = null
    var collections: List<Collection> = emptyList()
}
