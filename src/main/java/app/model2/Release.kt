/*
 * Describes a release by id, title and type; every other field, including releaseDate, may be
 * null.
 */
package app.model2

import java.util.Date

data class Release(
    val id: String,
    val title: String,
    val type: String,
    val copyright: String?,
    val description: String?,
    val language: String?,
    val originalTitle: String?,
    val releaseDate: Date?,
    val url: String?
)
