package net.privevo.reader.shelf

import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import net.privevo.core.bridge.Borrow
import net.privevo.core.bridge.UserAccount
import net.privevo.core.standin.LibPrivevo
import net.privevo.reader.InjectorUtils
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.activity.PrivevoActivity
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.fragment.ReturnBookDialogFragment
import net.privevo.reader.start.StartApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration

/**
 * A subscriber borrows an e-book from its details screen: it joins the shelf ("my books") and the core downloads it;
 * the same button returns it and it leaves the shelf. With the shelf full, borrowing offers to return a book instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = StartApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BorrowAndReturnTest {

    private fun run(millis: Long, until: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !until()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private val repository get() = InjectorUtils.getCatalogRepository()
    private val shelf get() = repository.getBorrowedBooksLiveData().value?.books?.map { it.id } ?: emptyList()

    /** A subscriber's main screen on the details of the book. */
    private fun details(bookId: String): PrivevoActivity {
        UserAccount.register("reader@example.org", "", "secret123", false, "", null)
        LibPrivevo.subscribeSessionForTest()
        val main = Robolectric.buildActivity(PrivevoActivity::class.java).setup().get()
        main.navController.navigate(NavPrivevoDirections.actionGlobalBookInfoFragment(bookId))
        run(5000) { main.findViewById<View>(R.id.borrowButton)?.isShown == true }
        return main
    }

    @Test
    fun aBookIsBorrowedToTheShelfAndReturned() {
        val main = details("b2")
        val borrowButton = { main.findViewById<View>(R.id.borrowButton) }

        borrowButton()!!.performClick()
        run(5000) { shelf.contains("b2") && Borrow.isBorrowed("b2") }
        assertTrue(shelf.contains("b2"))
        assertTrue(Borrow.isBorrowed("b2"))
        assertEquals(1f, InjectorUtils.getCorelibWebservice().getDownloadProgress("b2"))

        borrowButton()!!.performClick()
        run(5000) { !shelf.contains("b2") }
        assertFalse(shelf.contains("b2"))
        assertFalse(repository.isBorrowed(repository.getBookLiveData("b2").value))
    }

    @Test
    fun aFullShelfOffersToReturnABookInstead() {
        val main = details("b3")
        // The account's shelf has room for three books and holds two: the first borrow fills it.
        val filled = MutableLiveData<RequestState>()
        repository.borrowBook("b4", filled)
        run(5000) { filled.value?.successful == true && repository.getBookLiveData("b3").value != null }
        main.findViewById<View>(R.id.borrowButton)!!.performClick()
        val returnDialog = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is ReturnBookDialogFragment } }
        run(5000, returnDialog)
        assertTrue(returnDialog())
        assertFalse(shelf.contains("b3"))
        // It lists the books on the shelf, to pick the one to return.
        val books = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ReturnBookDialogFragment>().single().requireView().findViewById<RecyclerView>(R.id.booksRecyclerView)!!
        run(15000) { books.childCount > 0 }
        assertTrue(books.childCount > 0)
    }
}
