package net.privevo.reader.adapter

import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import net.privevo.reader.data.model.ReadingLanguage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The reading-language list (ReadingLanguageFragment): one row per language, bound through its data-binding layout,
 * and a row that gets checked reports its language, while unchecking reports nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReadingLangAdapterTest {

    private val selected = mutableListOf<ReadingLanguage>()

    private fun onLangSelected(language: ReadingLanguage) {
        selected += language
    }

    @Test
    fun rowsShowTheLanguagesAndACheckedRowReportsItsLanguage() {
        val container = LinearLayout(ApplicationProvider.getApplicationContext())
        val adapter = ReadingLangAdapter(::onLangSelected)
        adapter.container = container
        val swedish = ReadingLanguage("sv", true)
        val english = ReadingLanguage("en", false)
        adapter.list = listOf(swedish, english)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, container.childCount)
        val englishRow = container.getChildAt(1) as RadioButton
        assertTrue((container.getChildAt(0) as RadioButton).isChecked)

        englishRow.isChecked = true
        englishRow.isChecked = false
        assertEquals(listOf(english), selected)

        // An equal list is not bound again: the rows stay the same views.
        adapter.list = listOf(ReadingLanguage("sv", true), ReadingLanguage("en", false))
        assertSame(englishRow, container.getChildAt(1))
    }
}
