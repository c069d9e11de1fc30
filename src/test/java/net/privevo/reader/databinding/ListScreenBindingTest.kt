/*
 * Inflates generated data-binding classes under Robolectric and checks what their bindings put on
 * screen. One test checks that the favorite-authors screen's included loading layout switches its
 * progress bar and retry button with requestState. Another checks the text bindings of a series
 * row. The last drives the bindRoundedCornerImageFromUrl adapter with an in-memory PNG and reads
 * the pixels it shows. Changes made through variable setters are applied by a queued rebind, so
 * the tests either idle the main looper or call executePendingBindings before reading a view.
 */
package net.privevo.reader.databinding

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import net.privevo.reader.R
import net.privevo.reader.adapter.bindRoundedCornerImageFromUrl
import net.privevo.reader.data.model.Collection
import net.privevo.reader.data.model.RequestState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream

/**
 * A list screen's binding as FavoriteAuthorsFragment inflates it: the mapper builds it with its
 * included loading state, whose progress, error and retry views follow the screen's request state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListScreenBindingTest {

    /**
     * The application context is wrapped in AppTheme so the layouts' theme attributes resolve when
     * they are inflated.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun requestStateDrivesTheIncludedLoadingState() {
        val binding = FragmentFavoriteAuthorsBinding.inflate(inflater)
        // The included layout's root must sit directly under the screen's root.
        assertSame(binding.root, binding.loadingState.root.parent)

        // Pending: the spinner shows and the retry button is gone.
        binding.requestState = RequestState.pending
        idle()
        assertEquals(View.VISIBLE, binding.loadingState.loadingProgressBar.visibility)
        assertEquals(View.GONE, binding.loadingState.errorRetryButton.visibility)

        // A failed state with its message reverses both views.
        binding.requestState = RequestState.failed("offline")
        idle()
        assertEquals(View.GONE, binding.loadingState.loadingProgressBar.visibility)
        assertEquals(View.VISIBLE, binding.loadingState.errorRetryButton.visibility)
    }

    @Test
    fun aSeriesRowWithoutABookCountShowsItsTitle() {
        val binding = ListItemSeriesFullWidthBinding.inflate(inflater)
        binding.collection = Collection("s1").apply { title = "Drachenreiter" }
        // Applies the bindings at once instead of waiting for the looper.
        binding.executePendingBindings()
        assertEquals("Drachenreiter", binding.titleTextView.text.toString())
        // A collection without a book count leaves the count view empty, while the title still
        // shows.
        assertEquals("", binding.bookCountTextView.text.toString())
    }

    /**
     * NATIVE graphics mode decodes and draws real bitmaps, so the pixel colours read below mean
     * something.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCoverPictureIsShownWithRoundedCorners() {
        // A 40×40 solid red PNG; PNG is lossless, so the centre pixel decodes back to exactly
        // Color.RED.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The view gets layout params of the bitmap's own 40×40 size.
        val cover = ImageView(RuntimeEnvironment.getApplication()).apply { layoutParams = ViewGroup.LayoutParams(40, 40) }

        // NO_WRAP keeps the Base64 text free of line breaks, so the data URL stays one unbroken
        // string.
        bindRoundedCornerImageFromUrl(cover, "data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP))
        // The picture is decoded off the main thread and shown through the main looper.
        val shown = {
            val drawable = cover.drawable
            ((drawable as? TransitionDrawable)?.getDrawable(drawable.numberOfLayers - 1) ?: drawable) as? BitmapDrawable
        }
        // Polls for up to 20 s, running the main looper and sleeping 10 ms so the decoding thread
        // can finish; shown() takes a TransitionDrawable's last layer, or the drawable itself.
        val end = System.currentTimeMillis() + 20_000
        while (shown() == null && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }

        // If nothing appeared within 20 s, the !! fails the test here.
        val bitmap = shown()!!.bitmap
        assertEquals(Color.RED, bitmap.getPixel(20, 20))
        // A fully transparent corner at (0, 0) next to a red centre at (20, 20) shows that the
        // corners were cut round.
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)))
    }
}
