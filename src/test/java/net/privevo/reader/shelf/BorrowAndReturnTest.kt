package net.privevo.reader.shelf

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
import net.privevo.reader.start.run
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * A subscriber borrows an e-book from its details screen: it joins the shelf ("my books") and the core downloads it;
 * the same button returns it, it leaves the shelf and the screen after the return recommends other books and leads on
 * to more books. With the shelf full, borrowing offers to return a book instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = StartApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BorrowAndReturnTest {

    private val repository get() = InjectorUtils.getCatalogRepository()
    private val shelf get() = repository.getBorrowedBooksLiveData().value?.books?.map { it.id } ?: emptyList()

    /** A subscriber's main screen on the details of the book. */
    private fun details(bookId: String): PrivevoActivity {
        UserAccount.register("reader@example.org", "", "secret123", false, "", null)
        LibPrivevo.subscribeSessionForTest()
        run(15000) { InjectorUtils.getCorelibWebservice().user.value?.token == UserAccount.getToken() }
        val main = Robolectric.buildActivity(PrivevoActivity::class.java).setup().get()
        main.navController.navigate(NavPrivevoDirections.actionGlobalBookInfoFragment(bookId))
        run(15000) { main.findViewById<View>(R.id.borrowButton)?.isShown == true }
        return main
    }

    @Test
    fun aBookIsBorrowedToTheShelfAndReturned() {
        val main = details("b2")
        val borrowButton = { main.findViewById<View>(R.id.borrowButton) }

        borrowButton()!!.performClick()
        run(15000) { shelf.contains("b2") && Borrow.isBorrowed("b2") }
        assertTrue(shelf.contains("b2"))
        assertTrue(Borrow.isBorrowed("b2"))
        assertEquals(1f, InjectorUtils.getCorelibWebservice().getDownloadProgress("b2"))

        borrowButton()!!.performClick()
        run(15000) { !shelf.contains("b2") }
        assertFalse(shelf.contains("b2"))
        assertFalse(repository.isBorrowed(repository.getBookLiveData("b2").value))
        // the screen after the return recommends books for the returned one
        val recommended = { main.findViewById<RecyclerView>(R.id.recommendedBooksRecyclerView) }
        run(15000) { (recommended()?.adapter?.itemCount ?: 0) > 0 }
        assertTrue(recommended()!!.isShown && !main.findViewById<View>(R.id.recommendBooksEmpty)!!.isShown)

        // "Discover more books" leads on to the inspiration screen.
        val discoverMore = { main.findViewById<View>(R.id.discoverMoreBooksButton) }
        run(15000) { discoverMore()?.isShown == true }
        discoverMore()!!.performClick()
        run(15000) { main.navController.currentDestination?.id == R.id.inspiration_fragment }
        assertEquals(R.id.inspiration_fragment, main.navController.currentDestination?.id)
    }

    @Test
    fun aFullShelfOffersToReturnABookInstead() {
        val main = details("b3")
        // The account's shelf has room for five books: five borrows fill it.
        for (bookId in listOf("b1", "b4", "b5", "b6", "b11")) {
            val filled = MutableLiveData<RequestState>()
            repository.borrowBook(bookId, filled)
            run(15000) { filled.value?.successful == true }
        }
        run(15000) { repository.getBookLiveData("b3").value != null }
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
