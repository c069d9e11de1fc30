/*
 * Only id takes part in equals and hashCode, because the other fields are declared in the body.
 */
package net.privevo.reader.data.model

data class BookPersonalList(
        val id: String,
) {

    var title: String? = null
    var listIdentifier: String? = null

    var containsSelectedBook: Boolean = false
}
