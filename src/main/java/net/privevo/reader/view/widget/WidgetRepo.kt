package net.privevo.reader.view.widget

import androidx.lifecycle.k0_2
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState

object WidgetRepo {
    val requestState = k0_2<RequestState>()

    /**
     * A null title, author or cover becomes an empty string. A missing placeholder colour falls
     * back to a colour resource id.
     */
    fun getBookData(book: Book, syncTime: String) = BookData(
        bookId = book.id,
        isAudiobook = book.isAudiobook,
        bookTitle = book.title.orEmpty(),
        author = book.getAuthorsString().orEmpty(),
        cover = book.coverImage?.url.orEmpty(),
        placeholderColor = book.coverImage?.placeholderColor ?: R.color.legacy_grayLord,
        syncTime = syncTime
    )

    suspend fun getBooksData(): WidgetBookInfo {
        return InjectorUtils.getCatalogRepository().getWidgetBookItems()
    }
}
