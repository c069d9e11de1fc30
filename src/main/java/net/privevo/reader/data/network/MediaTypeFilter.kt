package net.privevo.reader.data.network

/**
 * The catalogue's format filter. The id is what navigation arguments and settings store
 * ("BOOKS_AND_AUDIOBOOKS" is the navigation graphs' default); getQueryList is the server's mediaType list
 * (GraphqlWebservice.MediaType: 0 e-book, 1 audiobook).
 */
sealed class MediaTypeFilter(val id: String, private val mediaTypes: List<Int>) {

    object BooksFilter : MediaTypeFilter("BOOKS", listOf(0))

    object AudioBooksFilter : MediaTypeFilter("AUDIOBOOKS", listOf(1))

    object BooksAndAudioBooksFilter : MediaTypeFilter(
        "BOOKS_AND_AUDIOBOOKS", listOf(0, 1)
    )

    fun getQueryList(): List<Int> = mediaTypes

    companion object {
        val defaultValue: MediaTypeFilter
            get() = BooksAndAudioBooksFilter

        /** An unknown id gives the default filter. */
        fun fromId(id: String?): MediaTypeFilter =
            listOf(BooksFilter, AudioBooksFilter, BooksAndAudioBooksFilter).firstOrNull { it.id == id } ?: defaultValue
    }
}
