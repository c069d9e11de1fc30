/*
 * Plain JUnit tests with no Android runner, each calling one object's functions directly.
 * ObjectPool keeps its objects between calls until clearPools, which its test calls before
 * checking that a new object comes back.
 */
package net.privevo.reader.data

import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.data.network.UserAccountNotification
import net.privevo.reader.transform.CorelibUserAccountNotifications
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.Date

/** Rules the catalogue and the account jobs rest on: the format filter, the object pool, the core's notifications, server dates. */
class DataRulesTest {

    @Test
    fun aStoredOrNavigatedFormatIdPicksTheFilterAndItsServerMediaTypes() {
        assertEquals(MediaTypeFilter.AudioBooksFilter, MediaTypeFilter.fromId("AUDIOBOOKS"))
        // A single format asks the server for one media type, while a missing id falls back to
        // both; an id that no filter knows also gives the default filter.
        assertEquals(listOf(0), MediaTypeFilter.fromId("BOOKS").getQueryList())
        // Nothing stored yet, or an id of another version: both formats.
        assertEquals(listOf(0, 1), MediaTypeFilter.fromId(null).getQueryList())
        assertEquals(MediaTypeFilter.defaultValue, MediaTypeFilter.fromId("EBOOKS_ONLY"))
    }

    @Test
    fun theCoreNotificationMaskSplitsIntoEachNotification() {
        // Each flag set in the mask gives one notification in the result, and a mask of zero gives
        // an empty list rather than null.
        assertEquals(
            listOf(UserAccountNotification.Account_changed, UserAccountNotification.First_login),
            CorelibUserAccountNotifications.getUserAccountNotifications(8 or 8192)
        )
        assertEquals(
            listOf(UserAccountNotification.Premium_start, UserAccountNotification.Invalid_token),
            CorelibUserAccountNotifications.getUserAccountNotifications(256 or 1)
        )
        assertEquals(emptyList<UserAccountNotification>(), CorelibUserAccountNotifications.getUserAccountNotifications(0))
    }

    @Test
    fun withdrawDatesAreReadInEveryFormTheServerSends() {
        // The Z form and the +01:00 form name the same instant, since 11:00 at one hour ahead is
        // 10:00 UTC. A bare date comes out 36,000,000 ms, ten hours, earlier, at midnight UTC of
        // that day, and a day-first dotted form gives null.
        assertEquals(Date(1_706_695_200_000), DateTransform.getDate("2024-01-31T10:00:00Z"))
        assertEquals(Date(1_706_695_200_000), DateTransform.getDate("2024-01-31T11:00:00.000+01:00"))
        assertEquals(Date(1_706_659_200_000), DateTransform.getDate("2024-01-31"))
        assertNull(DateTransform.getDate("31.01.2024"))
    }

    @Test
    fun everyScreenSharesOnePooledObjectPerIdAndFormatUntilLogout() {
        val ebooks = ObjectPool.getCategoryOrNew("c1", MediaTypeFilter.BooksFilter)
        assertSame(ebooks, ObjectPool.getCategoryOrNew("c1", MediaTypeFilter.BooksFilter))
        assertNotSame(ebooks, ObjectPool.getCategoryOrNew("c1", MediaTypeFilter.AudioBooksFilter))
        // A list the server names by its identifier is also found under its type.
        val borrowed = ObjectPool.getPersonalListOrNew("list-7", "BORROWED")
        // A list stored under id list-7 with type BORROWED is found by its type alone; a CUSTOM
        // list is not, so that lookup makes a new object.
        assertSame(borrowed, ObjectPool.getPersonalListOrNew("BORROWED"))
        val custom = ObjectPool.getPersonalListOrNew("list-8", "CUSTOM")
        assertNotSame(custom, ObjectPool.getPersonalListOrNew("CUSTOM"))
        ObjectPool.clearPools()
        assertNotSame(ebooks, ObjectPool.getCategoryOrNew("c1", MediaTypeFilter.BooksFilter))
    }
}
