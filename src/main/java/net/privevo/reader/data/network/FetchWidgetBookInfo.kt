/*
 * Builds widget data for a list of books. Each cover is fetched through the shared Coil image
 * loader and turned into BookData. The result goes back through the supplied continuation rather
 * than a return value, so the caller suspends until it is resumed.
 */
package net.privevo.reader.data.network

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.privevo.reader.InjectorUtils
import net.privevo.reader.data.model.Book
import net.privevo.reader.utils.CommonUtils
import net.privevo.reader.view.widget.BookData
import net.privevo.reader.view.widget.WidgetBookInfo
import net.privevo.reader.view.widget.WidgetRepo

suspend fun fetchWidgetBookInfo(booksList: List<Book>, continuation: Continuation<WidgetBookInfo>, webservice: GraphqlWebservice) {
    val books = mutableListOf<BookData>()
    var book: BookData? = null
    booksList.forEachIndexed { index, it ->
        val bitmap = try {
            val coilImageLoader = InjectorUtils.getCoilImageLoader()
            coilImageLoader.fetchImage(webservice.applicationContext, it.coverImage?.url ?: "", false)
        } catch (e: Exception) {
            null
        }
        // The first book becomes the featured entry, and it is still added to the full list below.
        if (index == 0) book = WidgetRepo.getBookData(it, bitmap)
        books.add(WidgetRepo.getBookData(it, bitmap))
    }
    // without a first book the continuation is left unresumed
    if (book == null) return
    // Resumes with the featured book, the current hour-and-minute text and every book in input
    // order.
    continuation.resume(WidgetBookInfo.Available(book!!, CommonUtils.getFormattedTimeHourAndMinute()
            ?: "", books))
}
