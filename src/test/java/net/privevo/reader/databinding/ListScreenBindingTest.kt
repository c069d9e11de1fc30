package net.privevo.reader.databinding

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import net.privevo.reader.R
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

/**
 * A list screen's binding as FavoriteAuthorsFragment inflates it: the mapper builds it with its
 * included loading state, whose progress, error and retry views follow the screen's request state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListScreenBindingTest {

    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun requestStateDrivesTheIncludedLoadingState() {
        val binding = FragmentFavoriteAuthorsBinding.inflate(inflater)
        assertSame(binding.root, binding.loadingState.root.parent)

        binding.requestState = RequestState.pending
        idle()
        assertEquals(View.VISIBLE, binding.loadingState.loadingProgressBar.visibility)
        assertEquals(View.GONE, binding.loadingState.errorRetryButton.visibility)

        binding.requestState = RequestState.failed("offline")
        idle()
        assertEquals(View.GONE, binding.loadingState.loadingProgressBar.visibility)
        assertEquals(View.VISIBLE, binding.loadingState.errorRetryButton.visibility)
    }

    @Test
    fun aSeriesRowWithoutABookCountShowsItsTitle() {
        val binding = ListItemSeriesFullWidthBinding.inflate(inflater)
        binding.collection = Collection("s1").apply { title = "Drachenreiter" }
        binding.executePendingBindings()
        assertEquals("Drachenreiter", binding.titleTextView.text.toString())
        assertEquals("", binding.bookCountTextView.text.toString())
    }
}
