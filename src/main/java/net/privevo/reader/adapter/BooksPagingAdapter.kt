/*
 * Shows a paged list of books in rows built from a data-binding layout that the caller picks. When
 * the view model's sort value is "NEW" and its new-book count is positive, the first rows are
 * marked as new and get header titles. Both onBindViewHolder helpers read that count and sort when
 * each row is bound, not when the adapter is built. Each holder sends its item events to
 * viewModel.onBookListEvent.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import net.privevo.reader.R
import net.privevo.reader.adapter.viewholder.BookViewHolder
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.Book
import net.privevo.reader.viewmodel.BasePagingBookListViewModel

/**
 * A generic adapter that can display a paginated list of books.
 */
class BooksPagingAdapter(
    private val layoutId: Int,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: BasePagingBookListViewModel,
    val fragmentManager: FragmentManager?,
    val trackingScreenName: TrackingScreenName,
    val listId: String = "",
    var sorting: String = "",
    var listType: String = "",
    var isGridLayout: Boolean = false
) : PagingDataAdapter<Book, BookViewHolder>(BOOK_COMPARATOR) {

    /**
     * Returns a string resource id or one of the negative markers. Example with 3 new books:
     * position 0 gets NewAdded, position 2 gets NEW_BOOKS_HIDE_DEFAULT_SEPARATOR, position 3 (the
     * first older book) gets MoreTitles, and the other positions get null. A null count counts as
     * 0, so no headers appear.
     */
    private fun getNewBooksHeaderTitle(position: Int): Int? {
        val newBooksCount = viewModel.getNewBooksCount() ?: 0
        val isSortedByDate = viewModel.sort.value == "NEW"
        return if (newBooksCount > 0 && isSortedByDate) {
            when (position) {
                0 -> {
                    if (newBooksCount == 1) {
                        NEW_BOOKS_HEADER_NO_SEPARATOR
                    } else {
                        R.string.NewAdded
                    }
                }
                // The order of the branches matters. With one new book, position 0 also equals
                // newBooksCount - 1, but the earlier 0 branch wins, so it gets
                // NEW_BOOKS_HEADER_NO_SEPARATOR.
                newBooksCount -> R.string.MoreTitles
                newBooksCount - 1 -> NEW_BOOKS_HIDE_DEFAULT_SEPARATOR
                else -> null
            }
        } else null
    }

    private fun isNewBook(position: Int): Boolean {
        val newBooksCount = viewModel.getNewBooksCount() ?: 0
        val isSortedByDate = viewModel.sort.value == "NEW"
        // True for positions 0 to newBooksCount - 1, which are the same rows the headers mark off.
        return newBooksCount > 0 && isSortedByDate && position < newBooksCount
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        val book = getItem(position)

        // Paging placeholders come back as null and are not bound.
        book?.let {
            holder.bind(it, getNewBooksHeaderTitle(position), isNewBook(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // listId, listType and isGridLayout are read here, when the holder is created. Changing
        // the sorting, listType or isGridLayout vars later only affects holders created after the
        // change.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, parent, false)
        binding.lifecycleOwner = lifecycleOwner

        return BookViewHolder(
            binding,
            fragmentManager,
            viewModel::onBookListEvent,
            listId,
            listType,
            trackingScreenName = trackingScreenName,
            isGridLayout = isGridLayout
        )
    }

    companion object {
        /**
         * The negative markers share the Int? return of getNewBooksHeaderTitle with the string
         * resource ids.
         */
        const val NEW_BOOKS_HEADER_NO_SEPARATOR = -2 // when there is a single book on the list, the top header should not have separator on top
        const val NEW_BOOKS_HIDE_DEFAULT_SEPARATOR = -1 // hide the book list item separator and show the custom separator instead

        /**
         * Items count as the same book when their ids match. Their contents count as unchanged
         * only when the whole objects are equal.
         */
        val BOOK_COMPARATOR = object : DiffUtil.ItemCallback<Book>() {
            override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

}
