/*
 * Holds one book's catalogue, series, rating and cover details together with its reading and
 * download state as a single flat value.
 */
package net.privevo.reader.data.db.entity

import java.util.Date

/**
 * As a data class, equals, hashCode and copy use every constructor property, including the var
 * ones such as readingProgress and downloadProgress. Changing those in place therefore alters the
 * hash of an instance already stored in a hashed collection. Only openTimestamp has a default
 * (null), so it alone may be omitted.
 */
data class BookEntity(
        val bookId: String,
        val title: String,
        val subtitle: String,
        val imprint: String,
        var readingProgress: Float,
        val ebookChapter: Int,
        val ebookPosition: Int,
        var downloadProgress: Float,
        val rating: Float,
        val ratingCount: Int,
        val publishingYear: Int,
        val printedPagesCount: Int,
        val authors: String?,
        val speakers: String?,
        var coverImageId: String?,
        var coverImageUrl: String?,
        var coverImageAspectRatio: Double?,
        var coverImagePlaceholderColor: Int?,
        val about: String?,
        val language: String?,
        val softWithdrawDate: Date?,
        val hardWithdrawDate: Date?,
        val isPartOfSeries: Boolean,
        val seriesId: String?,
        val seriesIndex: Int?,
        val isProfessional: Boolean,
        val publicUrl: String,
        val bio: String,
        val isNotInteresting: Boolean,
        val isMarked: Boolean,
        val isRead: Boolean,
        val isSelected: Boolean,
        val mediaType: Int,
        val releaseId: String?,
        val audiobookLength: Int?,
        val openTimestamp: Date? = null
)
