package net.privevo.reader.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import net.privevo.reader.data.repository.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sort bottom sheet: the chosen sorting reaches the lists at once and is kept for the next start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SortingViewModelTest {

    @Test
    fun chosenSortingIsShownAndKept() {
        val settings = SettingsRepository(ApplicationProvider.getApplicationContext())
        val sheet = BottomSheetSortViewModel(settings)
        assertEquals("MOST_READ", sheet.sort.value)

        sheet.setSortingMode("NEW")

        assertEquals("NEW", sheet.sort.value)
        assertEquals("NEW", SettingsRepository(ApplicationProvider.getApplicationContext()).sorting.value)
    }
}
