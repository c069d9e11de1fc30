package net.privevo.reader.extension

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import net.privevo.reader.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringExtTest {

    @Test
    fun deepLinkTextBecomesUriAndNullBecomesEmpty() {
        assertEquals("privevo", "privevo://login?token=abc".toUri().scheme)
        assertEquals(Uri.EMPTY, (null as String?).toUri())
        // the resource apk that aapt linked is the one Robolectric reads
        assertEquals("Privevo", ApplicationProvider.getApplicationContext<Application>().getString(R.string.app_name))
    }

    @Test
    fun overlappingPrefixIsRemovedOnlyWhereTextsOverlap() {
        assertEquals("ef", "cdef".removeOverlappingPrefix("abcd"))
        assertEquals("xyz", "xyz".removeOverlappingPrefix("abc"))
    }
}
