/*
 * Shows a dialog in which the user picks a borrowed book to return so that another book,
 * identified by the bookId argument, can be borrowed. onCreate builds the view model and hands it
 * the book id, then onCreateView inflates the layout and subscribeUi wires the buttons and
 * LiveData observers. The personal-lists observer finds the borrowed list and starts paging, and
 * the return button calls returnBook. A successful return triggers borrowBook, and any borrow
 * result dismisses the dialog. The callbacks and parentActivity are set only by newInstance and
 * are not stored in the arguments bundle.
 */
package net.privevo.reader.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity

import net.privevo.core.bridge.UserAccount
import net.privevo.reader.Business
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.adapter.ReturnBookAdapter
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.databinding.FragmentReturnBooksDialogBinding
import net.privevo.reader.viewmodel.ReturnBookDialogViewModel

class ReturnBookDialogFragment : AppCompatDialogFragment() {
    /**
     * Run from onDismiss, and also handed to Business.borrow in borrowBook.
     */
    private var onDismissed: Runnable? = null

    internal var onBookBorrowed: Runnable? = null
    /**
     * Set to true only when the borrow request reports success, just before onBookBorrowed runs.
     */
    internal var isBookBorrowed = false

    /**
     * Used to theme the inflater, build the adapter, show the toast and start the borrow.
     */
    internal var parentActivity: FragmentActivity? = null

    internal lateinit var viewModel: ReturnBookDialogViewModel
    internal lateinit var adapter: ReturnBookAdapter

    // set once the first non-empty book list was handed to the adapter
    internal var booksLoaded = false

    private lateinit var binding: FragmentReturnBooksDialogBinding

    companion object {
        const val ARG_BOOK_ID = "bookId"

        fun newInstance(
                activity: FragmentActivity,
                bookId: String,
                onBookBorrowed: Runnable?,
                onDismissed: Runnable?
        ): ReturnBookDialogFragment {

            val bundle = Bundle()
            bundle.putString(ARG_BOOK_ID, bookId)

            return ReturnBookDialogFragment().apply {
                arguments = bundle
                this.onBookBorrowed = onBookBorrowed
                this.onDismissed = onDismissed
                parentActivity = activity
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is created only when the arguments hold a book id.
        arguments?.getString(ARG_BOOK_ID)?.let { bookId ->

            viewModel = InjectorUtils.getReturnBookDialogViewModel()
            viewModel.setBorrowedBook(bookId)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        // Wrapping parentActivity with AppTheme makes the layout's attributes resolve against the
        // app theme.
        val wrappedInflater = inflater.cloneInContext(ContextThemeWrapper(parentActivity, R.style.AppTheme))

        binding = FragmentReturnBooksDialogBinding.inflate(wrappedInflater, container, false)
        subscribeUi(binding)

        return binding.root
    }

    private fun subscribeUi(binding: FragmentReturnBooksDialogBinding) {

        // Without an activity, subscribeUi returns here, so no listeners or observers are
        // attached.
        adapter = ReturnBookAdapter(viewModel, parentActivity ?: return)

        binding.booksRecyclerView.adapter = adapter

        binding.loadingState.errorRetryButton.setOnClickListener { viewModel.loadNextPage() }

        binding.cancelButton.setOnClickListener { dialog?.dismiss() }

        binding.returnButton.setOnClickListener { viewModel.returnBook() }

        binding.messageTextView.text = if (viewModel.isChildModeOn()) {
            getString(R.string.BorrowLimitChildMode, UserAccount.getShelfSize())
        } else {
            getString(R.string.BorrowLimit, UserAccount.getShelfSize())
        }

        // hasContent comes from borrowedBooksList, not from the emitted list. The adapter receives
        // only the first non-empty list, and later emissions never reach it.
        viewModel.bookList.observe(viewLifecycleOwner, { bookList ->
            binding.setHasContent(!viewModel.borrowedBooksList.value?.books.isNullOrEmpty())

            binding.emptyListMessage.text = getString(
                    if (viewModel.isChildModeOn()) {
                        R.string.NoBooksToReturn
                    } else {
                        R.string.EmptyList
                    })

            if (!bookList.isNullOrEmpty() && !booksLoaded) {
                adapter.submitList(bookList)
                adapter.notifyDataSetChanged()
                booksLoaded = true
            }
        })

        // Each list whose listType is "BORROWED" sets listId and loads a page. If several lists
        // match, the last one's id remains.
        viewModel.getPersonalLists().observe(viewLifecycleOwner, { personalLists ->
            personalLists.forEach {
                if (it is PersonalList && it.listType == "BORROWED") {
                    viewModel.listId = it.id
                    viewModel.loadNextPage()
                }
            }
        })

        // The previously selected row is redrawn so its old selection state updates. A position of
        // -1 means there was no earlier selection, so nothing is redrawn.
        viewModel.bookReturning.observe(viewLifecycleOwner, { book ->
            binding.isSelected = book.isSelected

            viewModel.previousPosition.value?.let { previousPosition ->
                if (previousPosition != -1) {
                    adapter.notifyItemChanged(previousPosition)
                }
            }
        })

        viewModel.requestState.observe(viewLifecycleOwner, { requestState ->
            binding.requestState = requestState
        })

        // A successful return chains straight into borrowBook, so borrowing starts only after the
        // return has completed.
        viewModel.requestStateReturn.observe(viewLifecycleOwner, { requestState ->
            binding.requestState = requestState

            if (requestState.successful) {
                borrowBook()
            }
        })

        // The dialog is dismissed on every borrow state emission, whether it succeeded or failed.
        // Only success sets the flag, runs the callback and shows the toast.
        viewModel.requestStateBorrow.observe(viewLifecycleOwner, { requestState ->
            binding.requestState = requestState

            if (requestState.successful) {
                isBookBorrowed = true
                onBookBorrowed?.run()
                Toast.makeText(parentActivity, R.string.BookBorrowed, Toast.LENGTH_SHORT).show()
            }

            dismiss()
        })
    }

    /**
     * Does nothing when no book is waiting in bookBorrowing or when the view model reports it
     * already borrowed. requestStateBorrow is passed so the borrow results reach the observer in
     * subscribeUi.
     */
    internal fun borrowBook() {
        viewModel.bookBorrowing.value?.let {
            if (!viewModel.isBookBorrowed()) {
                Business.borrow(
                        parentActivity ?: return,
                        it,
                        this@ReturnBookDialogFragment.parentFragmentManager,
                        viewModel.requestStateBorrow,
                        Runnable { viewModel.onBookBorrowed() },
                        onDismissed,
                        true)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Clears the selection flag on the book chosen for return before the dismiss callback
        // runs.
        viewModel.bookReturning.value?.isSelected = false
        onDismissed?.run()
    }
}
