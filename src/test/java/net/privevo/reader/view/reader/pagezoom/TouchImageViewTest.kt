/*
 * Lays a TouchImageView out at 320 × 480 with a 1280 × 1920 bitmap and a maximum zoom of 4, then
 * feeds it synthetic two-finger pinches straight through onTouchEvent. The listener counts
 * onZoomingOut calls in a field. The test checks that spreading pinches zoom in up to the cap
 * without that call. A pinch closing far below the fitted size brings the zoom back to 1 and fires
 * the call once.
 */
package net.privevo.reader.view.reader.pagezoom

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The reader's zoom view: the page at four times its size is shown fitted at zoom 1, a pinch zooms up to the maximum
 * and no further, and pinching back below the fitted size asks the reader to close the zoom.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TouchImageViewTest {

    /**
     * Counts onZoomingOut calls made by the listener set in the test.
     */
    private var zoomedOut = 0

    private fun pinch(view: TouchImageView, fromSpan: Float, toSpan: Float) {
        val time = SystemClock.uptimeMillis()
        // Both fingers sit on a horizontal line through the view's centre, span apart; a span of
        // 400 puts them at x −40 and 360.
        val cx = 160f
        val cy = 240f
        fun event(action: Int, span: Float, count: Int): MotionEvent {
            val ids = Array(count) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(count) {
                MotionEvent.PointerCoords().apply { x = cx + (if (it == 0) -span else span) / 2; y = cy; pressure = 1f; size = 1f }
            }
            // Every event of one pinch carries the same time.
            return MotionEvent.obtain(time, time, action, count, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, fromSpan, 1))
        view.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), fromSpan, 2))
        for (step in 1..10) {
            // Ten moves step the span linearly; for 400 to 800 they pass 440, 480 and so on up to
            // 800.
            view.onTouchEvent(event(MotionEvent.ACTION_MOVE, fromSpan + (toSpan - fromSpan) * step / 10, 2))
        }
        view.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), toSpan, 2))
        view.onTouchEvent(event(MotionEvent.ACTION_UP, toSpan, 1))
    }

    @Test
    fun pinchZoomsWithinTheMaximumAndBelowTheFitClosesTheZoom() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val view = TouchImageView(context)
        view.setMaxZoom(4f)
        view.setTouchImageViewListener(object : TouchImageView.TouchImageViewListener {
            override fun onActionDown(pointerId: Int, pointerCount: Int, x: Float, y: Float) {}
            override fun onSingleTap() {}
            override fun onScroll() {}
            override fun onZoomingOut() {
                zoomedOut++
            }
        })
        view.setImageDrawable(BitmapDrawable(context.resources, Bitmap.createBitmap(1280, 1920, Bitmap.Config.RGB_565)))
        // The bitmap has the view's aspect ratio at four times its size, so fitting scales by
        // exactly 0.25 and the bitmap's far corner lands on the view's corner.
        view.layout(0, 0, 320, 480)
        assertTrue(view.isReady)
        assertEquals(1f, view.currentZoom, 0.01f)
        val corner = view.transformCoordBitmapToTouch(1280f, 1920f)
        assertEquals(320f, corner.x, 0.5f)
        assertEquals(480f, corner.y, 0.5f)

        pinch(view, 400f, 800f)
        assertTrue(view.currentZoom > 1.5f)
        // Starting from about 2×, a fivefold spread would pass 4, so this pinch checks the clamp.
        pinch(view, 400f, 2000f)
        assertEquals(4f, view.currentZoom, 0.01f)
        assertEquals(0, zoomedOut)

        pinch(view, 2000f, 300f)
        assertEquals(1f, view.currentZoom, 0.01f)
        assertEquals(1, zoomedOut)
    }
}
