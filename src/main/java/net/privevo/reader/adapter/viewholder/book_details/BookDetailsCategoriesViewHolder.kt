/*
 * Shows a book's categories in the details screen and offers a button that opens the full category
 * list. subscribeUI gets the categories view model for this bookId through the hosting activity
 * and points the list adapter at the layout container. It then observes the book and the request
 * state with the fragment's view lifecycle and rebinds vm on each change. bind is the only entry
 * point and runs that whole setup on every call.
 */
package net.privevo.reader.adapter.viewholder.book_details

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.BookInfoCategoryListAdapter
import net.privevo.reader.databinding.ItemBookDetailsCategoriesBinding
import net.privevo.reader.fragment.BookDetailsFragmentDirections
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.BookDetailsCategoriesViewModel

class BookDetailsCategoriesViewHolder(private val binding: ItemBookDetailsCategoriesBinding,
                                      private val fragment: Fragment,
                                      private val bookId: String) : RecyclerView.ViewHolder(binding.root) {

    var viewModel: BookDetailsCategoriesViewModel? = null

    private fun openAllCategories() {
        // An empty bookId turns navigation off; the button stays clickable but does nothing.
        if (bookId.isNotEmpty()) {
            val direction = BookDetailsFragmentDirections.actionBookInfoFragmentToCategoriesFragment(
                bookId
            )
            fragment.findNavController().navigateSafe(direction)
        }
    }

    private val categoryListAdapter: BookInfoCategoryListAdapter = BookInfoCategoryListAdapter()

    private fun subscribeUI() {
        viewModel = ViewModelsProviderUtils.getBookDetailsCategoriesViewModel(fragment.requireActivity(), bookId)

        binding.showAllCategoriesButton.setOnClickListener { openAllCategories() }
        // The container is set before any list arrives, so the adapter already has a target when
        // the book observer assigns the list.
        categoryListAdapter.container = binding.categoriesLinearLayout
        binding.vm = viewModel
        viewModel?.book?.observe(
            fragment.viewLifecycleOwner,
            Observer { book ->
                if (book == null) {
                    return@Observer
                }
                // Null book events are skipped; a missing view model or categories list falls back
                // to an empty list.
                categoryListAdapter.list = viewModel?.visibleCategories()?: emptyList()
                binding.vm = viewModel
            }
        )
        // There is no null check here: any state value, null included, just rebinds vm so the
        // layout can read it again.
        viewModel?.requestState?.observe(
            fragment.viewLifecycleOwner,
            Observer { state ->
                binding.vm = viewModel
            }
        )
    }

    fun bind() {
        subscribeUI()
    }
}
