/*
 * Category id and name with a selection flag that is false unless given.
 */
package net.privevo.reader.data.model

data class RecommenderCategory(
        val id: String,
        val name: String,
        var selected: Boolean = false
)
