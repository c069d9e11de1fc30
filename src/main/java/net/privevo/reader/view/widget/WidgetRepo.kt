package net.privevo.reader.view.widget

import androidx.lifecycle.MutableLiveData
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState

object WidgetRepo {
    val requestState = MutableLiveData<RequestState>()

    /**
     * A null title, author or cover becomes an empty string. A missing placeholder colour falls
     * back to a colour resource id. imageUri is the locally cached cover, if any.
     */
    fun getBookData(book: Book, imageUri: String?) = BookData(
        id = book.id,
        isAudioBook = book.isAudiobook,
        title = book.title.orEmpty(),
        authors = book.authorsString,
        coverUri = book.coverImage?.url.orEmpty(),
        coverPlaceholderColor = book.coverImage?.placeholderColor ?: R.color.legacy_grayLord,
        imageUri = imageUri
    )

    suspend fun getBooksData(): WidgetBookInfo {
        return InjectorUtils.getCatalogRepository().getWidgetBookItems()
    }
}
