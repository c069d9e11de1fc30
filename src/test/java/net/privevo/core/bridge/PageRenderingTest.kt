package net.privevo.core.bridge

import android.app.Application
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import net.privevo.core.bridge.flip.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The flat reader's calls into the renderer (view/reader/FlatReaderView): lay out, draw, turn pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PageRenderingTest {

    private val width = 320
    private val height = 480
    private lateinit var book: Book

    @Before
    fun openBook() {
        Core.init("localhost", 1)
        Core.start(false)
        Book.getAsync("b1", object : Book.BookRetrievedListener {
            override fun onBookCompleted(loaded: Book) {
                book = loaded
            }

            override fun onBookError(reason: Int?) {}

            override fun indirectRun(run: Runnable) {
                Handler(Looper.getMainLooper()).post(run)
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun renderer(ranges: MutableList<LongArray>): BookRenderer {
        val renderer = BookRenderer(book)
        renderer.setOptions(RenderOptions(width, height, 160, 140, false, false), BookPosition(0, 0))
        renderer.setListener(object : BookRenderer.BookRendererListener {
            override fun onBookRendererPage(current: Long, opposite: Long, isLeft: Boolean) {
                ranges.add(longArrayOf(current, opposite))
            }

            override fun onBookRendererError() {}
        })
        return renderer
    }

    @Test
    fun laysOutDrawsAndTurnsPages() {
        val ranges = mutableListOf<LongArray>()
        val renderer = renderer(ranges)
        val start = BookPosition(0, 0)
        renderer.download(start)
        shadowOf(Looper.getMainLooper()).idle()
        val pageId = renderer.getPageID(start)
        assertTrue(BookRenderer.isPageIDValid(pageId))
        assertTrue(ranges.last()[0] <= pageId && pageId <= ranges.last()[1])

        val bitmap = Bitmap(width, height, 16)
        bitmap.setData(android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.RGB_565))
        assertTrue(renderer.renderPage(pageId, true, true, bitmap))
        val pixels = IntArray(width * height)
        (bitmap.data as android.graphics.Bitmap).getPixels(pixels, 0, width, 0, 0, width, height)
        assertTrue(pixels.any { it == Color.WHITE } && pixels.any { Color.red(it) < 128 })

        val next = renderer.getPosition(start, 1)!!
        assertEquals(1, renderer.getPageNumber(renderer.getPageID(next)))
        assertNull(renderer.getPosition(start, -1))
        renderer.selectionSet(pageId, BookRenderer.SelectionOp.SELECTION_SET_PAGE, 0, 0)
        assertTrue(renderer.selectionText(pageId)!!.startsWith("0.0 0.1 "))
    }

    @Test
    fun aRestrictedBookEndsWithALinkToBorrowIt() {
        book.restrict("Borrow the book to read on: privevo://borrow/b1")
        val renderer = renderer(mutableListOf())
        val pages = renderer.getTotalNumberOfPages()
        val last = renderer.getPageID(renderer.getPosition(1f)!!)
        assertTrue(renderer.isPageSynthesized(last))
        assertEquals(pages - 1, renderer.getPageNumber(last))
        assertEquals(last, renderer.getPageID(BookPosition(2, 0)))
        assertEquals("privevo://borrow/b1", renderer.getLink(last, width / 2, (height * 0.08f + 28).toInt()).url)

        book.unRestrict()
        renderer.setOptions(RenderOptions(width, height, 160, 140, false, false), BookPosition(0, 0))
        assertNotEquals(pages, renderer.getTotalNumberOfPages())
    }
}
