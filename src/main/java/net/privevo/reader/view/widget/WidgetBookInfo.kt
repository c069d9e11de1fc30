/*
 * Holds the widget's book state as one of four serializable cases: loading, available with the
 * current book, the book list and a sync time, unavailable, or error with a message.
 */
package net.privevo.reader.view.widget

import kotlinx.serialization.Serializable

@Serializable
sealed interface WidgetBookInfo {

    @Serializable
    object Loading: WidgetBookInfo

    @Serializable
    data class Available(
        val currentData: BookData,
        val syncTime: String,
        val books: List<BookData>,
    ): WidgetBookInfo

    @Serializable
    data class Unavailable(val message: String) : WidgetBookInfo

    @Serializable
    data class Error(
        val message: String,
    ) : WidgetBookInfo
}
