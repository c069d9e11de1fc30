/*
 * Every listener here posts its callback through indirectRun onto the main looper, so nothing
 * reaches events until idle() runs that looper. The assertions then read events by position or
 * take its last entry. Core.init and Core.start come first in each test, before any Book, Borrow
 * or sync call.
 */
package net.privevo.core.bridge

import android.app.Application
import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Offline download of a book and sync, called as CorelibWebservice and LiveCorelibBook call them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineDownloadAndSyncTest {

    private val handler = Handler(Looper.getMainLooper())
    private val events = mutableListOf<Any?>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun fetch(id: String) = Book.getAsync(id, object : Book.BookRetrievedListener {
        override fun onBookCompleted(book: Book) {
            events.add(book)
        }

        override fun onBookError(reason: Int?) {
            events.add(reason)
        }

        override fun indirectRun(run: Runnable) {
            handler.post(run)
        }
    })

    private val syncListener = object : Core.CompletionListener {
        override fun onCompleted(success: Boolean?) {
            events.add(success)
        }

        override fun indirectRun(run: Runnable?) {
            handler.post(run!!)
        }
    }

    @Test
    fun aBorrowedBookIsDownloadedAndReadableOffline() {
        Core.init("localhost", 1)
        Core.start(false)
        assertNull(Book.get("b2"))
        // Both lookups go out before the looper runs; the test expects the found book to land
        // first and the unknown id to report reason 404.
        fetch("b2")
        fetch("no-such-book")
        idle()
        val book = events[0] as Book
        assertEquals("Die Flut kommt nachts", book.title)
        assertEquals(404, events[1])

        book.setDownloadListener(object : Book.BookDownloadListener {
            override fun onDownloadProgress(progress: Float) {
                events.add(progress)
            }

            override fun indirectRun(run: Runnable) {
                handler.post(run)
            }
        })
        // Borrowing starts the download; after idle() the last progress reported is 1f, the whole
        // book.
        book.borrow()
        idle()
        assertEquals(1f, events.last())
        assertTrue(Borrow.isBorrowed("b2"))

        // With the core offline, the stored book still reads as fully downloaded, and the offline
        // time left is above zero.
        Core.setOfflineMode(true)
        assertEquals(1f, Book.get("b2")!!.downloadProgress)
        assertTrue(UserAccount.getOfflineExpireRemainingSec() > 0)
    }

    @Test
    fun syncSucceedsOnlyWhileTheServerCanBeReached() {
        Core.init("localhost", 1)
        // The core starts here with true, and the first sync reports false and leaves no last sync
        // date; only after setOfflineMode(false) does a sync report true and set one.
        Core.start(true)
        Core.syncPushPull(syncListener)
        idle()
        assertEquals(false, events.last())
        assertNull(Core.getLastSyncDate())

        Core.setOfflineMode(false)
        Core.syncPushPull(syncListener)
        idle()
        assertEquals(true, events.last())
        assertNotNull(Core.getLastSyncDate())
    }
}
