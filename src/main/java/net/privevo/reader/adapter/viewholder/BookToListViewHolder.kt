/*
 * Shows one personal list in the list picker for a single book and toggles the book's place in
 * that list when tapped. bind stores the item both in the binding and in itemPersonalList, which
 * is lateinit, so a click before bind fails. onClick branches on listIdentifier. BORROWED borrows
 * or returns the book through the details view model, READ and UNINTERESTING flip the checkbox and
 * a view-model flag, and any other list adds or removes the book in the repository and records a
 * metrics event.
 */
package net.privevo.reader.adapter.viewholder

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import net.privevo.reader.Business
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.BookPersonalList
import net.privevo.reader.data.model.MetricsBook
import net.privevo.reader.databinding.ListItemSelectablePersonalListBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.BookDetailsViewModel
import net.privevo.reader.viewmodel.BookToListsViewModel

class BookToListViewHolder(
    private val binding: ListItemSelectablePersonalListBinding,
    val fragmentActivity: FragmentActivity,
    val bookId: String,
    val viewModel: BookDetailsViewModel,
    val bookToListsViewModel: BookToListsViewModel
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private lateinit var itemPersonalList: BookPersonalList

    init {
        binding.clickListener = this
    }

    private fun addBookToList() {
        // With no list bound, nothing is changed or tracked.
        val listId = binding.bookPersonalList?.id ?: return
        val listIdentifier = binding.bookPersonalList?.listIdentifier ?: ""
        viewModel.repo.addBookToList(bookId, listId, listIdentifier)
        // If the details book is not loaded as a Book, this returns before the metrics event
        // below, so neither event is sent.
        GoogleAnalyticsTrackingService()
            .trackBook(Event.EVENT_BOOK_ADDED_TO_LIST, viewModel.book.value as? Book ?: return)

        PrivevoMetricsTrackingService.instance.trackAction(
            Action.BOOK_ADDED_TO_LIST,
            MetricsBook(bookId, "listIds", listOf(listId).toString())
        )
    }

    private fun removeBookFromList() {
        val listId = binding.bookPersonalList?.id ?: return
        // A fresh MutableLiveData is passed, so the removal result is not observed here.
        viewModel.repo.removeBookFromList(bookId, listId, MutableLiveData())
        PrivevoMetricsTrackingService.instance.trackAction(
            Action.BOOK_REMOVED_FROM_LIST,
            MetricsBook(bookId, "listIds", listOf(listId).toString())
        )
    }

    private fun reengage() {
        val reengagementFragmentDirections = NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

        Navigation.findNavController(itemView).navigateSafe(
            reengagementFragmentDirections
        )
    }

    private fun toggleCheckbox() {
        binding.checkbox.isChecked = !binding.checkbox.isChecked
        // The checkbox and the model flag are flipped together so the view and the item data
        // agree.
        itemPersonalList.containsSelectedBook = !itemPersonalList.containsSelectedBook
    }

    private fun toggleBorrow() {

        if (!viewModel.isBorrowed) {
            val bookFromDetails = viewModel.book.value as? Book ?: return
            // When the borrow succeeds, the callback tells bookToListsViewModel through
            // onBookBorrowed.
            Business.borrow(
                fragmentActivity,
                bookFromDetails,
                fragmentActivity.supportFragmentManager,
                viewModel.requestStateBorrow,
                { bookToListsViewModel.onBookBorrowed() },
                null
            )
        } else {
            val bookFromDetails = viewModel.book.value as? Book ?: return
            // Returning also opens the reengagement screen for this book and then notifies
            // bookToListsViewModel.
            viewModel.repo.returnBook(bookFromDetails, MutableLiveData())
            reengage()
            bookToListsViewModel.onBookReturned()
        }
    }

    fun bind(item: BookPersonalList) {
        binding.bookPersonalList = item
        itemPersonalList = item
    }

    companion object {
        private const val BORROWED = "BORROWED"
        private const val READ = "READ"
        private const val UNINTERESTING = "UNINTERESTING"
    }

    override fun onClick(view: View) {
        when (itemPersonalList.listIdentifier) {
            BORROWED -> {
                toggleBorrow()
                // The checkbox is not toggled directly for this list; if isBorrowed is still false
                // after toggleBorrow, it is cleared.
                if (!viewModel.isBorrowed) {
                    binding.checkbox.isChecked = false
                }
            }
            READ -> {
                toggleCheckbox()
                viewModel.toggleMarkAsRead()
            }
            UNINTERESTING -> {
                toggleCheckbox()
                viewModel.toggleMarkAsUninteresting()
            }
            else -> {
                toggleCheckbox()
                // The checkbox state after the toggle decides the action: checked adds the book,
                // unchecked removes it.
                if (binding.checkbox.isChecked) addBookToList() else removeBookFromList()
            }
        }
    }

}
