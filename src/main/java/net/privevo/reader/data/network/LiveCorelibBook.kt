/*
 * Wraps a core-library book in LiveData and registers itself for change and download callbacks on
 * whichever book is current. Callbacks re-publish the same value so observers refresh, and the
 * model book is kept in step with download progress.
 */
package net.privevo.reader.data.network

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import net.privevo.core.bridge.Book
import net.privevo.reader.InjectorUtils

class LiveCorelibBook(val book: net.privevo.reader.data.model.Book?) : MutableLiveData<Book>(),
    Book.BookChangedListener, Book.BookDownloadListener {

    /**
     * Runs the given runnable on the main thread by posting it to a main-looper Handler; a null
     * runnable is ignored.
     */
    override fun indirectRun(runnable: Runnable?) {
        val handler = Handler(Looper.getMainLooper())
        runnable?.let { handler.post(it) }
    }

    override fun onBookChanged() {
        // Calls super to re-publish the current value without detaching and re-attaching the
        // listeners.
        super.setValue(value)
    }

    override fun onDownloadProgress(progress: Float) {
        book?.updateDownloadProgress(progress)
        // Observers are notified only when a download is at 0 or 1; intermediate values update
        // only the model book.
        if (progress == 1f || progress == 0f) {
            if (progress == 1f) {
                // Download finished: detach from the core book and persist the final progress
                value?.removeChangedListener()
                value?.removeDownloadListener()
                // If the model book is null, this return also skips the notification below.
                InjectorUtils.getCatalogRepository().updateLocalEbookDownloadProgress(book?.id ?: return, progress)
            }
            super.setValue(value)
        }
    }

    override fun setValue(value: Book?) {
        // Detaches from the previous book before attaching to the new one, so an old book cannot
        // keep calling back here.
        this.value?.removeChangedListener()
        this.value?.removeDownloadListener()
        value?.let {
            it.setChangedListener(this)
            it.setDownloadListener(this)
        }
        super.setValue(value)
    }
}
