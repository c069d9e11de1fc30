/*
 * Reacts to a library book being retrieved by publishing it to a LiveCorelibBook, calling borrow
 * on it, and copying its download progress into both the in-memory Book and the catalog
 * repository.
 */
package net.privevo.reader.data.network

import android.os.Handler
import android.os.Looper
import net.privevo.core.bridge.Book as CorelibBook
import net.privevo.reader.InjectorUtils
import net.privevo.reader.data.model.Book

internal class DownloadBookListener(
    private val liveCorelibBook: LiveCorelibBook,
    private val book: Book
) : CorelibBook.BookRetrievedListener {
    override fun indirectRun(runnable: Runnable) {
        // Each runnable the library hands over is posted to the main looper, so it runs on the
        // main thread.
        Handler(Looper.getMainLooper()).post(runnable)
    }

    override fun onBookCompleted(cBook: CorelibBook) {
        liveCorelibBook.postValue(cBook)
        cBook.borrow()
        book.updateDownloadProgress(cBook.downloadProgress)
        // Stores the same progress under book.id, so the local catalog matches the in-memory book.
        InjectorUtils.getCatalogRepository().updateLocalDownloadProgress(book.id, cBook.downloadProgress)
    }

    override fun onBookError(errorCode: Int?) {
    }
}
