/*
 * The tests open the app's database through DatabaseService.getInstance and use two DAOs:
 * borrowedBooksDao for books and tracksDao for their tracks, linked by a release id built from the
 * book id. Each test body runs in runBlocking on Dispatchers.IO, which keeps the queries off the
 * main thread, where Room by default refuses them. The tests use different book ids, which keeps
 * their rows apart should the instance outlive a test.
 */
package net.privevo.reader.data.db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.privevo.reader.data.db.entity.BookEntity
import net.privevo.reader.data.db.entity.TrackItemEntity
import net.privevo.reader.data.model.DownloadStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** The borrowed-books database as DatabaseService opens it: the shipped Room code (PrivevoDatabase_Impl, *Dao_Impl). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BorrowedBooksDatabaseTest {

    private val database = DatabaseService.getInstance(ApplicationProvider.getApplicationContext())

    /**
     * Positional constructor; the only Date argument is what the first test reads back as
     * hardWithdrawDate, and release-$id matches the release id that track() gives this book's
     * tracks.
     */
    private fun book(id: String) = BookEntity(
        id, "Title $id", "", "Imprint", 0f, 0, 0, 0f, 4.5f, 2, 2020, 300, "Author", null, null, null, null, null,
        null, "de", null, Date(1_700_000_000_000), false, null, null, false, "", "", false, false, false, false, 1,
        "release-$id", 3600
    )

    private fun track(id: String, bookId: String, status: DownloadStatus) = TrackItemEntity(
        id, bookId, "release-$bookId", "Track $id", "0", 1, 2, "", 60_000, "/files/$id", status, null, 0, Date()
    )

    @Test
    fun aBorrowedBookIsStoredWithItsTracksAndRemovedOnReturn() = runBlocking(Dispatchers.IO) {
        val books = database.borrowedBooksDao
        books.addBook(book("b1"))
        database.tracksDao.addTrack(track("t1", "b1", DownloadStatus.COMPLETED))
        database.tracksDao.addTrack(track("t2", "b1", DownloadStatus.NONE))

        // The chapter 3 comes back as ebookChapter. findById returns the book together with its
        // tracks, whose ids are sorted because the order they come in is not checked.
        books.updateReadingProgress("b1", 3, 120, 0.4f)
        books.updateOpenTime("b1", Date(1_700_000_500_000))
        val stored = books.findById("b1")!!
        assertEquals("Title b1", stored.book.title)
        assertEquals(3, stored.book.ebookChapter)
        assertEquals(Date(1_700_000_000_000), stored.book.hardWithdrawDate)
        assertEquals(listOf("t1", "t2"), stored.tracks.map { it.trackId }.sorted())
        assertEquals(Date(1_700_000_500_000), books.getOpenTimestamp("b1"))
        // Only t1 is COMPLETED, since t2 is NONE, so the count for release-b1 is 1.
        assertEquals(1, database.tracksDao.getTracksCountByReleaseIdAndStatus("release-b1", DownloadStatus.COMPLETED))

        books.delete("b1")
        assertNull(books.findById("b1"))
    }

    @Test
    fun readingProgressLeavesTheDownloadProgressAsItWas() = runBlocking(Dispatchers.IO) {
        val books = database.borrowedBooksDao
        books.addBook(book("b3"))
        // Download progress is set first so the test can check that writing reading progress,
        // 0.25f, leaves it at 100f.
        books.updateDownloadProgressByBookId("b3", 100f)

        books.updateReadingProgress("b3", 2, 40, 0.25f)
        val stored = books.findById("b3")!!.book
        assertEquals(0.25f, stored.readingProgress)
        assertEquals(100f, stored.downloadProgress)
    }

    @Test
    fun onlyIdleOrFailedTracksAreQueuedForDownload() = runBlocking(Dispatchers.IO) {
        val tracks = database.tracksDao
        tracks.addTrack(track("idle", "b2", DownloadStatus.NONE))
        tracks.addTrack(track("done", "b2", DownloadStatus.COMPLETED))
        val queueable = arrayOf(DownloadStatus.NONE, DownloadStatus.FAILED)

        // A status changes only if the track's current status is in queueable: idle goes from NONE
        // to PENDING, while done stays COMPLETED.
        tracks.updateTrackDownloadStatusById("idle", queueable, DownloadStatus.PENDING)
        tracks.updateTrackDownloadStatusById("done", queueable, DownloadStatus.PENDING)

        assertEquals(DownloadStatus.PENDING, tracks.getTrackById("idle")!!.downloadStatus)
        assertEquals(DownloadStatus.COMPLETED, tracks.getTrackById("done")!!.downloadStatus)
        // The track just made PENDING is the one the test expects next.
        assertEquals("idle", tracks.getNextTrackToDownload()!!.trackId)
    }
}
