/*
 * A review whose equality and hash use only id; author, text, date and rating are optional.
 */
package net.privevo.reader.data.model

import java.util.Date

data class Review(
    val id: String
) {
    var author: String? = null
    var text: String? = null
    var date: Date? = null
    var rating: Int? = null
    var ownComment: Boolean? = false
}
