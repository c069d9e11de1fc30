/*
 * Drives ReaderActivity under Robolectric with a paused main looper. Each test registers an
 * account, opens book b1 with the eInkTheme preference set, and waits until the first
 * FlatReaderView in the window reports that its rendering is done. Touches are hand-made down and
 * up events, after which the helper run gives the looper time to handle them.
 */
package net.privevo.reader.view.reader

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import net.privevo.core.bridge.UserAccount
import net.privevo.core.standin.LibPrivevo
import net.privevo.reader.InjectorUtils
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.R
import net.privevo.reader.activity.ReaderActivity
import net.privevo.reader.start.StartApplication
import net.privevo.reader.start.run
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * A borrowed e-book opens in the flat reader (preference "eInkTheme") in full, and a tap at the right edge of the
 * page turns to the next page; without a subscription the reader shows the extract, which ends on the upsell page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ReaderActivityTest {

    /**
     * Depth-first search of the view tree: returns the view itself if it is a FlatReaderView,
     * otherwise the first match among a ViewGroup's children in child order, or null.
     */
    private fun flatReader(v: View): FlatReaderView? = v as? FlatReaderView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { flatReader(g.getChildAt(it)) } }

    private fun tap(activity: ReaderActivity, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // The condition passed to run is never true, so it does not cut the wait short.
        run(500) { false }
    }

    private fun open(bookId: String): Pair<ReaderActivity, FlatReaderView> {
        // The preference is written before the activity is built, because the lookup below expects
        // a FlatReaderView in the window.
        PrivevoSettings.setBool(ApplicationProvider.getApplicationContext(), "eInkTheme", true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReaderActivity::class.java).putExtra("bookId", bookId)
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, intent).setup().get()
        run(15000) { flatReader(reader.window.decorView)?.isRenderingDone == true }
        return reader to flatReader(reader.window.decorView)!!
    }

    /**
     * The position at 100% is the book's end; a synthesized page there is taken as the upsell page
     * that closes the extract.
     */
    private fun endsWithUpsell(page: FlatReaderView) = page.isPageSynthesized(page.getPageIdAtPosition(page.getPositionAtPercentage(1f)))

    @Test
    fun aBorrowedBookOpensInFullAndTurnsAPage() {
        UserAccount.register("reader@example.org", "", "secret123", false, "", null)
        LibPrivevo.subscribeSessionForTest()
        val repository = InjectorUtils.getCatalogRepository()
        // Borrowing waits until the webservice's user carries the same token as the account just
        // registered.
        run(15000) { InjectorUtils.getCorelibWebservice().user.value?.token == UserAccount.getToken() }
        val borrowed = MutableLiveData<RequestState>()
        repository.borrowBook("b1", borrowed)
        run(15000) { borrowed.value?.successful == true }
        repository.syncAndDownloadBorrowedBooks()
        run(15000) { repository.getBorrowedBooksLiveData().value?.books?.any { it.id == "b1" } == true }

        val (reader, page) = open("b1")
        val first = page.getPageNumber(page.currentPageId)
        assertFalse(endsWithUpsell(page))

        // A tap at 90% of the width and mid height lands on the right edge, which must advance
        // exactly one page.
        tap(reader, page.width * 0.9f, page.height / 2f)
        assertEquals(first + 1, page.getPageNumber(page.currentPageId))
        assertTrue(reader.isEInkTheme)
    }

    @Test
    fun releasingTheFontSliderWithoutMovingItEndsTheWaitingScreen() {
        UserAccount.register("reader@example.org", "", "secret123", false, "", null)
        val reader = open("b1").first
        reader.findViewById<View>(R.id.settingsButtonImg)!!.performClick()
        run(500)
        val slider = reader.findViewById<SeekBar>(R.id.fontSlider)!!
        // The thumb centre is the left padding plus the progress fraction of the padded track
        // width. For example, progress 5 of max 10 on a 200 px slider with 16 px paddings gives 16
        // + 0.5 × 168 = 100.
        val thumbX = slider.paddingLeft + slider.progress.toFloat() / slider.max * (slider.width - slider.paddingLeft - slider.paddingRight)
        val time = SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, thumbX, slider.height / 2f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, thumbX, slider.height / 2f, 0))
        val waiting = reader.findViewById<View>(R.id.readerWaitingScreen)!!
        run(5000) { waiting.visibility != View.VISIBLE }
        assertFalse(waiting.visibility == View.VISIBLE)
    }

    @Test
    fun twoBookmarksSwipedAwayTogetherAreTheOnesRemoved() {
        UserAccount.register("reader@example.org", "", "secret123", false, "", null)
        val (reader, page) = open("b1")
        // Each round bookmarks the current page, keeps its position and then taps to the next
        // page, so the three positions belong to three successive pages.
        val marked = (1..3).map {
            reader.findViewById<View>(R.id.bookmarkButtonImg)!!.performClick()
            val position = page.currentPagePosition
            tap(reader, page.width * 0.9f, page.height / 2f)
            position
        }
        reader.findViewById<View>(R.id.contentsButtonImg)!!.performClick()
        reader.findViewById<View>(R.id.bookmarksTextView)!!.performClick()
        run(500)
        val list = reader.findViewById<ListView>(R.id.bookmarksList)!!
        assertEquals(3, list.count)
        // Both rows slide out before either animation has ended.
        for (row in 0..1) {
            val child = list.getChildAt(row)
            val y = child.top + child.height / 2f
            val time = SystemClock.uptimeMillis()
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, y, 0))
            // The finger goes down at x 10, moves to 40% of the width and lifts at 90% within 40
            // ms: a fast rightward swipe through the row's vertical centre.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, list.width * 0.4f, y, 0))
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, list.width * 0.9f, y, 0))
        }
        run(1000)
        // The adapter items are compared with the saved positions, so only the third bookmark may
        // remain.
        assertEquals(listOf(marked[2]), (0 until list.adapter.count).map { list.adapter.getItem(it) })
    }

    @Test
    fun aUserWithoutSubscriptionReadsTheExtractOnly() {
        UserAccount.register("reader@example.org", "", "secret123", false, "", null)
        assertTrue(endsWithUpsell(open("b1").second))
    }
}
