/*
 * Immutable book record serializable with kotlinx.serialization. imageUri defaults to null, so it
 * may be absent when decoding.
 */
package net.privevo.reader.view.widget

import kotlinx.serialization.Serializable

@Serializable
data class BookData(
    val id: String,
    val isAudioBook: Boolean,
    val title: String,
    val authors: String,
    val coverUri: String,
    val coverPlaceholderColor: Int,
    val imageUri: String? = null
)
