/*
 * Checks removeOverlappingPrefix: where the end of the argument matches the start of the receiver,
 * that part is dropped ("abcd" and "cdef" share "cd", leaving "ef"); with no overlap, the receiver
 * comes back whole.
 */
package net.privevo.reader.extension

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringExtTest {

    @Test
    fun overlappingPrefixIsRemovedOnlyWhereTextsOverlap() {
        assertEquals("ef", "cdef".removeOverlappingPrefix("abcd"))
        assertEquals("xyz", "xyz".removeOverlappingPrefix("abc"))
    }
}
