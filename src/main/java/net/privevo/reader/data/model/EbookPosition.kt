/*
 * Reading position in an ebook: chapter, position within it and overall percentage.
 */
package net.privevo.reader.data.model

data class EbookPosition(
    val chapter: Int,
    val position: Int,
    val progressPercentage: Double
)
