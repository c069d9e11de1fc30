/*
 * Reads bookId and listId from the navigation arguments, hands bookId to the lists view model and
 * builds a book-details view model, then binds an adapter over both to the recycler view and keeps
 * it fed from two observed LiveData streams. Without a book id the screen backs out and inflates
 * no view. When addListClicked is true, onResume reloads the view model once and clears the flag.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import net.privevo.reader.InjectorUtils
import net.privevo.reader.adapter.BookToListsAdapter
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentBookToListsBinding
import net.privevo.reader.viewmodel.BookDetailsViewModel
import net.privevo.reader.viewmodel.BookToListsViewModel

class BookToListsFragment : BaseFragment(TrackingScreenName.TO_MY_LIST) {

    private val viewModelDelegate: Lazy<BookToListsViewModel> = with(InjectorUtils) { privevoViewModels() }
    private val viewModel get() = viewModelDelegate.value

    private lateinit var adapter : BookToListsAdapter
    private lateinit var viewModelBookDetails: BookDetailsViewModel
    private var binding: FragmentBookToListsBinding? = null

    private var bookId: String? = null
    private var listId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            bookId = BookToListsFragmentArgs.fromBundle(it).bookId
            listId = BookToListsFragmentArgs.fromBundle(it).listId
            viewModel.bookId = bookId
            viewModelBookDetails = bookId?.let { it1 -> InjectorUtils.getBookInfoViewModel(it1, listId ?: "") } ?: return null
        }

        // This catches both arguments that were never set (bookId stays null) and an empty id;
        // returning null after the back press means no view is created for this screen.
        if (bookId.isNullOrEmpty()) {
            activity?.onBackPressed()
            return null
        }

        binding = FragmentBookToListsBinding.inflate(inflater, container, false)
        subscribeUi()
        return binding?.root
    }

    private fun subscribeUi() {
        activity?.run {
            // This local shadows the field, giving the adapter a non-null id; if bookId is null
            // the whole setup is skipped and no observers are registered.
            val bookId = bookId ?: return
            adapter = BookToListsAdapter(this, bookId, viewModelBookDetails, viewModel)
            binding?.privateListsRecyclerView?.adapter = adapter
            viewModel.bookInLists.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                // The adapter gets a fresh mutable copy of each emitted list, and null emissions
                // are ignored.
                adapter.submitList(it.toMutableList())
                adapter.notifyDataSetChanged()
            })
            viewModel.borrowedBookChanged.observe(viewLifecycleOwner, Observer {
                // Only the row at adapter position 1 is redrawn when this emits true; false
                // emissions do nothing.
                if (it) adapter.notifyItemChanged(1)
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // A single reload happens while the flag is true, and resetting it to false keeps later
        // resumes from reloading again.
        if (viewModel.addListClicked.value == true) {
            viewModel.reload()
            viewModel.addListClicked.value = false
        }
    }
}
